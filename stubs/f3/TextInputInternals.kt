// Optimiser names of Compose text-input internals that only MediaStateContinuation's library
// kinds reference: types to compile against, not run.
package f3

interface y_2

interface k_2

abstract class q_2 {
    abstract fun k(offset: Int): Int
}
