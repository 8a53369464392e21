/*
 * Renders one item of a lazy filter row, where kind decides whether options holds strings,
 * RadioScope values or RadioGenre values. Focusing an item writes it into the shared selection
 * state, and an item shows as selected when it equals that value, so moving focus alone changes
 * the filter.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.cyratra.tv.radio.RadioGenre
import com.cyratra.tv.radio.RadioScope

/**
 * Itens de cada linha de filtro (textos, escopos e gêneros).
 */
class RadioFilterItems(
    private val options: List<Any>,
    private val selection: MutableState<Any?>,
    private val kind: Int
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Kind 0 draws a StationTitleCard with no subtitle, while kind 1 and every other kind draw
        // a ToggleChip. The options list must hold the type that kind expects, or the cast throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val label = options[index] as String
                StationTitleCard(
                    title = label,
                    subtitle = null,
                    selected = selection.value == label,
                    onFocused = { selection.value = label }
                )
            }
            1 -> {
                val s = options[index] as RadioScope
                ToggleChip(
                    title = s.title,
                    selected = selection.value == s,
                    onFocused = { selection.value = s }
                )
            }
            else -> {
                val g = options[index] as RadioGenre
                ToggleChip(
                    title = g.title,
                    selected = selection.value == g,
                    onFocused = { selection.value = g }
                )
            }
        }
    }
}
