/*
 * Keeps the selectable accent colors and themes, mirrors the chosen theme's colors into separate
 * Compose states, and wraps UI content in a TV Material theme built from those states and the
 * selected font. selectTheme and selectColor write the states; the getters and ThemeContent read
 * them, so composables that read them recompose when a selection changes. ThemeContent also
 * watches FontLoader.fontCache, so a font cached after the theme is shown replaces the default
 * without another selection.
 */
package app.theme3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.tv.material3.LocalTextStyle
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Typography
import androidx.tv.material3.darkColorScheme

object ThemeStore {
    /**
     * The first entry is the startup selection color and the fallback for ids selectColor does not
     * know.
     */
    val colorPresets = listOf(
        AstraSelectionColorPreset("astra", "Roxo Astra", Color(0xFF9C5BFF)),
        AstraSelectionColorPreset("blue", "Azul", Color(0xFF2F80FF)),
        AstraSelectionColorPreset("cyan", "Ciano", Color(0xFF00C8E8)),
        AstraSelectionColorPreset("green", "Verde", Color(0xFF27D17F)),
        AstraSelectionColorPreset("yellow", "Amarelo", Color(0xFFFFCC45)),
        AstraSelectionColorPreset("orange", "Laranja", Color(0xFFFF8A3D)),
        AstraSelectionColorPreset("red", "Vermelho", Color(0xFFFF536A)),
        AstraSelectionColorPreset("pink", "Rosa", Color(0xFFFF5CC8)),
        AstraSelectionColorPreset("white", "Branco", Color(0xFFF3F6FA))
    )

    /**
     * The first entry is the startup theme and the fallback for unknown ids; isNebulaTheme
     * compares against the literal "nebula", so that id must stay as written.
     */
    val themePresets = listOf(
        AstraThemePreset(
            id = "astra_default",
            name = "Astra • Padrão",
            accent = Color(0xFF9C5BFF),
            accent2 = Color(0xFFE36FFF),
            background = Color(0xFF020711),
            panel = Color(0xFF07101D),
            panel2 = Color(0xFF0A1424),
            border = Color(0xFF2A1F46)
        ),
        AstraThemePreset(
            id = "nebula",
            name = "Nebula",
            accent = Color(0xFFE5BE67),
            accent2 = Color(0xFFDCE3EE),
            background = Color(0xFF08090D),
            panel = Color(0xFF101218),
            panel2 = Color(0xFF161922),
            border = Color(0xFF2B2F3B)
        )
    )

    /**
     * Every state starts from the first theme's values, the same ones selectTheme would set for
     * it, so no call is needed at startup.
     */
    val selectedTheme: MutableState<String> = mutableStateOf(themePresets.first().id)
    val backgroundState = mutableStateOf(themePresets.first().background)
    val panelState = mutableStateOf(themePresets.first().panel)
    val panel2State = mutableStateOf(themePresets.first().panel2)
    val borderState = mutableStateOf(themePresets.first().border)
    val accentState = mutableStateOf(themePresets.first().accent)
    val accent2State = mutableStateOf(themePresets.first().accent2)
    val selectedColorState: MutableState<Color> = mutableStateOf(colorPresets.first().color)

    /**
     * These getters read the state on each access and are exposed to Java as static getAccent(),
     * getPanel() and so on.
     */
    @get:JvmName("getAccent") @JvmStatic val accent: Color get() = accentState.value
    @get:JvmName("getAccent2") @JvmStatic val accent2: Color get() = accent2State.value
    @get:JvmName("getPanel") @JvmStatic val panel: Color get() = panelState.value
    @get:JvmName("getPanel2") @JvmStatic val panel2: Color get() = panel2State.value
    /**
     * Text and muted colors are fixed for all themes and do not come from the presets.
     */
    @get:JvmName("getTextColor") @JvmStatic val textColor = Color(0xFFF3F6FA)
    @get:JvmName("getMutedColor") @JvmStatic val mutedColor = Color(0xFF9AA7B8)
    val errorColor = Color(0xFFE9344F)
    /** The live badge's fill, packed as the card lambdas read it: the error red. */
    @JvmField val liveBadgeColor: Long = errorColor.value.toLong()
    /**
     * The selection color is independent of the theme: selectColor changes only this, and
     * selectTheme leaves it as it was.
     */
    @get:JvmName("getSelectedColor") @JvmStatic val selectedColor: Color get() = selectedColorState.value
    val highlightColor = Color(0xFFFFB827)

    /**
     * True only while the stored theme id is exactly "nebula"; it reads state, so composables
     * using it follow theme changes.
     */
    val isNebulaTheme: Boolean
        get() = selectedTheme.value == "nebula"

    @JvmStatic
    fun selectColor(colorId: String) {
        // An unknown id falls back to the first preset, "astra".
        val preset = colorPresets.firstOrNull { it.id == colorId } ?: colorPresets.first()
        selectedColorState.value = preset.color
    }

    @JvmStatic
    fun selectTheme(themeId: String) {
        // An unknown id falls back to the first theme; the id and all six color states are written
        // from the same preset so they never mix two themes.
        val item = themePresets.firstOrNull { it.id == themeId } ?: themePresets.first()
        selectedTheme.value = item.id
        backgroundState.value = item.background
        panelState.value = item.panel
        panel2State.value = item.panel2
        borderState.value = item.border
        accentState.value = item.accent
        accent2State.value = item.accent2
    }

    @Composable
    fun ThemeContent(content: @Composable () -> Unit) {
        // The application context is used as a produceState key, so the key stays the same when
        // the calling Activity changes.
        val context = LocalContext.current.applicationContext
        val fontId = FontSettings.selectedFont.value
        // selectFont already keeps the id valid; this fallback covers an id written to
        // selectedFont directly.
        val preset = FontSettings.fontPresets.firstOrNull { it.id == fontId } ?: FontSettings.fontPresets.first()
        // Starts with the default font and switches once the preset's font is available
        val font by produceState<FontFamily>(FontFamily.Default, preset.id, context) {
            // The cache is a state map, so a font cached after this starts is picked up too.
            snapshotFlow { FontLoader.fontCache[preset.id] }.collect { cached -> cached?.let { value = it } }
        }

        // Library default styles; each of the 15 below is copied with only fontFamily replaced,
        // keeping sizes and weights.
        val defaultTypography = Typography()
        // Primary, secondary, background and surface follow the current theme states; onPrimary is
        // always white and text uses the fixed textColor.
        MaterialTheme(
            colorScheme = darkColorScheme(
                primary = accent,
                onPrimary = Color.White,
                secondary = accent2,
                background = backgroundState.value,
                onBackground = textColor,
                surface = panel,
                onSurface = textColor
            ),
            typography = Typography(
                displayLarge = defaultTypography.displayLarge.copy(fontFamily = font),
                displayMedium = defaultTypography.displayMedium.copy(fontFamily = font),
                displaySmall = defaultTypography.displaySmall.copy(fontFamily = font),
                headlineLarge = defaultTypography.headlineLarge.copy(fontFamily = font),
                headlineMedium = defaultTypography.headlineMedium.copy(fontFamily = font),
                headlineSmall = defaultTypography.headlineSmall.copy(fontFamily = font),
                titleLarge = defaultTypography.titleLarge.copy(fontFamily = font),
                titleMedium = defaultTypography.titleMedium.copy(fontFamily = font),
                titleSmall = defaultTypography.titleSmall.copy(fontFamily = font),
                bodyLarge = defaultTypography.bodyLarge.copy(fontFamily = font),
                bodyMedium = defaultTypography.bodyMedium.copy(fontFamily = font),
                bodySmall = defaultTypography.bodySmall.copy(fontFamily = font),
                labelLarge = defaultTypography.labelLarge.copy(fontFamily = font),
                labelMedium = defaultTypography.labelMedium.copy(fontFamily = font),
                labelSmall = defaultTypography.labelSmall.copy(fontFamily = font)
            )
        ) {
            // Text that takes its style from LocalTextStyle rather than a typography entry also
            // gets the selected font.
            CompositionLocalProvider(LocalTextStyle provides TextStyle(fontFamily = font)) {
                content()
            }
        }
    }
}
