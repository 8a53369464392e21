// Optimiser name of a merged lambda of Compose internals (text input and recomposer blocks) that
// only lambda hubs reference.
package f0

import androidx.compose.runtime.unsupportedInternal

class a0_2 private constructor(val kind: Int, val args: List<Any?>) : suspend (Any?) -> Any? {
    constructor(a: Any?, b: Any?, c: Any?, d: Any?, completion: Any?, kind: Int) : this(kind, listOf(a, b, c, d))
    constructor(a: Any?, b: Any?, c: Any?, completion: Any?, kind: Int) : this(kind, listOf(a, b, c))

    override suspend fun invoke(p1: Any?): Any? = unsupportedInternal()
}
