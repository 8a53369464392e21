// Optimiser name of merged statics (stand-in): l is the string concatenation "a" + n + "b".
package y

object u0_2 {
    @JvmStatic fun l(a: String, n: Int, b: String): String = a + n + b
}
