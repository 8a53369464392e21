// Optimiser name of a library internal that only a lambda hub (DispatchingAction) references: a
// type to compile against, not run.
package m3

import androidx.compose.runtime.unsupportedInternal

class l_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic fun a(first: Long, second: Long): Boolean = unsupportedInternal()
    }
}
