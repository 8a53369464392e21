package app.theme

import androidx.compose.ui.graphics.Color
import app.theme3.ThemeStore

/**
 * The palette under the names the shared composables read it by. Every colour is ThemeStore's, so
 * a theme change reaches these readers too.
 */
object AppColors {
    val accent: Color get() = ThemeStore.accent
    val surface: Color get() = ThemeStore.panel
    val textPrimary: Color get() = ThemeStore.textColor
    val textMuted: Color get() = ThemeStore.mutedColor
}
