/*
 * Draws one of several small composable slots, chosen by kind, and each slot reads a single shared
 * state. The type it expects from that state depends on kind: a String for the text-field
 * placeholders and the empty-list message, a nullable String for the label row, and a Boolean for
 * the load-more button. If state.value or slot0 holds any other type, the cast throws during
 * composition.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.theme3.ThemeStore
import app.ui.UiComponents

class RadioListSlot(
    private val state: MutableState<*>,
    private val kind: Int,
) : @Composable (Any?) -> Unit {
    
        @Composable
        override operator fun invoke(slot0: Any?) {

            // Kinds 0 and 4-plus wrap an inner field passed as slot0. The placeholder is drawn
            // first, so the field content paints over it.
            when (kind) {
                0 -> {
                    val it = slot0 as @Composable () -> Unit
                    // The placeholder shows only while the text is blank, which includes text made
                    // only of whitespace.
                    if ((state.value as String).isBlank()) {
                        Text("Nome do perfil", color = ThemeStore.mutedColor, fontSize = 14.sp)
                    }
                    it()
                    return Unit
                }
                1 -> {
                    // A null value falls back to an empty label instead of failing the cast.
                    UiComponents.LabelRow((state.value as String?) ?: "")
                    return Unit
                }
                2 -> {
                    // Blank search text gives the per-category message; otherwise the message
                    // quotes the current query.
                    UiComponents.LabelRow(if ((state.value as String).isBlank()) "Nenhuma rádio encontrada nesta categoria." else "Nenhuma rádio encontrada para “${state.value}”.")
                    return Unit
                }
                3 -> {
                    // When slot0 is true, the slot uses the accent colour at 0.62 alpha; when
                    // false, it uses panel2 at 0.78.
                    val it = slot0 as Boolean
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(12))
                            .background((if (it) ThemeStore.accent else ThemeStore.panel2).copy(alpha = if (it) 0.62f else 0.78f)),
                        contentAlignment = Alignment.Center
                    ) {
                        // Here state holds the loading flag, which swaps the label while a fetch
                        // runs.
                        Text(if (state.value as Boolean) "Carregando…" else "Carregar mais rádios", color = ThemeStore.textColor, fontSize = 12.sp)
                    }
                    return Unit
                }
                else -> {
                    val it = slot0 as @Composable () -> Unit
                    Box(Modifier, contentAlignment = Alignment.BottomStart) {
                        if ((state.value as String).isBlank()) {
                            Text("Filmes, séries ou canais…", color = Color(0xFF7F8998), fontSize = 13.sp)
                        }
                        it()
                    }
                    return Unit
                }
            }
        }
    
}
