// Optimiser name of a library internal that only a lambda hub (DispatchingAction) references: a
// type to compile against, not run.
package a7

abstract class i_2 {
    abstract fun n(value: Float?)
}
