// Hand-renamed names of Compose animation's Transition internals, referenced only from the c_2
// lambda hub: types to compile against, not run.
package transitions

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.unsupportedInternal

abstract class TransitionObserver

abstract class ChildTransition

abstract class TransitionState {
    abstract val observers: MutableList<Any?>
    abstract val active: MutableState<Any?>
}

abstract class TransitionHost {
    abstract val children: MutableList<Any?>
}

/** The coroutine body that runs a transition host's animations (a compiled suspend lambda). */
class TransitionRunner(val host: TransitionHost, val continuation: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?): Any? = unsupportedInternal()
}

class EmptyDisposeResult : DisposableEffectResult {
    override fun dispose() {}
}
