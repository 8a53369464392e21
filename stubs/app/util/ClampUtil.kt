// Hand-renamed name of a merged class of Material icon getters (served by the icons stand-in), as
// the navigation (MainNav) calls them.
package app.util

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Movie

object ClampUtil {
    fun homeIcon() = Icons.Filled.Home

    fun moviesIcon() = Icons.Filled.Movie

    fun favoritesIcon() = Icons.Filled.Favorite
}
