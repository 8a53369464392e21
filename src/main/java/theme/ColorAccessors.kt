package theme

import app.theme3.ThemeStore

/** Whether the theme's main colour is light, so text set on it must be dark. */
fun isLightTheme(): Boolean {
    val accent = ThemeStore.accent
    return 0.2126f * accent.red + 0.7152f * accent.green + 0.0722f * accent.blue > 0.5f
}
