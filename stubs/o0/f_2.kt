// Optimiser name of an image-loading lambda internal that only a lambda hub references.
package o0

import androidx.compose.runtime.unsupportedInternal

class f_2(val context: android.content.Context, val request: Any?, completion: Any?, val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(p1: Any?): Any? = unsupportedInternal()
}
