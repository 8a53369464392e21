// Hand-renamed names of Compose foundation's shapes, as lowered Kotlin names them.
package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

typealias RoundedShape = androidx.compose.ui.graphics.Shape

object RoundedShapes {
    @JvmStatic fun rounded(radius: Float): RoundedShape = RoundedCornerShape(Dp(radius))
    @JvmField val CIRCLE: RoundedShape = CircleShape
}
