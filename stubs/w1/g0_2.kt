// Optimiser name of Compose UI graphics' LinearGradient (stand-in): a brush from its colours
// (boxed as w1.t_2), stops and packed start/end offsets; nothing is drawn.
package w1

import androidx.compose.ui.graphics.Brush

class g0_2(val colors: List<*>, val stops: List<*>?, val start: Long, val end: Long) : Brush() {
    override fun toString() = "LinearGradient($colors)"
}
