// Hand-renamed name of Compose foundation's shapes, as lowered Java names them: rounded corners of
// a size in dp, and the circle.
package shape

import graphics.Shape
import graphics.shapeOf

object Dp {
    @JvmStatic fun rounded(radius: Int): Shape = shapeOf(e0.e_2.a(radius.toFloat()))
    @JvmField val CIRCLE: Shape = shapeOf(e0.e_2.a)
}
