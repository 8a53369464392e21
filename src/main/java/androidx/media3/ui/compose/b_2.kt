/*
 * Gives one reusable (Any?) -> Any? type whose body is picked by an integer kind fixed at
 * construction, and every body works on the single captured MutableState. Most kinds cast the
 * argument and store it, sometimes after passing a string through TextLimits.truncate. Others read
 * the state as a callback and forward the argument, build a dispose result that clears the state,
 * or fill a LazyListScope with a fixed row of items that share the state. Any kind above 28 falls
 * to the last branch, which stores a String.
 */
package androidx.media3.ui.compose

import android.content.Context
import android.view.View
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.player.LunaPlayerController
import com.cyratra.tv.radio.RadioGenre
import com.cyratra.tv.radio.RadioScope
import com.cyratra.tv.radio.getAstraRadioGenres
import app.actions.LazyListScope
import composable.ComposableLambdaImpl
import effects.SingleDisposeResult
import focus.FocusStatus
import focus.FocusStatusImpl
import app.media.flow.ItemKeyProvider
import geometry.PointOffset
import layout.Coordinates
import app.ui.ListItemGetter
import runtime.MutableState
import app.ui2.ElementGetter as ButtonContentType
import app.ui2.ButtonRowContent
import app.ui2.ButtonRowContent as ButtonRowItem
import app.ui2.RadioFilterItems as FilterRowItem
import screens.GenreKeySelector
import text.TextLimits

/**
 * Single-argument lambdas that share one captured [state]; [kind] selects which body runs.
 */
class b_2(
    val state: MutableState<Any?>,
    val kind: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // Every branch casts o without checking it, so a caller that pairs a kind with the wrong
        // argument type fails at the cast rather than storing a bad value.
        return when (kind) {
            0 -> PlayerSurfaceKt.f(state, o as Context)
            1 -> PlayerSurfaceKt.e(state, o as View)
            // A press still held when the effect leaves the composition is dropped.
            2 -> SingleDisposeResult(4, state) { state.value = null }
            3 -> {
                // The state holds the current callback; forward the offset to it.
                (state.value as (Any?) -> Any?).invoke(o as PointOffset?)
                Unit
            }
            // Kinds 4, 5 and 6 share one body. The cast is to a nullable Coordinates, so passing
            // null clears the stored value instead of failing.
            4 -> {
                state.value = o as Coordinates?
                Unit
            }
            5 -> {
                state.value = o as Coordinates?
                Unit
            }
            6 -> {
                state.value = o as Coordinates?
                Unit
            }
            // As in kind 3, the state holds a callback, but here its result must be a Number and
            // is returned converted to Float. A null state or a non-Number result fails at the
            // cast.
            7 -> ((state.value as (Any?) -> Any?).invoke(o as Float) as Number).toFloat()
            8 -> {
                // Kinds 8 and 9 store the text after TextLimits.truncate with a limit of 30. Kind
                // 15 uses 24 and kind 18 uses 70. Other String kinds store the text unchanged.
                val truncated = TextLimits.truncate(30, o as String)
                state.value = truncated
                Unit
            }
            9 -> {
                val truncated = TextLimits.truncate(30, o as String)
                state.value = truncated
                Unit
            }
            10 -> {
                val scope = o as LazyListScope
                // FilterRowItem gets this list, the shared state and selector 0. Kinds 16 and 17
                // reuse it with selectors 1 and 2 for their own lists.
                val filters = listOf("Todos", "Filmes", "S\u00e9ries", "Canais")
                val size = filters.size
                val contentType = ListItemGetter(5, filters)
                val content = FilterRowItem(filters, state, 0)
                // The content type and the content are built over the same list, so the item
                // indices that items passes to each line up.
                scope.items(size, null, contentType, ComposableLambdaImpl(802480018, true, content))
                Unit
            }
            11 -> {
                state.value = o as LunaPlayerController
                Unit
            }
            12 -> {
                state.value = o as LunaPlayerController
                Unit
            }
            13 -> {
                val scope = o as LazyListScope
                // The button entries are copied once into an array, so the content-type getter and
                // the row item index the same snapshot. Kind 23 builds the same row with selector
                // 1.
                val values = ButtonRowContent.all.toTypedArray()
                val length = values.size
                val contentType = ButtonContentType(values, 0)
                val content = ButtonRowItem(values, state, 0)
                scope.items(length, null, contentType, ComposableLambdaImpl(-1781742563, true, content))
                Unit
            }
            14 -> {
                state.value = o as MediaItemData?
                Unit
            }
            15 -> {
                val truncated = TextLimits.truncate(24, o as String)
                state.value = truncated
                Unit
            }
            16 -> {
                val scope = o as LazyListScope
                val entries = RadioScope.entries
                val count = entries.size
                // This list passes no key provider, while the genre list in kind 17 does.
                val contentType = ListItemGetter(22, entries)
                val content = FilterRowItem(entries, state, 1)
                scope.items(count, null, contentType, ComposableLambdaImpl(802480018, true, content))
                Unit
            }
            17 -> {
                val scope = o as LazyListScope
                val genres: List<RadioGenre> = getAstraRadioGenres()
                val keySelector = GenreKeySelector(4)
                val size = genres.size
                // Keys come from GenreKeySelector applied over the genres list, so each row item
                // gets its key from its genre.
                val keyProvider = ItemKeyProvider(24, keySelector, genres)
                val contentType = ListItemGetter(23, genres)
                val content = FilterRowItem(genres, state, 2)
                scope.items(size, keyProvider, contentType, ComposableLambdaImpl(802480018, true, content))
                Unit
            }
            18 -> {
                val truncated = TextLimits.truncate(70, o as String)
                state.value = truncated
                Unit
            }
            19 -> {
                // Kinds 19, 20 and 21 store a non-null Boolean. A null argument fails at the cast.
                state.value = o as Boolean
                Unit
            }
            20 -> {
                state.value = o as Boolean
                Unit
            }
            21 -> {
                state.value = o as Boolean
                Unit
            }
            22 -> {
                val status = o as FocusStatus
                // Only the focused flag is kept. A FocusStatus that is not a FocusStatusImpl fails
                // at the cast.
                state.value = (status as FocusStatusImpl).isFocused()
                Unit
            }
            23 -> {
                val scope = o as LazyListScope
                val values = ButtonRowContent.all.toTypedArray()
                val length = values.size
                val contentType = ButtonContentType(values, 1)
                val content = ButtonRowItem(values, state, 1)
                scope.items(length, null, contentType, ComposableLambdaImpl(-1781742563, true, content))
                Unit
            }
            24 -> {
                // Kinds 24 through 28 store the String as given, unlike kinds 8, 9, 15 and 18,
                // which truncate it first.
                state.value = o as String
                Unit
            }
            25 -> {
                state.value = o as String
                Unit
            }
            26 -> {
                state.value = o as String
                Unit
            }
            27 -> {
                state.value = o as String
                Unit
            }
            28 -> {
                state.value = o as String
                Unit
            }
            else -> {
                // Reached for any kind above 28, so an unexpected kind number silently behaves as
                // a String setter.
                state.value = o as String
                Unit
            }
        }
    }
}
