// Optimiser names of kotlinx.coroutines.flow.internal classes (served for real) that only a
// lambda hub references: types to compile against, not run.
package c7

import androidx.compose.runtime.unsupportedInternal
import kotlin.coroutines.CoroutineContext

class j_2(
    val h: Function3<Any?, Any?, Any?, Any?>,
    val g: Any?,
    val d: CoroutineContext,
    val e: Int,
    val f: a7.a_2,
) {
    suspend fun collect(collector: Any?): Unit = unsupportedInternal()
}

object n_2 {
    @JvmField val d: Any = Any()
}

class f_2(val classifier: Any?, val block: Any?, completion: Any?) : suspend (Any?) -> Any? {
    constructor(first: Any?, second: Any?, completion: Any?, kind: Int) : this(first, second, completion)

    override suspend fun invoke(p1: Any?): Any? = unsupportedInternal()
}
