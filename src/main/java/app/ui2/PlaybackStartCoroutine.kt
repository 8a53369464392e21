/*
 * Loads details for one media item through CatalogViewModel inside a coroutine, picking the movie
 * or the series loader by kind. invoke builds a fresh instance through create and runs
 * invokeSuspend on it. label marks whether the loader has already been called.
 */
package app.ui2

import com.cyratra.tv.data.MediaItemData
import app.catalog.CatalogViewModel

class PlaybackStartCoroutine(
    val repository: CatalogViewModel,
    val item: MediaItemData,
    completion: d6.c_2?,
    val kind: Int,
) : f6.i_2(2, completion), o6.e_2 {
    var label = 0

    override fun create(value: Any?, completion: d6.c_2?): d6.c_2 {
        return when (kind) {
            0 -> PlaybackStartCoroutine(repository, item, completion, 0)
            else -> PlaybackStartCoroutine(repository, item, completion, 1)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as y6.x_2?
        val continuation = completion as d6.c_2?
        return (create(coroutineScope, continuation) as PlaybackStartCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            u0.a_2.J(result)
        } else {
            u0.a_2.J(result)
            // label is set before the loader call. If the loader suspends and later resumes this
            // object, the state 1 branch only checks the result and returns Unit, instead of
            // loading a second time.
            label = 1
            // Kind 0 loads movie details, any other kind loads series details
            val outcome = if (kind == 0) {
                (CatalogViewModel::loadMovieDetails as (CatalogViewModel, MediaItemData, d6.c_2) -> Any?)(repository, item, this)
            } else {
                (CatalogViewModel::loadSeriesDetails as (CatalogViewModel, MediaItemData, d6.c_2) -> Any?)(repository, item, this)
            }
            if (outcome === suspended) {
                // Returning the marker hands control back; this object is resumed later with the
                // loader's result.
                return suspended
            }
        }
        return Unit
    }
}
