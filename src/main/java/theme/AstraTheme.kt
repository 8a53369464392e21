package theme

/** The settings screen's name for the app's theme store: the current palette and the preset lists. */
typealias AstraTheme = app.theme3.ThemeStore
