// Optimiser names of Compose foundation-layout's measure policies (stand-in): m_2.d gives Box's,
// s0.a Row's, t_2.a Column's; each only names its node's kind. t0 and v are the Row and Column
// policy types lowered code declares them as. m_2.a is an empty Box.
package y

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier

interface t0 : n2.p0_2
interface v : n2.p0_2

internal class KindPolicy(override val kind: String) : n2.p0_2, t0, v

private val box = KindPolicy("Box")
private val row = KindPolicy("Row")
private val column = KindPolicy("Column")

object m_2 {
    @JvmStatic fun d(alignment: Any?, propagateMinConstraints: Boolean): n2.p0_2 = box
    @JvmStatic fun a(modifier: p1.p_2, composer: Any?, changed: Int) = Box(modifier as Modifier)
}

object s0 {
    @JvmStatic fun a(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): t0 = row
}

object t_2 {
    @JvmStatic fun a(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): v = column
}
