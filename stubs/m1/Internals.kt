// Optimiser names of library internals that only a lambda hub (DispatchingAction) references:
// types to compile against, not run.
package m1

interface g_2

interface e_2
