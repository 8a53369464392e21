package app.ui2

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.materialIcon

/** The clamps, and the cached gesture icons. */
object ClampUtil {
    /** The brightness gesture's icon, made on the first use. */
    @JvmField var brightnessIcon: ImageVector? = null

    private val volume by lazy { materialIcon("AutoMirrored.Filled.VolumeUp") }

    @JvmStatic fun volumeIcon(): ImageVector = volume

    @JvmStatic fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    @JvmStatic fun clampInt(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}
