// Hand-renamed name of Compose foundation's background and border modifiers (stand-in; see
// androidx/compose/foundation), as the card lambdas in app/ui call them: colours are packed longs,
// a shape is any Shape.
package background

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import modifier.Modifier

object BackgroundKt {
    @JvmStatic fun backgroundWithShape(modifier: Modifier, color: Long, shape: Any?): Modifier =
        modifier.background(Color(color.toULong()), shape as Shape) as Modifier
    @JvmStatic fun border(modifier: Modifier, width: Float, color: Long, shape: Any?): Modifier =
        modifier.border(Dp(width), Color(color.toULong()), shape as Shape) as Modifier
    @JvmStatic fun backgroundBrush(modifier: Modifier, brush: Any?): Modifier = modifier.background(brush as Brush) as Modifier
}
