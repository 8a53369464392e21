// Optimiser name of a coroutine context element the Compose runtime keeps per thread, that only
// the LambdaDispatch hub's context kinds (13-15) check for: a type to compile against, not run.
package y0

interface r2 {
    fun d(state: Any?): Any?
}
