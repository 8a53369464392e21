// Optimiser name of merged statics (stand-in): l is the string concatenation "a" + n + "b", o a
// Row or Column child's Modifier.weight(weight) on a fresh modifier.
package y

object u0_2 {
    @JvmStatic fun l(a: String, n: Int, b: String): String = a + n + b

    @JvmStatic fun o(weight: Float): p1.p_2 = androidx.compose.ui.Modifier.then(g0_2(weight, true)) as p1.p_2
}
