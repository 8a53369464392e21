// Optimiser names of library internals that only a lambda hub (DispatchingAction) references:
// types to compile against, not run.
package v1

class b_2(val packed: Long)
