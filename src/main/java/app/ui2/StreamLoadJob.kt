/*
 * Suspending stream jobs for one media item. load waits briefly, fills loadingState with the
 * item's stream URLs when autoPlay is set, and then hands the item to loadShortEpg. retryWhenReady
 * requests a retry or a fallback through a navigator.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.navigation.Navigator
import app.snapshot.MapState
import app.state.CountState
import app.streams.StreamResolver
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.ui.LunaController
import kotlinx.coroutines.delay

class StreamLoadJob(
    private val payload: MediaItemData?,
    private val autoPlay: Boolean,
    private val sink: LunaController,
    private val loadingState: MutableState<List<String>>,
    private val streamsState: MapState,
    private val primaryHandle: MapState,
    private val fallbackHandle: MapState,
) {
    suspend fun load() {
        // A null payload clears loadingState and skips both the delay and loadShortEpg.
        val item = payload ?: run {
            loadingState.value = emptyList()
            return
        }
        delay(180L)
        loadingState.value = if (autoPlay) StreamResolver.streamUrls(item) else emptyList()
        loadShortEpg(streamsState, primaryHandle, fallbackHandle, sink, item, 192)
    }

    suspend fun retryWhenReady(
        retryRef: CountState,
        streamRef: MutableState<String>,
        triedAutoFlagRef: MutableState<Any?>,
        retryHandle: Navigator,
        fallbackHandle: Navigator,
    ) {
        // Nothing happens until the retry count is positive and a non-blank stream is set. With
        // autoPlay, the tried flag is set before the retry request.
        if (retryRef.count <= 0 || streamRef.value.isBlank()) return
        delay(120L)
        if (autoPlay) {
            setFlag(triedAutoFlagRef, true)
            runCatching { retryHandle.request() }
        } else runCatching { fallbackHandle.request() }
    }
}
