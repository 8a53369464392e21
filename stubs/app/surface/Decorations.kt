// Hand-renamed names of Compose foundation's background and border modifiers, as the sports
// overlay hub names them (the same as effects.Decorations).
package app.surface

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object Decorations {
    @JvmStatic fun background(modifier: Modifier, color: Color, shape: Shape) = effects.Decorations.background(modifier, color, shape)
    @JvmStatic fun border(modifier: Modifier, width: Float, color: Color, shape: Shape) = effects.Decorations.border(modifier, width, color, shape)
}
