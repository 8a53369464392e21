// Optimiser name of the snapshot read observer behind Compose's snapshotFlow, that only a lambda
// hub references: a type to compile against, not run.
package s1

import androidx.compose.runtime.unsupportedInternal

class d_2 {
    @JvmField var d: Any? = null
    fun f(changes: Any?, block: o6.a_2): Any? = unsupportedInternal()
}
