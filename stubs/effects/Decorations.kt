// Hand-renamed names of Compose foundation's background and border modifiers, as lowered Kotlin names them.
package effects

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object Decorations {
    @JvmStatic fun background(modifier: Modifier, color: Color, shape: Shape) = modifier.background(color, shape)
    @JvmStatic fun backgroundBrush(modifier: Modifier, brush: Brush) = modifier.background(brush)
    @JvmStatic fun border(modifier: Modifier, width: Float, color: Color, shape: Shape) = modifier.border(Dp(width), color, shape)
}
