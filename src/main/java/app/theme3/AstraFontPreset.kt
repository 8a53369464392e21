package app.theme3

import androidx.compose.ui.text.font.FontFamily

/**
 * Selectable font. The url is null for the roboto entry.
 */
data class AstraFontPreset(
    @JvmField val id: String,
    val name: String,
    val url: String?
) {
    /** The family the font is shown in: the downloaded one once cached, else the default. */
    val fontFamily: FontFamily get() = FontLoader.fontCache[id] ?: FontFamily.Default
}
