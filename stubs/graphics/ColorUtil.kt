// Hand-renamed names of Compose UI graphics, as lowered Kotlin names them: ColorUtil makes colours
// and the rectangle shape, ColorValue boxes a colour (its companion: white, alpha), Gradients a
// vertical gradient of boxed colours.
package graphics

object ColorUtil {
    @JvmField val RECTANGLE: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape
    @JvmStatic fun fromArgbLong(argb: Long) = androidx.compose.ui.graphics.Color(argb)
    @JvmStatic fun fromArgbInt(argb: Int) = androidx.compose.ui.graphics.Color(argb)
}

class ColorValue(val color: androidx.compose.ui.graphics.Color) {
    companion object {
        val WHITE = androidx.compose.ui.graphics.Color.White
        @JvmStatic fun withAlpha(color: androidx.compose.ui.graphics.Color, alpha: Float) = color.copy(alpha = alpha)
    }
}
