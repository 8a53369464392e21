// Stand-in for Compose UI's vector images: an ImageVector keeps its name; path data is taken and
// dropped (nothing is drawn). Icon getters create c2.f_2, the optimiser's name for this class, so
// that one object passes under both names.
package androidx.compose.ui.graphics.vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp

open class ImageVector(val name: String) {
    override fun equals(other: Any?) = other is ImageVector && other.name == name
    override fun hashCode() = name.hashCode()
    override fun toString() = name

    class Builder(
        private val name: String = "",
        defaultWidth: Dp = Dp(24f),
        defaultHeight: Dp = Dp(24f),
        viewportWidth: Float = 24f,
        viewportHeight: Float = 24f,
        autoMirror: Boolean = false,
    ) {
        fun build() = ImageVector(name)
    }
}

/** Takes a path's commands; they shape nothing here. */
class PathBuilder {
    fun moveTo(x: Float, y: Float) {}
    fun lineTo(x: Float, y: Float) {}
    fun lineToRelative(dx: Float, dy: Float) {}
    fun horizontalLineToRelative(dx: Float) {}
    fun verticalLineToRelative(dy: Float) {}
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {}
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {}
    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) {}
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) {}
    fun close() {}
}

fun ImageVector.Builder.path(
    fill: Brush? = null,
    fillAlpha: Float = 1f,
    stroke: Brush? = null,
    strokeAlpha: Float = 1f,
    strokeLineWidth: Float = 0f,
    pathBuilder: PathBuilder.() -> Unit,
): ImageVector.Builder = apply { PathBuilder().pathBuilder() }
