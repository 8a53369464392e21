// Optimiser name of Compose runtime's snapshot observation handle, that only a lambda hub
// references: a type to compile against, not run.
package b4

abstract class b0_2 {
    abstract fun o(changes: Any?)
    abstract fun f()
}
