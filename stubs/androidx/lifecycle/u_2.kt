// Optimiser name of AndroidX's LifecycleOwner (stand-in); g reads its lifecycle.
package androidx.lifecycle

interface u_2 : LifecycleOwner {
    fun g(): Lifecycle = lifecycle
}
