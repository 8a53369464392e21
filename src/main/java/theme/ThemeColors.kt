package theme

import androidx.compose.ui.graphics.Color
import app.theme3.ThemeStore

// The theme's colours under the names the screens import; they read ThemeStore, so a screen
// that reads one follows the selected theme.

val Accent: Color get() = ThemeStore.accent

val MutedText: Color get() = ThemeStore.mutedColor

/** The background of text fields, as the source form draws its fields. */
val FieldBackground: Color get() = ThemeStore.panel2
