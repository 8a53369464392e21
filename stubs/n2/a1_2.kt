// Optimiser name of a library internal that only a lambda hub (DispatchingAction) references: a
// type to compile against, not run.
package n2

object a1_2 {
    @JvmField val a: Any? = null
}
