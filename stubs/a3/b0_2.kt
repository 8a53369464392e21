// Optimiser name of a merged lazy-item key selector (invoked with the index and the item) that
// only lambda hubs reference.
package a3

import androidx.compose.runtime.unsupportedInternal

class b0_2(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(index: Any?, item: Any?): Any? = unsupportedInternal()
}
