// Optimiser name of Compose foundation-layout's Arrangement (stand-in): a Start, b Top,
// c Center, e SpaceBetween, g spacedBy; d_2 is Arrangement.HorizontalOrVertical, what g gives.
package y

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

object g_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Vertical = Arrangement.Top
    @JvmField val c: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmStatic fun g(space: Float): d_2 = Spaced(Arrangement.spacedBy(Dp(space)))
}

interface d_2 : Arrangement.HorizontalOrVertical

private class Spaced(private val arrangement: Arrangement.HorizontalOrVertical) : d_2 {
    override fun toString() = arrangement.toString()
}
