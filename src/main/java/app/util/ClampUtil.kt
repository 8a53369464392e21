package app.util

import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the navigation, and value clamping. */
object ClampUtil {
    fun homeIcon() = ImageVector("Home")

    fun moviesIcon() = ImageVector("Movie")

    fun favoritesIcon() = ImageVector("Favorite")

    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
