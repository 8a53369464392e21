// Optimiser names of library internals that only a lambda hub (DispatchingAction) references:
// types to compile against, not run.
package b1

import androidx.compose.runtime.unsupportedInternal

object j_2 {
    @JvmStatic fun b(groups: IntArray, group: Int): Int = unsupportedInternal()
}
