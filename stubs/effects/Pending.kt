// Hand-renamed names of Compose runtime internals (a pending request's handle, a waiter's
// completer, a saveable holder and an event subscription), referenced only from the c_2 lambda
// hub: types to compile against, not run.
package effects

import androidx.compose.runtime.unsupportedInternal

interface Cancellable {
    fun cancel()
}

interface Completer {
    fun complete(value: Any?)
}

abstract class PendingRequest {
    abstract var handle: Cancellable?
}

abstract class PendingCompletion {
    abstract var completer: Completer?
}

class SaveableHolder(val registry: Any?, val restored: Map<*, *>, val callback: Any?) {
    val keys: MutableList<Any?> get() = unsupportedInternal()
}

abstract class EventSubscription {
    abstract val listeners: MutableList<Any?>
}
