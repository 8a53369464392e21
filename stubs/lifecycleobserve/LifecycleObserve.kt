// Hand-renamed names of the lifecycle observer that Compose's lifecycle effects register, as the
// g_2 lambda hub's kind 8 (which nothing starts) names them: compiled, not run.
package lifecycleobserve

import androidx.compose.runtime.unsupportedInternal
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

abstract class LifecycleHandler

class HandlerObserver(@JvmField val handler: LifecycleHandler, @JvmField val ref: Any?, @JvmField val onEvent: (Any?) -> Any?) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event): Unit = unsupportedInternal()
}
