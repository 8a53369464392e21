// Optimiser names of library internals that only a lambda hub (DispatchingAction) references:
// types to compile against, not run.
package i0

abstract class d_2 {
    abstract val d: (g_2) -> Any?
}

interface g_2
