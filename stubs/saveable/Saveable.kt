// Hand-renamed names of Compose runtime-saveable's state holder internals, as the g_2 lambda
// hub's kind 7 (which nothing starts) names them; DisposeAction is also kind 8's lifecycle
// observer removal: compiled, not run.
package saveable

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.unsupportedInternal

abstract class SaveableRegistry

abstract class StateHolderRegistry {
    abstract val registries: MutableMap<Any?, Any?>
    abstract val savedStates: MutableMap<Any?, Any?>
}

class DisposeAction(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Int) : DisposableEffectResult {
    override fun dispose(): Unit = unsupportedInternal()
}
