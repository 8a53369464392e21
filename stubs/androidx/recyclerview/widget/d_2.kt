// Optimiser names of library internals that only a lambda hub (DispatchingAction) references:
// types to compile against, not run.
package androidx.recyclerview.widget

abstract class d_2 {
    abstract val e: Any?
}
