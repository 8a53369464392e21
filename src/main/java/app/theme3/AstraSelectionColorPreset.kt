/*
 * Pairs an id and display name with one selectable accent color, looked up by id in
 * ThemeStore.selectColor.
 */
package app.theme3

import androidx.compose.ui.graphics.Color

data class AstraSelectionColorPreset(
    @JvmField val id: String,
    val name: String,
    val color: Color
)
