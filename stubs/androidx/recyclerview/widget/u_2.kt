// Optimiser name that the g_2 lambda hub gives the text field's edit processor and its undo
// stack's entries (kinds 4 and 5, which nothing here starts): n applies edit commands; e and f are
// an entry's link and value. Compiled, not run.
package androidx.recyclerview.widget

import androidx.compose.runtime.unsupportedInternal

class u_2(@JvmField val kind: Int, @JvmField val e: Any?, @JvmField val f: Any?) {
    fun n(commands: List<Any?>): Any? = unsupportedInternal()
}
