// Optimiser name of a library internal that only the LambdaDispatch hub's kind 19 reads: a type to
// compile against, not run.
package s

abstract class n1_2 {
    abstract val a: Value

    interface Value {
        fun g(): Any?
    }
}
