// Optimiser names of Compose foundation's shapes (stand-in): e_2.a(dp) is RoundedCornerShape,
// the field e_2.a CircleShape; d_2 the rounded shape type lowered code declares.
package e0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

interface d_2 : androidx.compose.ui.graphics.Shape

object e_2 {
    @JvmField val a: d_2 = CircleShape
    @JvmStatic fun a(radius: Float): d_2 = RoundedCornerShape(Dp(radius))
}
