// Optimiser name of Compose UI's Alignment.Companion constants (stand-in), d..r in the real
// declaration order: TopStart .. BottomEnd, Top, CenterVertically, Bottom, Start,
// CenterHorizontally, End. g_2, f_2 and e_2 are Alignment, Alignment.Vertical and
// Alignment.Horizontal under the names lowered code declares them as.
package p1

import androidx.compose.ui.Alignment

interface g_2 : Alignment
interface f_2 : Alignment.Vertical
interface e_2 : Alignment.Horizontal

object b_2 {
    @JvmField val d: g_2 = Alignment.TopStart as g_2
    @JvmField val e: g_2 = Alignment.TopCenter as g_2
    @JvmField val f: g_2 = Alignment.TopEnd as g_2
    @JvmField val g: g_2 = Alignment.CenterStart as g_2
    @JvmField val h: g_2 = Alignment.Center as g_2
    @JvmField val i: g_2 = Alignment.CenterEnd as g_2
    @JvmField val j: g_2 = Alignment.BottomStart as g_2
    @JvmField val k: g_2 = Alignment.BottomCenter as g_2
    @JvmField val l: g_2 = Alignment.BottomEnd as g_2
    @JvmField val m: f_2 = Alignment.Top as f_2
    @JvmField val n: f_2 = Alignment.CenterVertically as f_2
    @JvmField val o: f_2 = Alignment.Bottom as f_2
    @JvmField val p: e_2 = Alignment.Start as e_2
    @JvmField val q: e_2 = Alignment.CenterHorizontally as e_2
    @JvmField val r: e_2 = Alignment.End as e_2
}
