// Optimiser names of Compose runtime internals (the Recomposer and its runner) that only lambda
// hubs reference: types to compile against, not run.
package y0

import kotlin.coroutines.CoroutineContext

abstract class y1_2 {
    abstract val x: Any?
    abstract val a_3: CoroutineContext
    abstract val y: Any?
    abstract val c: Any
    abstract var d: Any?
    abstract fun D(): Any?

    companion object {
        @JvmStatic val z: Any? get() = androidx.compose.runtime.unsupportedInternal()
        @JvmStatic fun z(recomposer: y1_2): List<*> = androidx.compose.runtime.unsupportedInternal()
        @JvmStatic fun A(recomposer: y1_2, job: Any?): Unit = androidx.compose.runtime.unsupportedInternal()
    }
}

object l_2 {
    @JvmStatic fun a(message: String): Unit = androidx.compose.runtime.unsupportedInternal()
}

object p1_2 {
    @JvmStatic fun b(message: String): Unit = androidx.compose.runtime.unsupportedInternal()
}

class f2_2

class x1_2(val recomposer: y1_2, completion: Any?)
