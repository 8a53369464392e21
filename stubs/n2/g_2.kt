// Optimiser name (stand-in): ContentScale's companion constants, a = Crop, b = Fit, e = FillBounds.
package n2

import androidx.compose.ui.layout.ContentScale

object g_2 {
    @JvmField val a = ContentScale.Crop
    @JvmField val b = ContentScale.Fit
    @JvmField val e = ContentScale.FillBounds
}
