/*
 * Supplies the sports, series, reload and rotate icons, calling ImageVector with the icon's name
 * anew on every call, with nothing cached.
 */
package app.res

import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the navigation. */
object PainterResources {
    fun sportsIcon() = ImageVector("SportsSoccer")

    fun seriesIcon() = ImageVector("VideoLibrary")

    fun reloadIcon() = ImageVector("Refresh")

    fun rotateIcon() = ImageVector("ScreenRotation")
}
