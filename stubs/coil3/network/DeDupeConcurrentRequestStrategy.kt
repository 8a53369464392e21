// Optimiser name of a library internal that only a lambda hub (DispatchingAction) references: a
// type to compile against, not run.
package coil3.network

import androidx.compose.runtime.unsupportedInternal

class DeDupeConcurrentRequestStrategy {
    companion object {
        @JvmStatic fun a(strategy: DeDupeConcurrentRequestStrategy, key: String): Any? = unsupportedInternal()
    }
}
