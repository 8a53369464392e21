// Optimiser name of a library internal that only a lambda hub (DispatchingAction) references: a
// type to compile against, not run.
package d

abstract class e_2 {
    abstract var c: () -> Any?
}
