// Optimiser names of Compose foundation-layout's size modifiers (stand-in): c is fillMaxSize,
// d fillMaxWidth(fraction), a fillMaxHeight(fraction), f height, l width, i size, m size(w, h),
// n widthIn(max) on a fresh modifier. z_2 is the type of the fill elements.
package y

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

interface z_2 : p1.p_2

private class Fill(private val inner: Modifier) : z_2 {
    override fun elements() = inner.elements()
    override fun toString() = inner.toString()
}

object w0_2 {
    @JvmField val c: z_2 = Fill(Modifier.fillMaxSize())
    @JvmStatic fun d(modifier: p1.p_2, fraction: Float): p1.p_2 = modifier.fillMaxWidth(fraction) as p1.p_2
    @JvmStatic fun a(modifier: p1.p_2, fraction: Float): p1.p_2 = modifier.fillMaxHeight(fraction) as p1.p_2
    @JvmStatic fun f(modifier: p1.p_2, height: Float): p1.p_2 = modifier.height(Dp(height)) as p1.p_2
    @JvmStatic fun l(modifier: p1.p_2, width: Float): p1.p_2 = modifier.width(Dp(width)) as p1.p_2
    @JvmStatic fun i(modifier: p1.p_2, size: Float): p1.p_2 = modifier.size(Dp(size)) as p1.p_2
    @JvmStatic fun m(modifier: p1.p_2, width: Float, height: Float): p1.p_2 = modifier.size(Dp(width), Dp(height)) as p1.p_2
    @JvmStatic fun n(max: Float): p1.p_2 = Modifier.widthIn(max = Dp(max)) as p1.p_2
}
