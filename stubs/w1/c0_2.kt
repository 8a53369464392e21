// Optimiser name of merged Compose UI graphics statics (stand-in): v turns an IntRect into a
// platform Rect.
package w1

import android.graphics.Rect

object c0_2 {
    @JvmStatic fun v(rect: m3.k_2): Rect = Rect(rect.a, rect.b, rect.c, rect.d)
}
