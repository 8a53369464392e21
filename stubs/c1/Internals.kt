// Optimiser names of Compose runtime internals that only DispatchTask's library kinds (1 and the
// composer swap) reference: types to compile against, not run.
package c1

abstract class k0_2 {
    abstract fun h(key: Any?): List<*>
    abstract fun k(): Any?
}

abstract class a_2
