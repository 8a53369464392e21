// Stand-in for Compose UI graphics' shapes and brushes: plain values (nothing is drawn).
package androidx.compose.ui.graphics

/**
 * Shapes outline nothing, and gradients keep only a kind and their colours, dropping the start,
 * end, tile mode and stop positions that Compose's brushes use.
 */
interface Shape

private object Rectangle : Shape {
    override fun toString() = "RectangleShape"
}

val RectangleShape: Shape = Rectangle

abstract class Brush {
    companion object {
        fun verticalGradient(colors: List<Color>, startY: Float = 0f, endY: Float = Float.POSITIVE_INFINITY): Brush = Gradient("vertical", colors)
        fun horizontalGradient(colors: List<Color>, startX: Float = 0f, endX: Float = Float.POSITIVE_INFINITY): Brush = Gradient("horizontal", colors)
        fun linearGradient(colors: List<Color>): Brush = Gradient("linear", colors)
        fun radialGradient(colors: List<Color>): Brush = Gradient("radial", colors)
        fun linearGradient(
            colors: List<Color>,
            start: androidx.compose.ui.geometry.Offset = androidx.compose.ui.geometry.Offset.Zero,
            end: androidx.compose.ui.geometry.Offset = androidx.compose.ui.geometry.Offset.Infinite,
            tileMode: TileMode = TileMode.Clamp,
        ): Brush = Gradient("linear", colors)
        fun linearGradient(
            vararg colorStops: Pair<Float, Color>,
            start: androidx.compose.ui.geometry.Offset,
            end: androidx.compose.ui.geometry.Offset,
            tileMode: TileMode = TileMode.Clamp,
        ): Brush = Gradient("linear", colorStops.map { it.second })
    }
}

data class Gradient(val kind: String, val colors: List<Color>) : Brush()

data class SolidColor(val value: Color) : Brush()

@JvmInline
value class TileMode(val value: Int) {
    companion object {
        val Clamp = TileMode(0)
        val Repeated = TileMode(1)
        val Mirror = TileMode(2)
    }
}
