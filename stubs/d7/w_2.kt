// Optimiser name of kotlinx.coroutines' thread-context state, that only the LambdaDispatch hub's
// kind 15 references: a type to compile against, not run.
package d7

class w_2(@JvmField val a: Any?, @JvmField val b: Array<Any?>, @JvmField val c: Array<Any?>) {
    @JvmField var d: Int = 0
}
