package theme

import androidx.compose.ui.graphics.Color
import app.theme3.ThemeStore

// The player screens' names for the current theme's colours; ThemeStore holds them.

val TextPrimary: Color get() = ThemeStore.textColor

val TextMuted: Color get() = ThemeStore.mutedColor

/** The theme's main colour: panel borders and the start of the EPG progress gradient. */
fun primaryColor(): Color = ThemeStore.accent

/** The theme's second colour: highlights, the end of the EPG progress gradient. */
fun accentColor(): Color = ThemeStore.accent2

/** The second screen's border while it has the sound. */
val AccentColor: Color get() = ThemeStore.accent2

fun panelColor(): Color = ThemeStore.panel

/** Whether the theme's main colour is light, so text set on it must be dark. */
fun isLightTheme(): Boolean {
    val accent = ThemeStore.accent
    return 0.2126f * accent.red + 0.7152f * accent.green + 0.0722f * accent.blue > 0.5f
}
