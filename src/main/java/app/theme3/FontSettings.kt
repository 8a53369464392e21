/*
 * Holds the fixed list of font presets and the selected font id as Compose state.
 * ThemeStore.ThemeContent reads the id, finds the matching preset and uses that id as the key into
 * FontLoader.fontCache, so changing the selection recomposes the theme with the new font once it
 * is cached.
 */
package app.theme3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FontSettings {
    /**
     * Ids here are the keys into FontLoader.fontCache; "roboto" has a null url and is both the
     * startup selection and the fallback id.
     */
    val fontPresets = listOf(
        AstraFontPreset("roboto", "Roboto", null),
        AstraFontPreset(
            "inter",
            "Inter",
            "https://raw.githubusercontent.com/google/fonts/main/ofl/inter/Inter%5Bopsz%2Cwght%5D.ttf"
        ),
        AstraFontPreset(
            "manrope",
            "Manrope",
            "https://raw.githubusercontent.com/google/fonts/main/ofl/manrope/Manrope%5Bwght%5D.ttf"
        ),
        AstraFontPreset(
            "montserrat",
            "Montserrat",
            "https://raw.githubusercontent.com/google/fonts/main/ofl/montserrat/Montserrat%5Bwght%5D.ttf"
        ),
        AstraFontPreset(
            "poppins",
            "Poppins",
            "https://raw.githubusercontent.com/google/fonts/main/ofl/poppins/Poppins-Regular.ttf"
        ),
        AstraFontPreset(
            "dm_sans",
            "DM Sans",
            "https://raw.githubusercontent.com/google/fonts/main/ofl/dmsans/DMSans%5Bopsz%2Cwght%5D.ttf"
        ),
        AstraFontPreset(
            "nunito_sans",
            "Nunito Sans",
            "https://raw.githubusercontent.com/google/fonts/main/ofl/nunitosans/NunitoSans%5BYTLC%2Copsz%2Cwdth%2Cwght%5D.ttf"
        ),
        AstraFontPreset(
            "open_sans",
            "Open Sans",
            "https://raw.githubusercontent.com/google/fonts/main/ofl/opensans/OpenSans%5Bwdth%2Cwght%5D.ttf"
        )
    )

    /**
     * Reading value inside a composable subscribes it, so selectFont triggers recomposition of
     * ThemeContent.
     */
    val selectedFont: MutableState<String> = mutableStateOf("roboto")

    @JvmStatic
    fun selectFont(fontId: String) {
        // A known id is stored as given; an unknown one, such as "arial", stores "roboto", so
        // selectedFont always names a preset.
        selectedFont.value = fontPresets.firstOrNull { it.id == fontId }?.id ?: "roboto"
    }
}
