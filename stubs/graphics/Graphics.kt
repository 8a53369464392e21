// Hand-renamed names of Compose UI graphics, as lowered Java names them: Color holds a colour as
// its packed long (a boxed one for lists), ColorFactory makes colours and the rectangle shape,
// Shape wraps a Compose shape.
package graphics

class Color(@JvmField val value: Long) {
    companion object {
        @JvmField val WHITE: Long = w1.c0_2.d(0xFFFFFFFFL)
        @JvmField val BLACK: Long = w1.c0_2.d(0xFF000000L)
        @JvmField val white: Long = WHITE
        @JvmStatic fun withAlpha(color: Long, alpha: Float): Long = w1.t_2.b(color, alpha)
        /** Compose's Color.Unspecified, packed. */
        @JvmField val UNSPECIFIED: Long = 16L
        /** The alpha of an sRGB colour packed as Compose packs it (ARGB in the high 32 bits). */
        @JvmStatic fun alpha(color: Long): Float = ((color ushr 56) and 0xffL).toFloat() / 255f
    }
}

interface Shape : androidx.compose.ui.graphics.Shape {
    val shape: androidx.compose.ui.graphics.Shape
}

fun shapeOf(shape: androidx.compose.ui.graphics.Shape): Shape = object : Shape {
    override val shape = shape
}

object ColorFactory {
    @JvmField val RECTANGLE_SHAPE: Shape = shapeOf(w1.c0_2.b)
    @JvmField val rectangleShape: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape
    @JvmStatic fun fromLong(argb: Long): Long = w1.c0_2.d(argb)
    @JvmStatic fun fromInt(argb: Int): Long = w1.c0_2.c(argb)
}
