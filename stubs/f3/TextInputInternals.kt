// Optimiser names of Compose text-input internals that only lambda hubs (MediaStateContinuation's
// library kinds, SportsUiLambda kind 2) reference: types to compile against, not run.
package f3

import java.util.concurrent.atomic.AtomicReference

/** The text-input service: a the platform input, b the current session. */
interface y_2 {
    val a: Platform
    val b: AtomicReference<Any?>

    interface Platform {
        fun a(value: x_2, options: k_2, onEdit: Any?, onAction: Any?)
    }
}

interface k_2

/** A text-input session of the service on the platform input. */
class c0_2(val service: y_2, val platform: y_2.Platform)

abstract class q_2 {
    abstract fun k(offset: Int): Int
}
