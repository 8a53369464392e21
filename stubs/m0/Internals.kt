// Optimiser names of library internals that only a lambda hub (DispatchingAction) references:
// types to compile against, not run.
package m0

abstract class d_2 {
    abstract fun B(coordinates: n2.w_2): Long
}
