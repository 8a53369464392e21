// Optimiser name of merged Compose foundation statics (stand-in): e background(color, shape),
// d background(brush), g border(width, color, shape), i clickable (defaulted form), k a focus
// group, p rememberScrollState, q verticalScroll.
package s

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.named
import androidx.compose.ui.unit.Dp

object n_2 {
    @JvmStatic fun e(modifier: p1.p_2, color: Long, shape: Shape): p1.p_2 =
        modifier.background(Color(color.toULong()), shape) as p1.p_2

    @JvmStatic fun d(modifier: p1.p_2, brush: Brush): p1.p_2 = modifier.background(brush) as p1.p_2

    @JvmStatic fun g(modifier: p1.p_2, width: Float, color: Long, shape: Shape): p1.p_2 =
        modifier.border(Dp(width), Color(color.toULong()), shape) as p1.p_2

    /**
     * Here mask, interactionSource and enabled are ignored, so the click always fires, whereas
     * Compose's clickable ignores clicks when enabled is false.
     */
    @JvmStatic fun i(mask: Int, interactionSource: Any?, onClick: Function0<Any?>, modifier: p1.p_2, enabled: Boolean): p1.p_2 =
        modifier.clickable { onClick() } as p1.p_2

    @JvmStatic fun k(modifier: p1.p_2): p1.p_2 = modifier.named("focusGroup") as p1.p_2

    @JvmStatic fun p(composer: Any?): ScrollState = rememberScrollState()

    @JvmStatic fun q(modifier: p1.p_2, state: ScrollState, enabled: Boolean): p1.p_2 = modifier.verticalScroll(state) as p1.p_2
}
