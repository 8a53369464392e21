// Optimiser names of library internals that only a lambda hub (DispatchingAction) references:
// types to compile against, not run.
package t6

interface d_2
