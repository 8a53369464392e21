// Optimiser name of Compose UI's FontWeight (stand-in): the weights lowered code names,
// g Normal, h Medium, i SemiBold, j Bold, k ExtraBold.
package e3

import androidx.compose.ui.text.font.FontWeight

open class l_2(weight: Int) : FontWeight(weight) {
    companion object {
        @JvmField val g = l_2(400)
        @JvmField val h = l_2(500)
        @JvmField val i = l_2(600)
        @JvmField val j = l_2(700)
        @JvmField val k = l_2(800)
    }
}
