// Optimiser name of a library internal that only a lambda hub (DispatchingAction) references: a
// type to compile against, not run.
package p2

import androidx.compose.runtime.unsupportedInternal

object k_2 {
    @JvmStatic fun h(node: Any?, key: Any?): Any? = unsupportedInternal()
}
