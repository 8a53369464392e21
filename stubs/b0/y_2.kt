// Optimiser name of a library internal that only the lambda hubs DispatchingAction and
// LambdaDispatch reference: a type to compile against, not run.
package b0

import androidx.compose.runtime.State

abstract class y_2 {
    abstract val d: Measured
    abstract val q: Any?

    abstract class Measured {
        abstract val f: State<Any?>
        abstract val b: IntValue
        abstract val c: IntValue
    }

    /** What the LambdaDispatch hub's saver kind 8 reads of the position. */
    interface IntValue {
        fun g(): Int
    }
}
