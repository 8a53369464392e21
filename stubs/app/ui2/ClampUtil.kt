// Hand-renamed name of a merged library class, as the gesture overlay (SportsOverlayLambda) and the
// font-size setting (ChannelSettingsHandler) call it: Kotlin's coerceIn (served for real), the
// Material volume icon's getter and the brightness icon's cached instance.
package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.ui.graphics.vector.ImageVector

object ClampUtil {
    /** The brightness icon, built by its first caller and kept here. */
    @JvmField var brightnessIcon: ImageVector? = null

    @JvmStatic fun volumeIcon(): ImageVector = Icons.AutoMirrored.Filled.VolumeUp

    @JvmStatic fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    @JvmStatic fun clampInt(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}
