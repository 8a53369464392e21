// Optimiser names of library internals that only a lambda hub (DispatchingAction) references:
// types to compile against, not run.
package n

abstract class j0_2 {
    abstract val b: Array<Any?>
    abstract val a: LongArray
}
