// Optimiser names of Compose animation internals that only a lambda hub references: types to
// compile against, not run.
package q

import androidx.compose.runtime.State
import androidx.compose.runtime.unsupportedInternal

abstract class c_2 {
    abstract val e: State<Any?>
    abstract fun c(target: Any?, spec: j_2)
    abstract fun d(): Any?
}

interface j_2

interface c0_2

class b0_2(arity: Int, completion: Any?) : suspend (Any?) -> Any? {
    override suspend fun invoke(p1: Any?): Any? = unsupportedInternal()
}
