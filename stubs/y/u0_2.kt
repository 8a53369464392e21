// Optimiser name of merged statics (stand-in): l is the string concatenation "a" + n + "b"; o the
// RowScope weight modifier.
package y

import androidx.compose.ui.Modifier
import androidx.compose.ui.named

object u0_2 {
    /** RowScope's weight(fraction) on an empty Modifier. */
    @JvmStatic fun o(weight: Float): p1.p_2 = Modifier.named("weight", weight) as p1.p_2
    @JvmStatic fun l(a: String, n: Int, b: String): String = a + n + b
}
