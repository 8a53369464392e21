// Optimiser name of a lambda group placed in a library package, referenced only from a lambda
// hub's animation loop: a type to compile against, not run.
package androidx.media3.ui.compose.state

import androidx.compose.runtime.unsupportedInternal

class d_2(val kind: Int, val owner: Any?) : () -> Any? {
    override fun invoke(): Any? = unsupportedInternal()
}
