package theme

import androidx.compose.ui.graphics.Color
import app.theme3.AstraFontPreset
import app.theme3.AstraSelectionColorPreset
import app.theme3.AstraThemePreset
import app.theme3.ThemeStore

/** The settings screen's name for the app's theme: the current palette and the preset lists, from ThemeStore. */
object AstraTheme {
    val isNebula: Boolean get() = ThemeStore.isNebulaTheme
    val textPrimary: Color get() = ThemeStore.textPrimary
    val textSecondary: Color get() = ThemeStore.textSecondary
    val textMuted: Color get() = ThemeStore.textMuted
    val fieldBackground: Color get() = ThemeStore.fieldBackground
    val themes: List<AstraThemePreset> get() = ThemeStore.themes
    val fonts: List<AstraFontPreset> get() = ThemeStore.fonts
    val selectionColors: List<AstraSelectionColorPreset> get() = ThemeStore.selectionColors
}
