package app.theme3

/**
 * Selectable font. The url is null for the roboto entry.
 */
data class AstraFontPreset(
    @JvmField val id: String,
    val name: String,
    val url: String?
)
