// Optimiser names of Compose text-input and effect internals that only the lambda hub
// SportsUiLambda references (w0_2 a text-input state, f1_2 a predicate, c0_2 an effect's result):
// types to compile against, not run.
package f0

abstract class w0_2 {
    abstract fun b(): Boolean
    abstract val d: Any?
    abstract val v: Any?
    abstract val w: Any?
    abstract var e: Any?
}

abstract class f1_2 : (Any?) -> Any?

class c0_2
