package theme

/** The settings screen's name for a font preset. */
typealias FontOption = app.theme3.AstraFontPreset
