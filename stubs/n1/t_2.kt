// Optimiser name of Compose runtime's Snapshot statics that only a lambda hub calls: k is
// registerApplyObserver, whose handle's a disposes it. Not run.
package n1

object t_2 {
    @JvmStatic fun k(observer: Any?): Handle = androidx.compose.runtime.unsupportedInternal()

    interface Handle {
        fun a()
    }
}
