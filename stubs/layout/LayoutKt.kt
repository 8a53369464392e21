// Hand-renamed names of Compose foundation-layout, as lowered Java names them: size and padding
// modifiers, the spacer and box, the row (BoxKt) and column measure policies, arrangements and the
// weight element.
package layout

import ui.Modifier

interface MeasurePolicy : n2.p0_2

interface ColumnMeasurePolicy : n2.p0_2

private class KindPolicy(override val kind: String) : MeasurePolicy, ColumnMeasurePolicy

private val row = KindPolicy("Row")
private val column = KindPolicy("Column")

class RowColumnWeight(val weight: Float, val fill: Boolean) : androidx.compose.ui.Modifier.Element {
    override fun toString() = "weight($weight)"
}

object Arrangement2 {
    @JvmField val START: Any = androidx.compose.foundation.layout.Arrangement.Start
    @JvmField val TOP: Any = androidx.compose.foundation.layout.Arrangement.Top
}

object SizeKt {
    @JvmField val FILL_MAX_WIDTH: Modifier = y.w0_2.d(p1.m_2.a, 1f)
    @JvmStatic fun size(modifier: Modifier, size: Int): Modifier = y.w0_2.i(modifier as p1.p_2, size.toFloat())
    @JvmStatic fun width(modifier: Modifier, width: Int): Modifier = y.w0_2.l(modifier as p1.p_2, width.toFloat())
}

object LayoutKt {
    @JvmStatic fun paddingHorizontalVertical(modifier: Modifier, horizontal: Int, vertical: Float, mask: Int): Modifier =
        y.a_2.m(modifier as p1.p_2, horizontal.toFloat(), vertical, mask)
    @JvmStatic fun paddingAll(modifier: Modifier, all: Int): Modifier = y.a_2.k(modifier as p1.p_2, all.toFloat())
    @JvmStatic fun spacer(modifier: Modifier, composer: Any?) = y.a_2.d(modifier as p1.p_2, composer)
}

object BoxKt {
    @JvmStatic fun measurePolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): MeasurePolicy = row
}

object ColumnKt {
    @JvmStatic fun measurePolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): ColumnMeasurePolicy = column
}

object BoxHelper {
    @JvmStatic fun box(modifier: Modifier, composer: Any?, changed: Int) = y.m_2.a(modifier as p1.p_2, composer, changed)
}
