package theme

/** The settings screen's name for a selection colour preset. */
typealias SelectionColorOption = app.theme3.AstraSelectionColorPreset
