// Optimiser name of a library internal that only the LambdaDispatch hub's kind 7 makes: a type to
// compile against, not run.
package b0

class b_2(@JvmField val a: Int)
