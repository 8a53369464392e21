// Optimiser names of library internals that only the lambda hubs DispatchingAction and
// LambdaDispatch reference: types to compile against, not run.
package c0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.unsupportedInternal

class b1_2(val range: Any?, val intervals: Any?) {
    @JvmField val a: Int = 0
    @JvmField val c: Any? = null
    fun h(key: Any): Int = unsupportedInternal()
}

class z0_2(val first: Any?, val second: Any?, val third: Any?) {
    fun c(): Map<Any?, Any?> = unsupportedInternal()
}

interface b0_2 {
    fun a(): Int
    @Composable fun d(index: Int, key: Any)
    fun b(index: Int): Any
    fun c(index: Int): Any?
    fun e(key: Any): Int
}

object m_2 {
    @JvmStatic fun b(key: Any, index: Int, holder: Any?, content: @Composable () -> Unit): Unit = unsupportedInternal()
}

/** A lazy layout's measure result as SportsUiLambda kind 0 reads it: e's a is the child count, b a child's packed size. */
abstract class d1 {
    abstract val e: Sizes?

    interface Sizes {
        fun a(): Int
        fun b(index: Int): Long
    }
}
