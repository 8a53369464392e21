// Optimiser name of a merged class of Compose foundation's small no-argument lambdas (stand-in);
// [kind] picks which. Kind 15 is a drag detector's default onDragEnd and onDragCancel: nothing.
package k1

import androidx.compose.runtime.unsupportedInternal

class b_2(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        15 -> Unit
        else -> unsupportedInternal()
    }
}
