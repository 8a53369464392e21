// Optimiser name of Compose UI's onGloballyPositioned (stand-in): nothing is laid out, so the
// callback never runs; the element is kept by name.
package n2

import androidx.compose.ui.named

object a0_2 {
    @JvmStatic fun k(modifier: p1.p_2, onGloballyPositioned: (Any?) -> Unit): p1.p_2 =
        modifier.named("onGloballyPositioned") as p1.p_2
}
