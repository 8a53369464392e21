// Optimiser name of merged Compose foundation-layout statics (stand-in): k padding(all),
// l padding(horizontal, vertical), m and o the defaulted padding forms (the last Int is the mask
// of arguments left at 0), c a defaulted PaddingValues, j offset, d Spacer, a Box with content.
package y

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.emitLayout
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object a_2 {
    private fun masked(value: Float, mask: Int, bit: Int) = Dp(if (mask and bit != 0) 0f else value)

    @JvmStatic fun k(modifier: p1.p_2, all: Float): p1.p_2 = modifier.padding(Dp(all)) as p1.p_2
    @JvmStatic fun l(modifier: p1.p_2, horizontal: Float, vertical: Float): p1.p_2 =
        modifier.padding(horizontal = Dp(horizontal), vertical = Dp(vertical)) as p1.p_2
    @JvmStatic fun m(modifier: p1.p_2, horizontal: Float, vertical: Float, mask: Int): p1.p_2 =
        modifier.padding(horizontal = masked(horizontal, mask, 1), vertical = masked(vertical, mask, 2)) as p1.p_2
    @JvmStatic fun o(modifier: p1.p_2, start: Float, top: Float, end: Float, bottom: Float, mask: Int): p1.p_2 =
        modifier.padding(masked(start, mask, 1), masked(top, mask, 2), masked(end, mask, 4), masked(bottom, mask, 8)) as p1.p_2
    /** padding with start left out: top, end, bottom (the mask keeps its start bit). */
    @JvmStatic fun o(modifier: p1.p_2, top: Float, end: Float, bottom: Float, mask: Int): p1.p_2 = o(modifier, 0f, top, end, bottom, mask or 1)
    @JvmStatic fun c(start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        PaddingValues(masked(start, mask, 1), masked(top, mask, 2), masked(end, mask, 4), masked(bottom, mask, 8))
    @JvmStatic fun j(x: Float, y: Float): p1.p_2 = Modifier.offset(Dp(x), Dp(y)) as p1.p_2
    @JvmStatic fun d(modifier: p1.p_2, composer: Any?) = Spacer(modifier)

    /** Box(modifier, contentAlignment, propagateMinConstraints, content) in lowered form. */
    @JvmStatic
    fun a(modifier: p1.p_2?, alignment: Any?, propagateMinConstraints: Boolean, content: Function3<Any?, Any?, Any?, Any?>, composer: Any?, changed: Int, default: Int) {
        emitLayout("Box", modifier ?: Modifier) { content.invoke(object : BoxScope {}, composer, 0) }
    }
}
