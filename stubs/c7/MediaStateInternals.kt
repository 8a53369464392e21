// Optimiser names of lambda internals that only MediaStateContinuation's library kinds reference:
// types to compile against, not run.
package c7

import androidx.compose.runtime.unsupportedInternal
import kotlinx.coroutines.flow.FlowCollector

class i_2(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit = unsupportedInternal()
}

class e_2(val first: Any?, val second: Any?, completion: Any?, val kind: Int)

/** The flows' NULL marker. */
object c_2 {
    @JvmField val b: Any = Any()
}
