/*
 * Converts dp settings into pixel geometry for an animated border while a Compose draw cache is
 * built, then returns SweepBorderDrawer as the per-frame draw block. progress is handed over as a
 * State and not read here, so its changes redraw without rebuilding this geometry.
 */
package app.ui

import android.graphics.Matrix
import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import kotlin.math.min

class GlowDrawer(
    private val strokeWidthDp: Float,
    private val cornerRadiusDp: Float,
    private val sweepMode: Boolean,
    private val primaryColor: Color,
    private val accentColor: Color,
    private val progress: State<Float>,
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(drawScope: CacheDrawScope): DrawResult {
        // Espessura mínima de 1.5dp
        val strokeWidth = (drawScope.density * strokeWidthDp).coerceAtLeast(drawScope.density * 1.5f)
        val glowWidth = strokeWidth * 2.8f
        // The radius is capped at half the shorter side: at density 2, 30dp is 60px, but a 100x40
        // box gives 20px.
        val radius = min(drawScope.density * cornerRadiusDp, drawScope.size.minDimension / 2f).coerceAtLeast(0f)
        val cornerRadius = CornerRadius(radius, radius)
        // Strokes straddle their path, so insetting by half a width and shrinking by a full one
        // keeps the base stroke inside the bounds: strokeWidth 3 on 100x40 gives a 97x37 rect at
        // (1.5, 1.5).
        val strokeInset = strokeWidth / 2f
        val borderSize = Size(
            (drawScope.size.width - strokeWidth).coerceAtLeast(1f),
            (drawScope.size.height - strokeWidth).coerceAtLeast(1f),
        )
        val centerX = (drawScope.size.width / 2f).coerceAtLeast(1f)
        val centerY = (drawScope.size.height / 2f).coerceAtLeast(1f)
        val sweepMatrix = Matrix()
        return drawScope.onDrawWithContent(
            SweepBorderDrawer(
                sweepMode,
                strokeInset,
                borderSize,
                cornerRadius,
                strokeWidth,
                sweepMatrix,
                centerX,
                centerY,
                primaryColor,
                accentColor,
                glowWidth,
                progress,
            )
        )
    }
}
