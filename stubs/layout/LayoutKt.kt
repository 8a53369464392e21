// Hand-renamed names of Compose foundation-layout, as lowered Java names them: size and padding
// modifiers, the spacer and box, the row (BoxKt) and column measure policies, arrangements and the
// weight element; and, as the card lambdas in app/ui call them (modifier.Modifier), fillMaxSize as the
// FillModifier that code declares, sizeIn, the Box's policy, the Box scope's align.
package layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.named
import androidx.compose.ui.unit.Dp
import modifier.BoxAlignment
import ui.Modifier

interface MeasurePolicy : n2.p0_2

interface ColumnMeasurePolicy : measure.MeasurePolicy

private class KindPolicy(override val kind: String) : MeasurePolicy, ColumnMeasurePolicy

private val row = KindPolicy("Row")
private val column = KindPolicy("Column")

class RowColumnWeight(val weight: Float, val fill: Boolean) : androidx.compose.ui.Modifier.Element {
    override fun toString() = "weight($weight)"
}

interface FillModifier : modifier.Modifier

private class Fill(private val inner: androidx.compose.ui.Modifier) : FillModifier, p1.p_2 {
    override fun elements() = inner.elements()
    override fun toString() = inner.toString()
}

private class Policy(override val kind: String) : measure.MeasurePolicy, ColumnMeasurePolicy

private val boxPolicy = Policy("Box")

private fun modifier.Modifier.hand(block: androidx.compose.ui.Modifier.() -> androidx.compose.ui.Modifier) = block() as modifier.Modifier

class BoxScope private constructor() {
    fun align(modifier: modifier.Modifier, alignment: BoxAlignment) = modifier.hand { named("align", alignment.alignment) }

    companion object {
        @JvmField val INSTANCE = BoxScope()
    }
}

object Arrangement2 {
    @JvmField val START: Any = androidx.compose.foundation.layout.Arrangement.Start
    @JvmField val TOP: Any = androidx.compose.foundation.layout.Arrangement.Top
    @JvmField val top: androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top
}

object SizeKt {
    @JvmField val FILL_MAX_WIDTH: Modifier = y.w0_2.d(p1.m_2.a, 1f)
    @JvmStatic fun size(modifier: Modifier, size: Int): Modifier = y.w0_2.i(modifier as p1.p_2, size.toFloat())
    @JvmStatic fun width(modifier: Modifier, width: Int): Modifier = y.w0_2.l(modifier as p1.p_2, width.toFloat())
    @JvmField val fillMaxSize: FillModifier = Fill(androidx.compose.ui.Modifier.fillMaxSize())
    @JvmStatic fun fillMaxWidth(modifier: modifier.Modifier, fraction: Float) = modifier.hand { fillMaxWidth(fraction) }
    @JvmStatic fun height(modifier: modifier.Modifier, height: Float) = modifier.hand { height(Dp(height)) }
    /**
     * Does not call Compose's sizeIn; the minimum only reaches named.
     */
    @JvmStatic fun sizeIn(modifier: modifier.Modifier, min: Float) = modifier.hand { named("sizeIn", Dp(min)) }
}

object LayoutKt {
    @JvmStatic fun paddingHorizontalVertical(modifier: Modifier, horizontal: Int, vertical: Float, mask: Int): Modifier =
        y.a_2.m(modifier as p1.p_2, horizontal.toFloat(), vertical, mask)
    @JvmStatic fun paddingAll(modifier: Modifier, all: Int): Modifier = y.a_2.k(modifier as p1.p_2, all.toFloat())
    @JvmStatic fun paddingAll(modifier: modifier.Modifier, all: Float) = modifier.hand { padding(Dp(all)) }
    @JvmStatic fun paddingHV(modifier: modifier.Modifier, horizontal: Float, vertical: Float) =
        modifier.hand { padding(horizontal = Dp(horizontal), vertical = Dp(vertical)) }
    @JvmStatic fun spacer(modifier: androidx.compose.ui.Modifier, composer: Any?) = Spacer(modifier)
}

object BoxKt {
    /**
     * Always returns the same Row policy and ignores arrangement and alignment, unlike Compose's
     * row measure policy, which is built from them.
     */
    @JvmStatic fun measurePolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): MeasurePolicy = row
}

object ColumnKt {
    /**
     * Both ColumnKt functions return one fixed Column policy whatever arrangement and alignment
     * are passed, whereas Compose's column policy depends on them.
     */
    @JvmStatic fun measurePolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): ColumnMeasurePolicy = column
    @JvmStatic fun columnMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): ColumnMeasurePolicy = column
}

object BoxHelper {
    @JvmStatic fun box(modifier: Modifier, composer: Any?, changed: Int) = y.m_2.a(modifier as p1.p_2, composer, changed)
    @JvmStatic fun box(modifier: modifier.Modifier, composer: Any?, changed: Int) = Box(modifier)
    /**
     * Returns one fixed Box policy and ignores alignment and propagateMinConstraints, which
     * Compose's rememberBoxMeasurePolicy uses.
     */
    @JvmStatic fun rememberBox(alignment: BoxAlignment, propagateMinConstraints: Boolean): measure.MeasurePolicy = boxPolicy
}
