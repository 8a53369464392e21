// Optimiser name of merged Compose UI graphics statics (stand-in): d and c pack an ARGB long or
// int into a colour, b is RectangleShape, v turns an IntRect into a platform Rect.
package w1

import android.graphics.Rect

object c0_2 {
    @JvmStatic fun d(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()
    @JvmStatic fun c(argb: Int): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()
    @JvmField val b: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape

    @JvmStatic fun v(rect: m3.k_2): Rect = Rect(rect.a, rect.b, rect.c, rect.d)
}
