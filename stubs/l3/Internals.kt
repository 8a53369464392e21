// Optimiser names of Compose text's locale types, that only the LambdaDispatch hub's library
// kinds (4-6) reference: types to compile against, not run.
package l3

class e_2(@JvmField val a: Any?)

class r_2(@JvmField val a: Any?)

class s_2(@JvmField val a: Any?, @JvmField val b: Any?)
