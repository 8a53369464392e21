// Optimiser names of library internals that only a lambda hub (DispatchingAction) references:
// types to compile against, not run.
package b1

import androidx.compose.runtime.unsupportedInternal

object j_2 {
    @JvmStatic fun b(groups: IntArray, group: Int): Int = unsupportedInternal()
}

/** Anchor, request and group types of DispatchTask's library kinds. */
abstract class b_2

abstract class k_2 {
    @JvmField var t: Int = 0
    abstract fun a(index: Int)
    abstract fun c(anchor: b_2): Int
}

abstract class g_2
