// Stand-in for Compose UI's draw scope: the receiver of drawing blocks; its drawing calls do
// nothing (the stand-in does not draw).
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density

/**
 * The drawing calls have empty bodies, so draw blocks run but paint nothing, where Compose's
 * DrawScope draws onto a canvas.
 */
open class DrawStyle

class Stroke(val width: Float = 0f, val miter: Float = 4f, val cap: androidx.compose.ui.graphics.StrokeCap = androidx.compose.ui.graphics.StrokeCap.Butt) : DrawStyle()

object Fill : DrawStyle()

open class DrawScope(density: Float, val size: Size) : Density(density) {
    fun drawRoundRect(
        brush: Brush,
        topLeft: Offset = Offset.Zero,
        size: Size = this.size,
        cornerRadius: CornerRadius = CornerRadius.Zero,
        alpha: Float = 1f,
        style: DrawStyle = Fill,
    ) {}

    fun drawRoundRect(
        color: Color,
        topLeft: Offset = Offset.Zero,
        size: Size = this.size,
        cornerRadius: CornerRadius = CornerRadius.Zero,
        style: DrawStyle = Fill,
        alpha: Float = 1f,
    ) {}

    fun drawRect(color: Color, topLeft: Offset = Offset.Zero, size: Size = this.size, alpha: Float = 1f, style: DrawStyle = Fill) {}

    fun drawRect(brush: Brush, topLeft: Offset = Offset.Zero, size: Size = this.size, alpha: Float = 1f, style: DrawStyle = Fill) {}

    fun drawLine(
        color: Color,
        start: Offset,
        end: Offset,
        strokeWidth: Float = 0f,
        cap: androidx.compose.ui.graphics.StrokeCap = androidx.compose.ui.graphics.StrokeCap.Butt,
        alpha: Float = 1f,
    ) {}

    fun drawCircle(color: Color, radius: Float = size.minDimension / 2f, center: Offset = Offset(size.width / 2f, size.height / 2f), alpha: Float = 1f, style: DrawStyle = Fill) {}

    fun drawPath(path: androidx.compose.ui.graphics.Path, color: Color, alpha: Float = 1f, style: DrawStyle = Fill) {}
}
