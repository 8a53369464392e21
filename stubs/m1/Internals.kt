// Optimiser names of library internals that only the lambda hubs DispatchingAction and
// LambdaDispatch reference: types to compile against, not run.
package m1

/** The saver scope, which the LambdaDispatch hub's saver kinds take. */
interface b_2

interface g_2 {
    fun c(): Map<Any?, Any?>
}

interface e_2 {
    val d: MutableMap<Any?, Any?>
    val e: Holders

    /** An open-addressing table: [a] its metadata words, [b] keys and [c] values. */
    interface Holders {
        val a: LongArray
        val b: Array<Any?>
        val c: Array<Any?>
    }
}
