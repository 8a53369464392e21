// Hand-renamed name of Compose foundation's background and border modifiers, as lowered Java names
// them (colours are packed longs; the card lambdas in app/ui pass any Shape).
package background

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.graphics.Color
import graphics.Shape
import ui.Modifier

object BackgroundKt {
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = s.n_2.e(modifier as p1.p_2, color, shape.shape)
    @JvmStatic fun backgroundBrush(modifier: Modifier, brush: androidx.compose.ui.graphics.Brush): Modifier = s.n_2.d(modifier as p1.p_2, brush)
    @JvmStatic fun border(modifier: Modifier, width: Int, color: Long, shape: Shape): Modifier =
        s.n_2.g(modifier as p1.p_2, width.toFloat(), color, shape.shape)
    /**
     * Unlike foundation's background and border, which take a Color, these take its packed value
     * as a Long and rebuild the Color with Color(ULong).
     */
    @JvmStatic fun backgroundWithShape(modifier: modifier.Modifier, color: Long, shape: Any?): modifier.Modifier =
        modifier.background(Color(color.toULong()), shape as androidx.compose.ui.graphics.Shape) as modifier.Modifier
    @JvmStatic fun border(modifier: modifier.Modifier, width: Float, color: Long, shape: Any?): modifier.Modifier =
        modifier.border(androidx.compose.ui.unit.Dp(width), Color(color.toULong()), shape as androidx.compose.ui.graphics.Shape) as modifier.Modifier
    @JvmStatic fun backgroundBrush(modifier: modifier.Modifier, brush: Any?): modifier.Modifier =
        modifier.background(brush as androidx.compose.ui.graphics.Brush) as modifier.Modifier
}
