/*
 * Groups the six colors that ThemeStore.selectTheme copies into its state holders, under an id and
 * display name.
 */
package app.theme3

import androidx.compose.ui.graphics.Color

data class AstraThemePreset(
    @JvmField val id: String,
    val name: String,
    @get:JvmName("getAccent") val accent: Color,
    @get:JvmName("getAccent2") val accent2: Color,
    val background: Color,
    val panel: Color,
    val panel2: Color,
    val border: Color
)
