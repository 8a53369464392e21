// Optimiser name of a library internal that only a lambda hub (DispatchingAction) references: a
// type to compile against, not run.
package p2

abstract class i0_2 {
    abstract val d: Owner
    abstract val layoutDirection: Any?

    abstract class Owner {
        abstract val e: Density
    }

    abstract class Density {
        abstract fun w(): Any?
    }
}
