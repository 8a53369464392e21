// Optimiser name of Compose UI graphics' Matrix (a value class over its FloatArray, a): a type
// that SearchMatcher's localToScreen reference compiles against, not run.
package w1

class h0_2(@JvmField val a: FloatArray)
