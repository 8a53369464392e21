// Optimiser name of a Compose foundation drag internal moved into a project package, that only
// MediaStateContinuation kind 4 references: a type to compile against, not run.
package ui.coroutines

abstract class i2_2 {
    abstract fun e(position: Long): Any?
    abstract fun i(delta: Any?): Any?
}
