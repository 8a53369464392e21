/*
 * Draws an animated border over a composable's content each frame, using geometry fixed by
 * GlowDrawer and a progress State read here at draw time. In sweep mode it draws a dark base track
 * and then a rotating sweep gradient in three passes. Otherwise a slanted linear gradient band
 * slides across the border in two passes.
 */
package app.ui

import android.graphics.Matrix
import android.graphics.SweepGradient
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class SweepBorderDrawer(
    private val sweepMode: Boolean,
    private val strokeInset: Float,
    private val borderSize: Size,
    private val cornerRadius: CornerRadius,
    private val strokeWidth: Float,
    private val sweepMatrix: Matrix,
    private val centerX: Float,
    private val centerY: Float,
    private val primaryColor: Color,
    private val accentColor: Color,
    private val glowWidth: Float,
    private val progress: State<Float>,
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        // Content is drawn first so the border lies on top of it.
        drawScope.drawContent()
        if (sweepMode) {
            drawScope.drawRoundRect(
                color = Color(0xFF282E3D),
                topLeft = Offset(strokeInset, strokeInset),
                size = borderSize,
                cornerRadius = cornerRadius,
                style = Stroke(width = strokeWidth * 0.9f),
            )
            // Gradiente circular girando conforme o progresso da animação
            sweepMatrix.reset()
            // Progress maps to degrees, so 0.25 gives a quarter turn. Rotating before translating
            // spins the gradient around the shader's origin at (0, 0) and then moves that pivot to
            // the box centre.
            sweepMatrix.postRotate(progress.value * 360.0f)
            sweepMatrix.postTranslate(centerX, centerY)
            val shader = SweepGradient(0.0f, 0.0f, GlowSweepColors, GlowSweepStops)
            shader.setLocalMatrix(sweepMatrix)
            val brush = ShaderBrush(shader)
            // Passes go from wide and faint to narrow and opaque. With strokeWidth 3 they are
            // 11.4px at alpha 0.16, 6.3px at 0.34 and 3.45px at full alpha, layering into a soft
            // glow.
            drawScope.drawRoundRect(
                brush = brush,
                topLeft = Offset(strokeInset, strokeInset),
                size = borderSize,
                cornerRadius = cornerRadius,
                alpha = 0.16f,
                style = Stroke(width = strokeWidth * 3.8f),
            )
            drawScope.drawRoundRect(
                brush = brush,
                topLeft = Offset(strokeInset, strokeInset),
                size = borderSize,
                cornerRadius = cornerRadius,
                alpha = 0.34f,
                style = Stroke(width = strokeWidth * 2.1f),
            )
            drawScope.drawRoundRect(
                brush = brush,
                topLeft = Offset(strokeInset, strokeInset),
                size = borderSize,
                cornerRadius = cornerRadius,
                style = Stroke(width = strokeWidth * 1.15f),
            )
        } else {
            // Faixa de brilho linear que atravessa a borda
            val offsetX = (drawScope.size.width + 840.0f) * progress.value + -420.0f
            // The band start runs from -420px at progress 0 to width plus 420px at progress 1. For
            // a 100px width, progress 0.5 gives 940 * 0.5 - 420 = 50. The end lies 480px further
            // right and at the bottom edge, so the band slants.
            val brush = Brush.linearGradient(
                colors = listOf(
                    Color(0xFF6D28D9),
                    primaryColor,
                    accentColor,
                    Color(0xFFF5E9FF),
                    primaryColor,
                ),
                start = Offset(offsetX, 0.0f),
                end = Offset(offsetX + 480.0f, drawScope.size.height),
            )
            // This glow pass uses glowWidth, 2.8 times the stroke, at alpha 0.28, and the next
            // pass draws the crisp border over it.
            drawScope.drawRoundRect(
                brush = brush,
                topLeft = Offset(strokeInset, strokeInset),
                size = borderSize,
                cornerRadius = cornerRadius,
                alpha = 0.28f,
                style = Stroke(width = glowWidth),
            )
            drawScope.drawRoundRect(
                brush = brush,
                topLeft = Offset(strokeInset, strokeInset),
                size = borderSize,
                cornerRadius = cornerRadius,
                style = Stroke(width = strokeWidth),
            )
        }
    }
}
