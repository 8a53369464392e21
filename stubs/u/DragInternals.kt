// Optimiser names of Compose foundation drag-gesture internals that only MediaStateContinuation's
// library kinds reference: types to compile against, not run.
package u

import androidx.compose.runtime.unsupportedInternal

class c0_2(val scope: Any?, val state: Any?, val onDrag: Any?, val config: Any?, completion: Any?, val kind: Int)

object v1_2 {
    @JvmStatic suspend fun e(scope: j2.c0_2, block: Any?): Any? = unsupportedInternal()
}

interface o1_2

abstract class g2_2 {
    abstract fun a(kind: Int, delta: Any?): Any?
}
