// Stand-in for AndroidX lifecycle (not served here): a lifecycle that an activity drives from its
// callbacks, and the per-view owner lookups that ComposeView's hosts set.
package androidx.lifecycle

import android.view.View
import java.util.WeakHashMap

abstract class Lifecycle {
    enum class State { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

    enum class Event {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY;

        val targetState: State
            get() = when (this) {
                ON_CREATE, ON_STOP -> State.CREATED
                ON_START, ON_PAUSE -> State.STARTED
                ON_RESUME -> State.RESUMED
                ON_DESTROY -> State.DESTROYED
                ON_ANY -> throw IllegalArgumentException("ON_ANY has no target state")
            }
    }

    abstract val currentState: State
    abstract fun addObserver(observer: LifecycleObserver)
    abstract fun removeObserver(observer: LifecycleObserver)

    /** removeObserver, under the optimiser's name. */
    fun b(observer: Any?) = removeObserver(observer as LifecycleObserver)
}

interface LifecycleObserver

fun interface LifecycleEventObserver : LifecycleObserver {
    fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event)
}

interface LifecycleOwner {
    val lifecycle: Lifecycle
}

class LifecycleRegistry(private val owner: LifecycleOwner) : Lifecycle() {
    private val observers = java.util.concurrent.CopyOnWriteArrayList<LifecycleObserver>()
    override var currentState = State.INITIALIZED
        private set

    /**
     * A new observer gets no catch-up events, and a repeat is added twice; AndroidX replays events
     * up to the current state and ignores repeats.
     */
    override fun addObserver(observer: LifecycleObserver) {
        observers += observer
    }

    override fun removeObserver(observer: LifecycleObserver) {
        observers -= observer
    }

    /**
     * Only LifecycleEventObserver instances are called here; AndroidX also adapts other observer
     * kinds.
     */
    fun handleLifecycleEvent(event: Event) {
        currentState = event.targetState
        for (observer in observers) (observer as? LifecycleEventObserver)?.onStateChanged(owner, event)
    }
}

/** The owners set on a view tree, looked up from any view in it. */
object ViewTreeOwners {
    private val owners = WeakHashMap<View, MutableMap<String, Any>>()

    fun set(view: View, kind: String, owner: Any) {
        owners.getOrPut(view) { HashMap() }[kind] = owner
    }

    fun get(view: View, kind: String): Any? {
        var current: View? = view
        while (current != null) {
            owners[current]?.get(kind)?.let { return it }
            current = current.parent as? View
        }
        return null
    }
}
