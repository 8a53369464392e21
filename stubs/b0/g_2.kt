// Optimiser name of a library internal that only a lambda hub (DispatchingAction) references: a
// type to compile against, not run.
package b0

abstract class g_2 {
    abstract fun k(): Count
    abstract fun l(index: Int): Any
    abstract fun j(index: Int): Any?

    abstract class Count {
        abstract val a: Int
    }
}
