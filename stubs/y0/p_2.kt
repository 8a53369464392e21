// Optimiser name of a library internal that only a lambda hub (DispatchingAction) references: a
// type to compile against, not run.
package y0

abstract class p_2 {
    abstract fun z(element: Any?)
    open val i: Slots get() = androidx.compose.runtime.unsupportedInternal()

    abstract class Slots {
        abstract val f: List<Any?>
    }
}
