/*
 * Renders a short piece of text in one of six styles chosen by variant. The Boolean variants
 * switch between ThemeStore.accent and a resting colour depending on the argument. The placeholder
 * variants wrap caller-supplied field content. The type of the argument passed to invoke must
 * match the variant: a Boolean for 0, 1, 3 and every other value, and a composable lambda for 2
 * and 4. A mismatch fails the cast at runtime.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme3.ThemeStore

// Cases 2 and 4 decorate a text field with a placeholder; the others
// draw a label whose look depends on the focused/selected flag.
internal class StyledTextContent(
    val variant: Int,
    val text: String,
) {
    @Composable
    operator fun invoke(argument: Any) {
        // Any variant other than 0 to 4, including a negative one, falls through to the else
        // style.
        when (variant) {
            0 -> {
                // When true, the background is the accent at 62% alpha. When false, it is the
                // plain panel colour.
                val booleanValue = argument as Boolean
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(10.dp))
                        .background(
                            if (booleanValue) ThemeStore.accent.copy(alpha = 0.62f) else ThemeStore.panel
                        )
                        .padding(horizontal = 12.dp),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    // Kept to one line with an ellipsis, so long text never grows the box's
                    // height.
                    Text(
                        text = text,
                        color = Color.White,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }

            // A pill shape with a 19dp radius, whose resting colour is a fixed dark value instead
            // of ThemeStore.panel.
            1 -> {
                val booleanValue = argument as Boolean
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(19.dp))
                        .background(if (booleanValue) ThemeStore.accent else Color(0xFF1B2637)),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = text,
                        color = Color.White,
                        fontSize = 10.sp,
                    )
                }
            }

            2 -> {
                val inner = argument as @Composable () -> Unit
                // Here text is the field's current contents rather than a label, so the hint shows
                // only while it is empty or all whitespace.
                if (text.isBlank()) {
                    Text(
                        text = "Nome do grupo",
                        color = ThemeStore.selectedColor,
                        fontSize = 13.sp,
                    )
                }
                // inner is always called, even when the hint is hidden, so the field content
                // itself is never dropped.
                inner()
            }

            3 -> {
                val booleanValue = argument as Boolean
                // Shape is passed to background instead of clipping, so only the fill is rounded.
                // Text is centred at 17sp semibold.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            if (booleanValue) ThemeStore.accent else ThemeStore.panel,
                            RoundedCornerShape(10.dp),
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = text,
                        color = Color.White,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }

            4 -> {
                val inner = argument as @Composable () -> Unit
                if (text.isBlank()) {
                    Text(
                        text = "Buscar estação de rádio…",
                        color = ThemeStore.selectedColor,
                        fontSize = 12.sp,
                    )
                }
                inner()
            }

            else -> {
                // Same pill shape as variant 1, with a translucent dark fill and a 1dp border. The
                // border's white alpha is 0.4 when the flag is true and 0.14 when it is false.
                val booleanValue = argument as Boolean
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(19.dp))
                        .background(if (booleanValue) ThemeStore.accent else Color(0xA8151822))
                        .border(
                            1.dp,
                            Color.White.copy(alpha = if (booleanValue) 0.4f else 0.14f),
                            RoundedCornerShape(19.dp),
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // Any text containing "AUTO" drops to 9sp, so "AUTO" renders at 9sp while "5"
                    // renders at 22sp, keeping a single line inside the same pill.
                    Text(
                        text = text,
                        color = Color.White,
                        fontSize = if (text.contains("AUTO")) 9.sp else 22.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}
