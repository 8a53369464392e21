// Hand-renamed names of Compose foundation-layout, as the sports overlay hub names them under an
// app. prefix: box and column measure policies, arrangements, sizes, padding, the spacer and the
// column child's align element.
package app.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.ui.named

object BoxHelper {
    @JvmStatic fun boxMeasurePolicy(alignment: Any?, propagateMinConstraints: Boolean): n2.p0_2 = y.m_2.d(alignment, propagateMinConstraints)
}

object ColumnKt {
    @JvmStatic fun columnMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): n2.p0_2 = y.t_2.a(arrangement, alignment, composer, changed)
}

object Arrangement {
    @JvmField val top: androidx.compose.foundation.layout.Arrangement.Vertical = y.g_2.b
    @JvmStatic fun spacedBy(space: Float) = y.g_2.g(space)
}

object Sizes {
    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = y.w0_2.l(modifier as p1.p_2, width)
    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = y.w0_2.f(modifier as p1.p_2, height)
    @JvmStatic fun fillFraction(modifier: Modifier, fraction: Float): Modifier = y.w0_2.d(modifier as p1.p_2, fraction)
    @JvmStatic fun widthModifier(max: Float): Modifier = y.w0_2.n(max)
}

object Layouts {
    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = y.a_2.k(modifier as p1.p_2, all)
    @JvmStatic fun spacer(modifier: Modifier, composer: Any?) = Spacer(modifier)
}

/** ColumnScope.align's element: the child's horizontal alignment in its column. */
class AlignElement(alignment: Any?) : Modifier by Modifier.named("align", alignment)
