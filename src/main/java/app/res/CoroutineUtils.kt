/*
 * Supplies the radio, search and settings icons, calling ImageVector with the icon's name anew on
 * every call.
 */
package app.res

import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the navigation. */
object CoroutineUtils {
    fun radioIcon() = ImageVector("Radio")

    fun searchIcon() = ImageVector("Search")

    fun settingsIcon() = ImageVector("Settings")
}
