// Optimiser name of Compose UI's Brush.Companion (stand-in): m is verticalGradient, over boxed
// colours.
package p3

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object j_2 {
    @JvmStatic fun m(colors: List<Any?>): Brush = Brush.verticalGradient(colors.map { Color((it as w1.t_2).a.toULong()) })
}
