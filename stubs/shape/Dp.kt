// Hand-renamed name of Compose foundation's RoundedCornerShape(size) (stand-in; see
// androidx/compose/foundation/shape), as the card lambdas in app/ui make their rounded shapes.
package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

object Dp {
    @JvmStatic fun of(size: Float): Shape = RoundedCornerShape(androidx.compose.ui.unit.Dp(size))
}
