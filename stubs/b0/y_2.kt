// Optimiser name of a library internal that only a lambda hub (DispatchingAction) references: a
// type to compile against, not run.
package b0

import androidx.compose.runtime.State

abstract class y_2 {
    abstract val d: Measured
    abstract val q: Any?

    abstract class Measured {
        abstract val f: State<Any?>
    }
}
