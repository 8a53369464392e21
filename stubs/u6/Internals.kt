// Optimiser names of library internals that only a lambda hub (DispatchingAction) references:
// types to compile against, not run.
package u6

interface c_2
