// Hand-renamed name of Compose foundation's shapes, as lowered Java names them: rounded corners of
// a size in dp (RoundedCornerShape), and the circle.
package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import graphics.Shape
import graphics.shapeOf

object Dp {
    @JvmStatic fun rounded(radius: Int): Shape = shapeOf(e0.e_2.a(radius.toFloat()))
    @JvmField val CIRCLE: Shape = shapeOf(e0.e_2.a)
    @JvmStatic fun of(size: Float): androidx.compose.ui.graphics.Shape = RoundedCornerShape(androidx.compose.ui.unit.Dp(size))
}
