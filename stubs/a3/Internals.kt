// Optimiser names of library internals that only a lambda hub (DispatchingAction) references:
// types to compile against, not run.
package a3

import androidx.compose.runtime.unsupportedInternal

object q0_2 {
    @JvmStatic fun b(first: Any?, second: Any?): Boolean = unsupportedInternal()
    @JvmStatic fun e(range: Any?): Int = unsupportedInternal()
}

class a_2(val kind: Int, val owner: Any?)

abstract class s_2 {
    @JvmField var c: Any? = null
}
