// Hand-renamed names of Compose foundation-layout's offset modifier nodes and of the DrawScope
// defaults the c_2 lambda hub's draw lambdas call: compiled, not run (nothing is drawn or placed).
package modifiers

import androidx.compose.runtime.unsupportedInternal

abstract class OffsetNode {
    abstract val rtlAware: Boolean
    abstract val x: Float
    abstract val y: Float
}

abstract class OffsetPxNode {
    abstract val rtlAware: Boolean
    abstract val x: Float
    abstract val y: Float
}

object DrawDefaults {
    @JvmStatic
    fun drawRectDefault(scope: Any?, brush: Any?, topLeft: Long, size: Long, alpha: Float, style: Any?, defaults: Int): Unit =
        unsupportedInternal()

    @JvmStatic
    fun drawPathDefault(scope: Any?, path: Any?, brush: Any?, alpha: Float, style: Any?, defaults: Int): Unit =
        unsupportedInternal()
}
