// Optimiser names of Compose foundation's bring-into-view internals that only DispatchTask's kinds
// 3 and 5 reference: types to compile against, not run.
package u

import androidx.compose.runtime.unsupportedInternal
import kotlin.coroutines.Continuation

object h_2 {
    @JvmField val a: Long = 0L
}

abstract class c_2

class e_2(@JvmField val a: () -> Any?, @JvmField val b: Continuation<Unit>)

abstract class g_2 {
    abstract val h: Pending
    @JvmField var i: Boolean = false
    abstract val g: () -> Any?

    abstract class Pending {
        abstract val a: Queue
    }

    abstract class Queue {
        @JvmField var f: Int = 0
        @JvmField var d: Array<Any?> = arrayOf()
        abstract fun k(index: Int): Any?
    }

    companion object {
        @JvmStatic fun h0(node: g_2, bounds: v1.c_2, first: Long, second: Long, mask: Int): Boolean = unsupportedInternal()
        @JvmStatic fun f0(node: g_2, request: c_2, offset: Long): Any? = unsupportedInternal()
    }
}
