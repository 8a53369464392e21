// Optimiser names of library internals that only a lambda hub (DispatchingAction) references:
// types to compile against, not run.
package f3

abstract class x_2 {
    abstract val b: Any?
    abstract val c: Any?
}
