// Stand-in for Jetpack Compose's snapshot system (not served here): no isolation, only the
// global write observers that schedule recomposition when a state object changes.
package androidx.compose.runtime.snapshots

import java.util.concurrent.CopyOnWriteArrayList

fun interface ObserverHandle {
    fun dispose()
}

abstract class Snapshot {
    companion object {
        private val writeObservers = CopyOnWriteArrayList<(Any) -> Unit>()

        fun registerGlobalWriteObserver(observer: (Any) -> Unit): ObserverHandle {
            writeObservers += observer
            return ObserverHandle { writeObservers -= observer }
        }

        /** Called by every state object after its value changed. */
        fun notifyWrite(state: Any) {
            for (observer in writeObservers) observer(state)
        }
    }
}
