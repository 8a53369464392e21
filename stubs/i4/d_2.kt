// Optimiser name of Compose UI's TextUnit helpers (stand-in): E is Int.sp, D Double.sp, both
// as the packed long lowered code holds.
package i4

import androidx.compose.ui.unit.sp

object d_2 {
    @JvmStatic fun E(value: Int): Long = value.sp.packedValue
    @JvmStatic fun D(value: Double): Long = value.sp.packedValue
}
