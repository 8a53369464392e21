package theme

/** The settings screen's name for a theme preset. */
typealias ThemeOption = app.theme3.AstraThemePreset
