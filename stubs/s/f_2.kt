// Optimiser name of a Compose foundation internal lambda (text classifier creation) that only a
// lambda hub references.
package s

import androidx.compose.runtime.unsupportedInternal

class f_2(val owner: Any?, completion: Any?, val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(p1: Any?): Any? = unsupportedInternal()
}
