// Hand-renamed names of Compose foundation-layout (stand-in; see androidx/compose/foundation/layout),
// as the card lambdas in app/ui call them: SizeKt the size modifiers (fillMaxSize as the FillModifier
// that code declares it as), LayoutKt padding and Spacer, BoxHelper the Box's measure policy and an
// empty Box, ColumnKt the Column's measure policy, BoxScope.INSTANCE the Box scope's align,
// Arrangement2.top the Column's arrangement. A measure policy only names its node's kind.
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.named
import androidx.compose.ui.unit.Dp
import modifier.BoxAlignment
import modifier.Modifier

interface FillModifier : Modifier

interface ColumnMeasurePolicy : measure.MeasurePolicy

private class Fill(private val inner: androidx.compose.ui.Modifier) : FillModifier, p1.p_2 {
    override fun elements() = inner.elements()
    override fun toString() = inner.toString()
}

private class Policy(override val kind: String) : measure.MeasurePolicy, ColumnMeasurePolicy

private val boxPolicy = Policy("Box")
private val columnPolicy = Policy("Column")

private fun Modifier.hand(block: androidx.compose.ui.Modifier.() -> androidx.compose.ui.Modifier) = block() as Modifier

object SizeKt {
    @JvmField val fillMaxSize: FillModifier = Fill(androidx.compose.ui.Modifier.fillMaxSize())
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float) = modifier.hand { fillMaxWidth(fraction) }
    @JvmStatic fun height(modifier: Modifier, height: Float) = modifier.hand { height(Dp(height)) }
    @JvmStatic fun sizeIn(modifier: Modifier, min: Float) = modifier.hand { named("sizeIn", Dp(min)) }
}

object LayoutKt {
    @JvmStatic fun paddingAll(modifier: Modifier, all: Float) = modifier.hand { padding(Dp(all)) }
    @JvmStatic fun paddingHV(modifier: Modifier, horizontal: Float, vertical: Float) =
        modifier.hand { padding(horizontal = Dp(horizontal), vertical = Dp(vertical)) }
    @JvmStatic fun spacer(modifier: Modifier, composer: Any?) = Spacer(modifier)
}

object BoxHelper {
    @JvmStatic fun rememberBox(alignment: BoxAlignment, propagateMinConstraints: Boolean): measure.MeasurePolicy = boxPolicy
    @JvmStatic fun box(modifier: Modifier, composer: Any?, changed: Int) = Box(modifier)
}

object ColumnKt {
    @JvmStatic fun columnMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): ColumnMeasurePolicy = columnPolicy
}

object Arrangement2 {
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
}

class BoxScope private constructor() {
    fun align(modifier: Modifier, alignment: BoxAlignment) = modifier.hand { named("align", alignment.alignment) }

    companion object {
        @JvmField val INSTANCE = BoxScope()
    }
}
