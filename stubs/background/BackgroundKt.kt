// Hand-renamed name of Compose foundation's background and border modifiers, as lowered Java names them.
package background

import graphics.Shape
import ui.Modifier

object BackgroundKt {
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = s.n_2.e(modifier as p1.p_2, color, shape.shape)
    @JvmStatic fun backgroundBrush(modifier: Modifier, brush: androidx.compose.ui.graphics.Brush): Modifier = s.n_2.d(modifier as p1.p_2, brush)
    @JvmStatic fun border(modifier: Modifier, width: Int, color: Long, shape: Shape): Modifier =
        s.n_2.g(modifier as p1.p_2, width.toFloat(), color, shape.shape)
}
