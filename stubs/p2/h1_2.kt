// Optimiser name of a Compose UI node-coordinator type that only DispatchTask kind 3 references: a
// type to compile against, not run.
package p2

abstract class h1_2
