// Hand-renamed names of Compose UI's Color and RectangleShape (stand-in; see
// androidx/compose/ui/graphics), as the card lambdas in app/ui read them: colours as packed longs.
package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object Color {
    @JvmField val white: Long = androidx.compose.ui.graphics.Color.White.value.toLong()
}

object ColorFactory {
    @JvmStatic fun fromLong(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()
    @JvmStatic fun fromInt(argb: Int): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()
    @JvmField val rectangleShape: Shape = RectangleShape
}
