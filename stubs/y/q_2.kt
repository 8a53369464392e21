// Optimiser name of Compose foundation-layout's BoxScopeInstance (stand-in): b is the instance,
// align a named element.
package y

import androidx.compose.ui.named

class q_2 private constructor() {
    fun align(modifier: p1.p_2, alignment: Any?): p1.p_2 = modifier.named("align", alignment) as p1.p_2

    companion object {
        @JvmField val b = q_2()
    }
}
