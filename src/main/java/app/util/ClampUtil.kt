package app.util

import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the navigation. */
object ClampUtil {
    fun homeIcon() = ImageVector("Home")

    fun moviesIcon() = ImageVector("Movie")

    fun favoritesIcon() = ImageVector("Favorite")
}
