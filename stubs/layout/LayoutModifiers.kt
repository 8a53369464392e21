// Hand-renamed names of Compose foundation-layout, as lowered Kotlin names them: size and padding
// modifiers, the spacer and box, the row, column and box measure policies, arrangements, the
// weight element and BoxScope's align.
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.named
import androidx.compose.ui.unit.Dp

typealias WeightModifier = RowColumnWeight

object SizeModifiers {
    @JvmField val FILL_MAX_SIZE: Modifier = Modifier.fillMaxSize()
    @JvmStatic fun size(modifier: Modifier, size: Float) = modifier.size(Dp(size))
    @JvmStatic fun width(modifier: Modifier, width: Float) = modifier.width(Dp(width))
    @JvmStatic fun height(modifier: Modifier, height: Float) = modifier.height(Dp(height))
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)
}

object LayoutHelpers {
    @JvmStatic fun padding(modifier: Modifier, all: Float) = modifier.padding(Dp(all))
    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(Dp(horizontal), Dp(vertical))
    /** padding(horizontal, vertical) with the arguments the mask names left at 0. */
    @JvmStatic fun paddingDefault(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) =
        modifier.padding(Dp(if (mask and 1 != 0) 0f else horizontal), Dp(if (mask and 2 != 0) 0f else vertical))
    @JvmStatic fun spacer(modifier: Modifier, composer: Any?) = Spacer(modifier)
}

object RowPolicies {
    @JvmStatic fun rowPolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): n2.p0_2 = y.s0.a(arrangement, alignment, composer, changed)
}

object ColumnPolicies {
    @JvmStatic fun columnPolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): n2.p0_2 = y.t_2.a(arrangement, alignment, composer, changed)
}

object BoxLayouts {
    @JvmStatic fun boxPolicy(alignment: Any?, propagateMinConstraints: Boolean): n2.p0_2 = y.m_2.d(alignment, propagateMinConstraints)
    /**
     * Composer and changed are ignored in this stub, whereas Compose's Box emits its node into the
     * given composer and uses changed to skip.
     */
    @JvmStatic fun box(modifier: Modifier, composer: Any?, changed: Int) = Box(modifier)
}

class BoxScopeImpl private constructor() {
    companion object {
        @JvmField val INSTANCE = BoxScopeImpl()
    }

    /**
     * This stub only tags the modifier with a named element holding the alignment, whereas
     * Compose's BoxScope.align adds child data that Box's measure policy reads.
     */
    fun align(modifier: Modifier, alignment: Any?): Modifier = modifier.named("align", alignment)
}

object Arrangements {
    @JvmField val ROW_START = Arrangement.Start
    @JvmField val COLUMN_TOP = Arrangement.Top
    @JvmField val SPACE_BETWEEN = Arrangement.SpaceBetween
}
