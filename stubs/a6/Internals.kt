// Optimiser names of Kotlin collections' statics (stand-in): v.d is the empty list (w_2.d the empty
// map); n_2, which only lambda hubs (DispatchingAction, DispatchTask) reference, compiles but does not run
// (J0, take, runs).
package a6

import androidx.compose.runtime.unsupportedInternal

/** Kotlin's EmptyList (d, the instance). */
object v : AbstractList<Nothing>(), RandomAccess {
    @JvmField val d: v = this
    override val size: Int get() = 0
    override fun get(index: Int): Nothing = throw IndexOutOfBoundsException("Empty list doesn't contain element at index $index.")
}

object n_2 {
    /** joinToString(separator, prefix, postfix, transform) in its defaulted form (mask). */
    @JvmStatic fun D0(list: Iterable<*>, separator: String, prefix: Any?, postfix: Any?, transform: Any?, mask: Int): String = list.joinToString(separator)
    @JvmStatic fun G0(first: Any?, second: Any?): List<Any?> = unsupportedInternal()
    @JvmStatic fun F0(list: Any?): Any? = unsupportedInternal()
    @JvmStatic fun x0(list: Any?): Any? = unsupportedInternal()
    @JvmStatic fun v0(list: Any?): List<Any?> = unsupportedInternal()
    /** take(n) */
    @JvmStatic fun J0(list: Iterable<*>, n: Int): List<Any?> = list.take(n)
}
