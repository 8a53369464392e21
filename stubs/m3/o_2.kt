// Optimiser name of Compose's TextUnit boxed, that only the LambdaDispatch hub's saver kind 0
// references: a type to compile against, not run.
package m3

class o_2(@JvmField val a: Long)
