// Hand-renamed names of Compose UI graphics, as the sports overlay hub names them: colours made
// from ARGB, the rectangle shape, copy(alpha), white and black, and the solid-colour brush.
package app.graphics

import androidx.compose.ui.graphics.Color

object Graphics {
    @JvmField val rectangleShape: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape
    @JvmStatic fun colorFromLong(argb: Long): Color = Color(argb)
    @JvmStatic fun colorFromInt(argb: Int): Color = Color(argb)
}

object Colors {
    val white: Color = Color.White
    val black: Color = Color.Black
    @JvmStatic fun withAlpha(color: Color, alpha: Float): Color = color.copy(alpha = alpha)
}

typealias SolidColorBrush = androidx.compose.ui.graphics.SolidColor
