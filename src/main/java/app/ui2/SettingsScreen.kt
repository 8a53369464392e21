/*
 * Builds the two-level settings screen in Jetpack Compose. While `selectedSection` is -1 it shows
 * one gradient tile per entry of `sections`. Clicking a tile stores that tile's index, and the big
 * `when` then draws the matching group of controls inside a rounded card. Controls write changes
 * straight away to the repository preferences, to `AstraEnginePrefs`, or to the live stores
 * `ThemeStore` and `FontSettings`. Remembered local copies of some values give immediate visual
 * feedback. A `LaunchedEffect` moves focus between the tile list and the open section's back
 * button, and a PIN setup dialog can be layered on top of either view.
 */
@file:JvmName("SettingsScreen")

package app.ui2

import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.material.icons.outlined.CloudDownload
import androidx.compose.material.icons.outlined.Dns
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.MusicNote
import androidx.compose.material.icons.outlined.RestartAlt
import androidx.compose.material.icons.outlined.Storage
import androidx.compose.material.icons.outlined.SystemUpdate
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.player.AstraCrashLog
import com.cyratra.tv.player.AstraDiagnostics
import com.cyratra.tv.player.AstraMemEngine
import com.cyratra.tv.player.AstraRecorder
import com.cyratra.tv.player.AvSyncLogic
import com.cyratra.tv.player.BufferLogic
import com.cyratra.tv.player.DeadLinksStore
import com.cyratra.tv.player.DeviceCapabilities
import com.cyratra.tv.player.SoftAudioEngine
import com.cyratra.tv.sports.SportsEngine
import com.cyratra.tv.update.AppUpdateManager
import components.FocusableCard
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import main.MainViewModel
import app.theme3.ThemeStore
import app.ui.UiComponents
import app.theme3.FontSettings
import app.theme3.AstraFontPreset as FontOption
import app.theme3.AstraSelectionColorPreset as SelectionColorOption
import app.theme3.AstraThemePreset as ThemeOption

/** Catálogo de seções do menu de configurações. */
@JvmField val sections = listOf(
    SettingsTileDef(u0.a_2.C(), "Geral", "Início automático, retomada, histórico"),
    SettingsTileDef(Icons.Outlined.AutoAwesome, "Aparência e cores", "Tema Padrão, Nebula, destaque e relógio"),
    SettingsTileDef(q3.f_2.s(), "Visualização e fonte", "Tamanho das letras, família da fonte"),
    SettingsTileDef(u0.a_2.z(), "Player e motor", "Buffer anti-travamento, Auto-FPS, seek"),
    SettingsTileDef(Icons.Outlined.MusicNote, "Áudio e legendas", "Idiomas, FFmpeg, nivelamento, estilo CC"),
    SettingsTileDef(q5.c_2.s(), "TV ao vivo e guia", "Timeshift, gravação .ts, Dual View / PiP"),
    SettingsTileDef(Icons.Outlined.CloudDownload, "Listas e fonte", "Gerenciar Xtream/M3U, atualizar catálogo"),
    SettingsTileDef(Icons.Outlined.Lock, "Controle parental", "PIN de 4 números, conteúdo adulto"),
    SettingsTileDef(u0.b_2.q(), "Sports Hub", "Esportes, placares, mini-placar, ligas"),
    SettingsTileDef(Icons.Outlined.Dns, "Rede e failover", "User-Agent, servidores reserva, links mortos"),
    SettingsTileDef(Icons.Outlined.Storage, "Armazenamento", "Gravações locais e limpeza de cache"),
    SettingsTileDef(q5.c_2.t(), "Diagnóstico", "RAM, codecs, FFmpeg, status e crashes"),
    SettingsTileDef(Icons.Outlined.SystemUpdate, "Verificar atualização", "Buscar nova versão pelo painel Astra4K"),
    SettingsTileDef(q5.c_2.r(), "Sobre o Astra4K", "Versão, código aberto GPL-3.0, créditos"),
    SettingsTileDef(Icons.Outlined.RestartAlt, "Restaurar tudo", "Voltar todos os ajustes ao padrão"),
    SettingsTileDef(q5.c_2.o(), "Doação", "Apoie o Astra4K \u2022 livepix.gg/usuario"),
)

/**
 * `SubtitlePreview` draws this one string for every outline copy and for the main text. All the
 * copies therefore measure the same and stay exactly aligned on top of each other.
 */
private const val SUBTITLE_PREVIEW_TEXT = "Prévia: assim ficarão suas legendas no Astra4K"

/**
 * Draws a fixed 128x54 dp card with a small circle filled with `option.color`, followed by the
 * option's name. The caller decides whether the card is selected and supplies the click action
 * that stores and applies the choice.
 */
@Composable
fun SelectionColorCard(option: SelectionColorOption, selected: Boolean, onClick: () -> Unit) {
    // Selected text is dark under the Nebula theme and white under any other theme. Unselected
    // text always uses `ThemeStore.textColor`, so only the selected card changes text color when
    // the theme switches.
    val selectedTextColor = if (ThemeStore.isNebulaTheme) Color(0xFF0B1020) else Color.White
    FocusableCard(
        onClick = onClick,
        modifier = Modifier.width(128.dp).height(54.dp),
        cornerRadius = 10.dp,
        focusScale = 1.03f,
        selected = selected,
    ) {
        Row(
            modifier = Modifier.fillMaxSize().padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(modifier = Modifier.size(18.dp).clip(CircleShape).background(option.color))
            Text(
                text = option.name,
                color = if (selected) selectedTextColor else ThemeStore.textColor,
                fontSize = 11.sp,
            )
        }
    }
}

/**
 * Offers four fixed UI font scales as equal-width pill cards and reports the chosen Float through
 * `onSelect`. The caller both persists the value and feeds it back as `scale`.
 */
@Composable
fun FontScaleSelector(scale: Float, onSelect: (Float) -> Unit) {
    val selectedTextColor = if (ThemeStore.isNebulaTheme) Color(0xFF0B1020) else Color.White
    val options = listOf(
        0.9f to "Pequena",
        1.0f to "Padrão",
        1.15f to "Grande",
        1.3f to "Muito grande",
    )
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        for ((value, label) in options) {
            // The check uses a tolerance instead of `==` because `scale` is a Float that has gone
            // through preferences. For example, a stored 1.14 is within 0.01 of 1.15 and
            // highlights "Grande". A stored 1.12 is more than 0.02 from every option, so no card
            // is highlighted.
            val selected = Math.abs(scale - value) < 0.02f
            FocusableCard(
                onClick = { onSelect(value) },
                modifier = Modifier.weight(1f).height(44.dp),
                cornerRadius = 999.dp,
                selected = selected,
            ) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(
                        text = label,
                        color = if (selected) selectedTextColor else ThemeStore.textColor,
                        fontSize = 11.sp,
                    )
                }
            }
        }
    }
}

/**
 * Shows a horizontally scrolling row of pill chips and highlights the chip whose position equals
 * `selectedIndex`. If `selectedIndex` is outside the list, no chip is highlighted. Callers that
 * look up a stored value with `indexOf(...).coerceAtLeast(0)` turn an unknown value (-1) into 0,
 * so the first chip is highlighted instead. `onSelect` receives only the position, so each caller
 * maps it back to its own value.
 */
@Composable
fun OptionChips(options: List<String>, selectedIndex: Int, onSelect: (Int) -> Unit) {
    val nebula = ThemeStore.isNebulaTheme
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        itemsIndexed(options) { index, label ->
            val selected = index == selectedIndex
            FocusableCard(
                onClick = { onSelect(index) },
                cornerRadius = 999.dp,
                selected = selected,
            ) {
                Text(
                    text = label,
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
                    color = if (selected && nebula) Color(0xFF0B1020) else ThemeStore.textColor,
                    fontSize = 11.sp,
                )
            }
        }
    }
}

/**
 * Renders the font's name in that font's own `fontFamily`, so each card previews how the font
 * looks. Only the selection state changes between cards.
 */
@Composable
fun FontFamilyCard(font: FontOption, selected: Boolean, onClick: () -> Unit) {
    FocusableCard(
        onClick = onClick,
        modifier = Modifier.width(116.dp).height(52.dp),
        cornerRadius = 10.dp,
        focusScale = 1.03f,
        selected = selected,
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(
                text = font.name,
                color = ThemeStore.textColor,
                fontSize = 12.sp,
                fontFamily = font.fontFamily,
            )
        }
    }
}

/**
 * Draws a full-width 48 dp clickable row with a text glyph as icon, a title, and a muted subtitle.
 * Several callers swap the subtitle text after the click runs, for example to "Histórico apagado",
 * which confirms the action without a dialog.
 */
@Composable
fun SettingsActionRow(icon: String, title: String, subtitle: String, onClick: () -> Unit) {
    FocusableCard(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(48.dp),
        cornerRadius = 10.dp,
        focusScale = 1.008f,
    ) {
        Row(
            modifier = Modifier.fillMaxSize().padding(horizontal = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = icon, color = ThemeStore.textColor, fontSize = 14.sp)
            Column {
                Text(text = title, color = ThemeStore.textColor, fontSize = 12.sp)
                Text(text = subtitle, color = ThemeStore.mutedColor, fontSize = 10.sp)
            }
        }
    }
}

@Composable
fun SettingsBackButton(modifier: Modifier, onClick: () -> Unit) {
    // The icon is dark under the Nebula theme and white otherwise, matching the text color rule
    // used by the selected cards.
    val iconColor = if (ThemeStore.isNebulaTheme) Color(0xFF0B1020) else Color.White
    FocusableCard(
        onClick = onClick,
        modifier = modifier.size(42.dp),
        cornerRadius = 21.dp,
        focusScale = 1.08f,
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Icon(imageVector = Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = null, tint = iconColor)
        }
    }
}

/**
 * Draws one tile of the main menu as a card holding a horizontal gradient, the section icon, the
 * title and the subtitle. The colors depend only on `index` and `count`. The last tile always gets
 * a fixed pink set; every other tile gets a hue spread around the color wheel.
 */
@Composable
fun SettingsSectionTile(
    section: SettingsTileDef,
    index: Int,
    count: Int,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // With the 16 entries in `sections`, `lastIndex` is 15. Index 15 takes the fixed `Triple`
    // branch, and indices 0 to 14 take the hue branch.
    val lastIndex = count - 1
    val (startColor, endColor, accentColor) = if (index == lastIndex) {
        Triple(Color(0xFF9E335C), Color(0xFF561834), Color(0xFFFFC1D9))
    } else {
        // Espalha os matizes das seções ao longo do círculo de cores
        val hue = (index * 340.0f / (if (lastIndex >= 1) lastIndex else 1) + 14.0f) % 360.0f
        // Start and end share one hue, but the start has lightness 0.44 and the end 0.22. The
        // horizontal gradient therefore fades from a brighter to a darker shade of the same color.
        Triple(
            Color.hsl(hue, 0.56f, 0.44f),
            Color.hsl(hue, 0.65f, 0.22f),
            Color.hsl(hue, 0.35f, 1.0f),
        )
    }
    val shape = RoundedCornerShape(14.dp)
    FocusableCard(
        onClick = onClick,
        modifier = modifier.height(78.dp),
        cornerRadius = 14.dp,
        focusScale = 1.04f,
        borderWidth = 2.dp,
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(Brush.horizontalGradient(listOf(startColor, endColor)), shape)
                .padding(horizontal = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(imageVector = section.icon, contentDescription = null, tint = accentColor)
            Column {
                Text(text = section.title, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                Text(text = section.subtitle, color = accentColor, fontSize = 10.sp)
            }
        }
    }
}

/**
 * Section heading in the theme text color. The callers pass their headings already in capitals.
 */
@Composable
fun SettingsSectionHeader(text: String) {
    Text(
        text = text,
        color = ThemeStore.textColor,
        fontSize = 11.5.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

/**
 * Top-level settings composable. `viewModel` supplies the repository preferences and the
 * navigation and maintenance actions. `updateManager` is read for the update check state and
 * passed to the check call. `selectedSection` is the only state that switches between the tile
 * list and a section. All other remembered state lives for as long as this composable stays in
 * composition, so switching sections keeps flags such as `historyCleared`.
 */
@Composable
fun SettingsScreen(viewModel: MainViewModel, updateManager: AppUpdateManager) {
    val context = LocalContext.current
    // The preferences object is read on every recomposition, but the toggles below keep their own
    // remembered copies. Only their first value comes from it.
    val preferences = viewModel.repository.preferences
    val scope = rememberCoroutineScope()
    // -1 means "no section open". `lastSection` remembers the last opened index so that focus can
    // return to its tile. It starts at 0, so the first tile gets focus on entry.
    var selectedSection by remember { mutableIntStateOf(-1) }
    var lastSection by remember { mutableIntStateOf(0) }
    // One requester per tile, created once with the same indexing as `sections`. Keeping them
    // remembered keeps their identity stable across recompositions, which
    // `tileFocusRequesters[lastSection]` relies on.
    val tileFocusRequesters = remember { List(sections.size) { FocusRequester() } }
    val contentFocus = remember { FocusRequester() }
    // Each of these flags is seeded from preferences on first composition. Each toggle then flips
    // the local copy and writes it back, so the switch redraws immediately without reading
    // preferences again.
    var autoPlay by remember { mutableStateOf(preferences.autoPlay()) }
    var autoResume by remember { mutableStateOf(preferences.autoResumeLastPlayed()) }
    var livePreview by remember { mutableStateOf(preferences.livePreviewAutoPlay()) }
    var autoSubtitles by remember { mutableStateOf(preferences.autoSubtitles()) }
    var hideAdult by remember { mutableStateOf(preferences.hideAdultContent()) }
    var showClock by remember { mutableStateOf(viewModel.showClock.value) }
    var showPinDialog by remember { mutableStateOf(false) }
    var fontScale by remember { mutableStateOf(preferences.uiFontScale()) }
    var fontId by remember { mutableStateOf(preferences.uiFontId()) }
    // A stored theme id that no longer exists falls back to the first theme. first() throws if
    // ThemeStore.themePresets is empty, so at least one theme is required.
    var themeId by remember {
        mutableStateOf(
            (ThemeStore.themePresets.firstOrNull { it.id == preferences.themeId() } ?: ThemeStore.themePresets.first()).id
        )
    }
    var selectionColorId by remember { mutableStateOf(preferences.selectionColorId()) }
    var historyCleared by remember { mutableStateOf(false) }
    var cacheCleared by remember { mutableStateOf(false) }
    var resetDone by remember { mutableStateOf(false) }
    val recordingsVersion by remember { mutableIntStateOf(0) }
    // These hold unsaved edits of the two text fields. `AstraEnginePrefs` is updated only when
    // "Salvar", "Padrão" or "Aplicar" is pressed, so typing alone changes nothing that playback
    // uses.
    var userAgentText by remember { mutableStateOf(AstraEnginePrefs.customUserAgent) }
    var backupServersText by remember { mutableStateOf(AstraEnginePrefs.backupServersRaw) }
    // `config` is the current source configuration. The "Listas e fonte" section uses it for its
    // label, and the backup-server "Aplicar" action passes its `server` along with the typed list.
    val config = preferences.sourceConfig()
    // `AstraRecorder.listRecordings` runs only when the `remember` key changes, not on every
    // recomposition, so the file list is not re-scanned each time the screen redraws.
    val recordings = remember(recordingsVersion) { AstraRecorder.listRecordings(context) }

    // Back is consumed only while a section is open, and it returns to the tile list. On the tile
    // list this handler is disabled, so back reaches whatever handler sits outside this screen.
    // While the PIN dialog is up the handler is also disabled, so this screen does not take back
    // presses from the dialog.
    BackHandler(enabled = selectedSection >= 0 && !showPinDialog) {
        selectedSection = -1
    }

    // Ao abrir uma seção o foco vai para o conteúdo; ao voltar, para o tile da última seção aberta
    LaunchedEffect(selectedSection) {
        // Recording the open index here, not in each tile's click, means every way of opening a
        // section also updates the focus target for the return trip.
        if (selectedSection >= 0) {
            lastSection = selectedSection
            // `FocusRequester.requestFocus` throws when the requester is not yet attached to a
            // composed node, which can happen on the frame the section first appears.
            // `runCatching` drops that error instead of crashing.
            runCatching { contentFocus.requestFocus() }
        } else {
            // Returns focus to the tile of the section just closed. For example, closing "Rede e
            // failover" (index 9) focuses tile 9 rather than the top of the list.
            runCatching { tileFocusRequesters[lastSection].requestFocus() }
        }
    }

    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // A portrait-shaped area counts as compact. That reduces the section card padding from 20
        // to 12 dp and stacks the donation content vertically.
        val compact = maxWidth < maxHeight
        if (selectedSection < 0) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // The tile's position in `sections` is the value stored in `selectedSection`. It
                // is also the key the `when` below uses to pick the section content.
                itemsIndexed(sections) { index, section ->
                    SettingsSectionTile(
                        section = section,
                        index = index,
                        count = sections.size,
                        modifier = Modifier.fillMaxWidth().focusRequester(tileFocusRequesters[index]),
                        onClick = { selectedSection = index },
                    )
                }
            }
        } else {
            // The open section is a lazy column of exactly two items: the back button, and one
            // card that holds the whole section.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                item {
                    // The back button carries `contentFocus`, so it is the element that receives
                    // focus when a section opens. Pressing it clears the selection just as the
                    // back key does.
                    SettingsBackButton(Modifier.focusRequester(contentFocus)) { selectedSection = -1 }
                }
                item {
                    val sectionShape = RoundedCornerShape(16.dp)
                    // The section card uses a faint translucent white fill and a slightly stronger
                    // translucent white border, both clipped to the same 16 dp shape.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(sectionShape)
                            .background(Color(0x12FFFFFF))
                            .border(1.dp, Color(0x24FFFFFF), sectionShape)
                            .padding(if (compact) 12.dp else 20.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        // Each branch number must equal the position of its entry in `sections`.
                        // Reordering or inserting an entry there without renumbering these
                        // branches opens the wrong content. An index with no branch draws an empty
                        // card.
                        when (selectedSection) {
                            0 -> {
                                SettingsSectionHeader("INICIALIZAÇÃO E REPRODUÇÃO")
                                // The pattern is to flip the local copy, then persist that copy.
                                // The order matters: the setter receives the value the switch now
                                // shows.
                                SettingsToggleRow("\u21ba", "Abrir direto no último canal ou vídeo ao iniciar", autoResume) {
                                    autoResume = !autoResume
                                    preferences.setAutoResumeLastPlayed(autoResume)
                                }
                                SettingsToggleRow("\u25b7", "Reprodução automática de filmes e episódios", autoPlay) {
                                    autoPlay = !autoPlay
                                    preferences.setAutoPlay(autoPlay)
                                }
                                SettingsToggleRow("\u25c9", "Prévia automática na lista de TV ao vivo", livePreview) {
                                    livePreview = !livePreview
                                    preferences.setLivePreviewAutoPlay(livePreview)
                                }
                                // Toggles backed by `AstraEnginePrefs` keep no local copy. The
                                // click writes the negation of the current value, and `checked` is
                                // read from `AstraEnginePrefs` again on the next recomposition.
                                SettingsToggleRow(
                                    "\u23ed",
                                    "Iniciar próximo episódio automaticamente (contagem regressiva)",
                                    AstraEnginePrefs.autoNextEpisode,
                                ) {
                                    AstraEnginePrefs.setAutoNextEpisode(context, !AstraEnginePrefs.autoNextEpisode)
                                }
                                Spacer(modifier = Modifier.height(6.dp))
                                SettingsSectionHeader("HISTÓRICO")
                                SettingsActionRow(
                                    "\u232b",
                                    "Limpar Histórico",
                                    if (historyCleared) "Histórico apagado" else "Apagar recentes e progresso local",
                                ) {
                                    // After clearing, the subtitle switches to "Histórico
                                    // apagado". It stays that way until this composable leaves
                                    // composition, because `historyCleared` is never reset.
                                    viewModel.clearHistory()
                                    historyCleared = true
                                }
                            }

                            1 -> {
                                SettingsSectionHeader("INTERFACE")
                                SettingsToggleRow(
                                    "\u25f7",
                                    "Manter relógio no canto superior direito do catálogo e player",
                                    showClock,
                                ) {
                                    showClock = !showClock
                                    viewModel.setShowClock(showClock)
                                }
                                Spacer(modifier = Modifier.height(6.dp))
                                SettingsSectionHeader("TEMA DO ASTRA4K")
                                Text(
                                    text = "Escolha entre o Astra \u2022 Padrão ou o tema Nebula (fundo obsidian com borda animada dourada e prata).",
                                    color = ThemeStore.mutedColor,
                                    fontSize = 9.5.sp,
                                )
                                LazyRow(
                                    modifier = Modifier.height(90.dp),
                                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                                ) {
                                    // Choosing a theme updates the local id for the selection
                                    // ring, stores it in preferences, and applies it live through
                                    // `ThemeStore.selectTheme`. The whole screen can then recolor
                                    // without a restart.
                                    items(ThemeStore.themePresets) { theme ->
                                        ThemeCard(theme, theme.id == themeId) {
                                            themeId = theme.id
                                            preferences.setThemeId(theme.id)
                                            ThemeStore.selectTheme(theme.id)
                                        }
                                    }
                                }
                                Spacer(modifier = Modifier.height(6.dp))
                                SettingsSectionHeader("COR DE DESTAQUE DOS CANAIS")
                                LazyRow(
                                    modifier = Modifier.height(58.dp),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                                ) {
                                    // Highlight colors follow the same three steps as themes: the
                                    // local id, the preference, then `ThemeStore.selectColor` for
                                    // immediate effect.
                                    items(ThemeStore.colorPresets) { option ->
                                        SelectionColorCard(option, option.id == selectionColorId) {
                                            selectionColorId = option.id
                                            preferences.setSelectionColorId(option.id)
                                            ThemeStore.selectColor(option.id)
                                        }
                                    }
                                }
                            }

                            2 -> {
                                SettingsSectionHeader("TAMANHO DAS LETRAS")
                                // Unlike the font family, the scale is handed to the view model
                                // rather than written to preferences here. The local `fontScale`
                                // still updates at once so that the selector redraws.
                                FontScaleSelector(fontScale) { scale ->
                                    fontScale = scale
                                    viewModel.setUiFontScale(scale)
                                }
                                Spacer(modifier = Modifier.height(8.dp))
                                SettingsSectionHeader("FAMÍLIA DA FONTE")
                                Text(
                                    text = "Roboto é a fonte padrão nativa. As demais são baixadas sob demanda com fallback automático.",
                                    color = ThemeStore.mutedColor,
                                    fontSize = 9.5.sp,
                                )
                                LazyRow(
                                    modifier = Modifier.height(60.dp),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                                ) {
                                    // The font family follows the same three steps as the theme:
                                    // the local id, the preference `setUiFontId`, then
                                    // `FontSettings.selectFont` to apply it.
                                    items(FontSettings.fontPresets) { font ->
                                        FontFamilyCard(font, font.id == fontId) {
                                            fontId = font.id
                                            preferences.setUiFontId(font.id)
                                            FontSettings.selectFont(font.id)
                                        }
                                    }
                                }
                            }

                            3 -> {
                                // Turns the mode and the learned value into the name of the
                                // profile actually in use. One is added to `BufferLogic.level`'s
                                // result, which is then clamped to 1..lastIndex, so index 0 is
                                // never shown as the effective profile. Example with five names
                                // (lastIndex 4): level 0 gives 1, and level 6 clamps to 4.
                                // `coerceIn` throws if the list has fewer than two names.
                                val effectiveProfile = (BufferLogic.level(
                                    AstraEnginePrefs.bufferMode,
                                    AstraEnginePrefs.bufferLearned,
                                ) + 1).coerceIn(1, AstraEnginePrefs.BUFFER_MODE_NAMES.lastIndex)
                                SettingsSectionHeader("MOTOR DE STREAMING & BUFFER ANTI-TRAVAMENTO")
                                Text(
                                    text = "O modo Automático aprende com sua rede e escala o buffer se detectar travamentos. Perfil efetivo atual: " +
                                        "${AstraEnginePrefs.BUFFER_MODE_NAMES[effectiveProfile]}.",
                                    color = ThemeStore.mutedColor,
                                    fontSize = 9.5.sp,
                                )
                                // The chips show the selected mode, not the effective profile, so
                                // "Automático" can stay highlighted while the text above names the
                                // scaled profile.
                                OptionChips(AstraEnginePrefs.BUFFER_MODE_NAMES, AstraEnginePrefs.bufferMode) { index ->
                                    AstraEnginePrefs.setBufferMode(context, index)
                                }
                                SettingsToggleRow(
                                    "\u21bb",
                                    "Troca automática de formato/fonte em falhas (.ts \u2194 .m3u8)",
                                    AstraEnginePrefs.autoSourceFallback,
                                ) {
                                    AstraEnginePrefs.setAutoSourceFallback(context, !AstraEnginePrefs.autoSourceFallback)
                                }
                                SettingsToggleRow(
                                    "\ud83c\udf9e",
                                    "Auto-FPS (sincronizar taxa de atualização da TV com o vídeo)",
                                    AstraEnginePrefs.autoFps,
                                ) {
                                    AstraEnginePrefs.setAutoFps(context, !AstraEnginePrefs.autoFps)
                                }
                                SettingsToggleRow(
                                    "\u26a1",
                                    "Tunneled Playback (modo experimental em TVs compatíveis)",
                                    AstraEnginePrefs.tunneledPlayback,
                                ) {
                                    AstraEnginePrefs.setTunneledPlayback(context, !AstraEnginePrefs.tunneledPlayback)
                                }
                                Spacer(modifier = Modifier.height(6.dp))
                                SettingsSectionHeader("CONTROLES DO PLAYER")
                                Text(text = "Passo de avanço / retrocesso:", color = ThemeStore.mutedColor, fontSize = 10.sp)
                                // Labels are built from the numeric options, for example 10
                                // becomes "10s". The highlighted chip is the position of the
                                // stored step; a stored step that is not in the list falls back to
                                // the first chip. The click writes back the numeric value at that
                                // position, not the index.
                                OptionChips(
                                    AstraEnginePrefs.SEEK_STEP_OPTIONS.map { "${it}s" },
                                    AstraEnginePrefs.SEEK_STEP_OPTIONS.indexOf(AstraEnginePrefs.seekStepSec).coerceAtLeast(0),
                                ) { index ->
                                    AstraEnginePrefs.setSeekStepSec(context, AstraEnginePrefs.SEEK_STEP_OPTIONS[index])
                                }
                                Text(text = "Proporção padrão de tela:", color = ThemeStore.mutedColor, fontSize = 10.sp)
                                // Aspect mode is stored as the chip index itself, so the order of
                                // `ASPECT_MODE_NAMES` defines the stored values.
                                OptionChips(AstraEnginePrefs.ASPECT_MODE_NAMES, AstraEnginePrefs.defaultAspectMode) { index ->
                                    AstraEnginePrefs.setDefaultAspectMode(context, index)
                                }
                                Text(text = "Tempo para ocultar controles:", color = ThemeStore.mutedColor, fontSize = 10.sp)
                                // Works like the seek-step chips: numeric options become "Ns"
                                // labels, and an unknown stored value highlights the first chip.
                                OptionChips(
                                    AstraEnginePrefs.CONTROLS_HIDE_OPTIONS.map { "${it}s" },
                                    AstraEnginePrefs.CONTROLS_HIDE_OPTIONS.indexOf(AstraEnginePrefs.controlsHideSec).coerceAtLeast(0),
                                ) { index ->
                                    AstraEnginePrefs.setControlsHideSec(context, AstraEnginePrefs.CONTROLS_HIDE_OPTIONS[index])
                                }
                                SettingsToggleRow(
                                    "\u2139",
                                    "Exibir informações técnicas do stream (resolução/codec) ao abrir",
                                    AstraEnginePrefs.showStreamInfo,
                                ) {
                                    AstraEnginePrefs.setShowStreamInfo(context, !AstraEnginePrefs.showStreamInfo)
                                }
                                SettingsToggleRow(
                                    "\u23f1",
                                    "Exibir horário estimado de término (Termina às HH:mm)",
                                    AstraEnginePrefs.showEndTime,
                                ) {
                                    AstraEnginePrefs.setShowEndTime(context, !AstraEnginePrefs.showEndTime)
                                }
                                SettingsToggleRow(
                                    "\u25b2",
                                    "Seta para CIMA vai para o próximo canal (desligado = canal anterior)",
                                    AstraEnginePrefs.upIsNextChannel,
                                ) {
                                    AstraEnginePrefs.setUpIsNextChannel(context, !AstraEnginePrefs.upIsNextChannel)
                                }
                                SettingsToggleRow(
                                    "\ud83e\udde0",
                                    "Memorizar idioma de áudio e legenda por filme / série / canal",
                                    AstraEnginePrefs.rememberTracksPerTitle,
                                ) {
                                    AstraEnginePrefs.setRememberTracksPerTitle(context, !AstraEnginePrefs.rememberTracksPerTitle)
                                }
                            }

                            4 -> {
                                SettingsSectionHeader("IDIOMA DE ÁUDIO E DECODIFICADOR FFMPEG")
                                // The text depends on `SoftAudioEngine.isFfmpegAvailable(context)`
                                // and is evaluated again on each recomposition of this branch.
                                Text(
                                    text = "Decodificador FFmpeg (AC3/E-AC3/DTS): " +
                                        if (SoftAudioEngine.isFfmpegAvailable(context)) "Ativo (disponível neste aparelho)"
                                        else "Usando decodificador do sistema",
                                    color = ThemeStore.textColor,
                                    fontSize = 10.sp,
                                )
                                Text(text = "Idioma de áudio preferido:", color = ThemeStore.mutedColor, fontSize = 10.sp)
                                // Each option is a (code, label) pair. The chips show the labels,
                                // the current chip is found by comparing codes with the stored
                                // language, and a click stores the code. An unknown stored code
                                // highlights the first chip.
                                OptionChips(
                                    AstraEnginePrefs.AUDIO_LANG_OPTIONS.map { it.second },
                                    AstraEnginePrefs.AUDIO_LANG_OPTIONS
                                        .indexOfFirst { it.first == AstraEnginePrefs.preferredAudioLang }
                                        .coerceAtLeast(0),
                                ) { index ->
                                    AstraEnginePrefs.setPreferredAudioLang(context, AstraEnginePrefs.AUDIO_LANG_OPTIONS[index].first)
                                }
                                Text(text = "Idioma secundário (fallback):", color = ThemeStore.mutedColor, fontSize = 10.sp)
                                // Same mapping as the preferred language, but read from and
                                // written to the secondary setting.
                                OptionChips(
                                    AstraEnginePrefs.AUDIO_LANG_OPTIONS.map { it.second },
                                    AstraEnginePrefs.AUDIO_LANG_OPTIONS
                                        .indexOfFirst { it.first == AstraEnginePrefs.preferredAudioLang2 }
                                        .coerceAtLeast(0),
                                ) { index ->
                                    AstraEnginePrefs.setPreferredAudioLang2(context, AstraEnginePrefs.AUDIO_LANG_OPTIONS[index].first)
                                }
                                Text(
                                    text = "Nivelamento de volume (DSP \u2014 evita explosões altas e falas baixas):",
                                    color = ThemeStore.mutedColor,
                                    fontSize = 10.sp,
                                )
                                OptionChips(AstraEnginePrefs.AUDIO_LEVEL_NAMES, AstraEnginePrefs.audioLevelMode) { index ->
                                    AstraEnginePrefs.setAudioLevelMode(context, index)
                                }
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Text(
                                        text = "Atraso A/V: " + AvSyncLogic.formatOffset(AstraEnginePrefs.avDelayMs),
                                        modifier = Modifier.weight(1f),
                                        color = ThemeStore.mutedColor,
                                        fontSize = 11.sp,
                                    )
                                    SettingsSmallButton("\u2212100 ms") {
                                        // Each press moves the delay 100 ms from its current
                                        // stored value. For example, from 250 the two step buttons
                                        // give 150 and 350. No limit is applied here.
                                        AstraEnginePrefs.setAvDelayMs(context, AstraEnginePrefs.avDelayMs - 100)
                                    }
                                    SettingsSmallButton("Zerar") {
                                        AstraEnginePrefs.setAvDelayMs(context, 0)
                                    }
                                    SettingsSmallButton("+100 ms") {
                                        AstraEnginePrefs.setAvDelayMs(context, AstraEnginePrefs.avDelayMs + 100)
                                    }
                                }
                                Spacer(modifier = Modifier.height(6.dp))
                                SettingsSectionHeader("LEGENDAS & PRÉVIA AO VIVO")
                                // Keeps the boolean preference and the subtitle mode in agreement:
                                // switching on sets mode 1, and switching off sets mode 0.
                                SettingsToggleRow("CC", "Ativar legendas automaticamente quando disponíveis", autoSubtitles) {
                                    autoSubtitles = !autoSubtitles
                                    preferences.setAutoSubtitles(autoSubtitles)
                                    AstraEnginePrefs.setSubMode(context, if (autoSubtitles) 1 else 0)
                                }
                                // Choosing a mode directly also updates the boolean. Mode 0 counts
                                // as off, and any other index counts as on, so the switch above
                                // matches the chip chosen.
                                OptionChips(AstraEnginePrefs.SUB_MODE_NAMES, AstraEnginePrefs.subMode) { index ->
                                    AstraEnginePrefs.setSubMode(context, index)
                                    autoSubtitles = index != 0
                                    preferences.setAutoSubtitles(autoSubtitles)
                                }
                                // The preview is rebuilt from the four stored style indices
                                // whenever this branch recomposes, so each style chip change shows
                                // up in the sample.
                                SubtitlePreview(
                                    AstraEnginePrefs.subSize,
                                    AstraEnginePrefs.subColor,
                                    AstraEnginePrefs.subBg,
                                    AstraEnginePrefs.subEdge,
                                )
                                Text(text = "Tamanho:", color = ThemeStore.mutedColor, fontSize = 10.sp)
                                // `setSubStyle` is called with one named argument at a time, so
                                // each chip row changes only its own part of the style.
                                OptionChips(AstraEnginePrefs.SUB_SIZE_OPTIONS.map { it.first }, AstraEnginePrefs.subSize) { index ->
                                    AstraEnginePrefs.setSubStyle(context, size = index)
                                }
                                Text(text = "Cor do texto:", color = ThemeStore.mutedColor, fontSize = 10.sp)
                                OptionChips(AstraEnginePrefs.SUB_COLOR_OPTIONS.map { it.first }, AstraEnginePrefs.subColor) { index ->
                                    AstraEnginePrefs.setSubStyle(context, color = index)
                                }
                                Text(text = "Fundo da legenda:", color = ThemeStore.mutedColor, fontSize = 10.sp)
                                OptionChips(AstraEnginePrefs.SUB_BG_OPTIONS.map { it.first }, AstraEnginePrefs.subBg) { index ->
                                    AstraEnginePrefs.setSubStyle(context, bg = index)
                                }
                                Text(text = "Borda / sombra:", color = ThemeStore.mutedColor, fontSize = 10.sp)
                                OptionChips(AstraEnginePrefs.SUB_EDGE_OPTIONS, AstraEnginePrefs.subEdge) { index ->
                                    AstraEnginePrefs.setSubStyle(context, edge = index)
                                }
                            }

                            5 -> {
                                SettingsSectionHeader("DUAL VIEW / PICTURE-IN-PICTURE (2 CANAIS)")
                                Text(text = "Modo de exibição da 2\u00aa tela:", color = ThemeStore.mutedColor, fontSize = 10.sp)
                                // `setDualPrefs` is called with one named argument per chip row,
                                // so mode, PiP size and corner are changed independently.
                                OptionChips(AstraEnginePrefs.DUAL_ARRANGE_NAMES, AstraEnginePrefs.dualSplitMode) { index ->
                                    AstraEnginePrefs.setDualPrefs(context, mode = index)
                                }
                                Text(text = "Tamanho da janela PiP:", color = ThemeStore.mutedColor, fontSize = 10.sp)
                                OptionChips(AstraEnginePrefs.DUAL_SIZE_NAMES, AstraEnginePrefs.dualPipSize) { index ->
                                    AstraEnginePrefs.setDualPrefs(context, size = index)
                                }
                                Text(text = "Canto da tela PiP:", color = ThemeStore.mutedColor, fontSize = 10.sp)
                                OptionChips(AstraEnginePrefs.DUAL_CORNER_NAMES, AstraEnginePrefs.dualPipCorner) { index ->
                                    AstraEnginePrefs.setDualPrefs(context, corner = index)
                                }
                                Spacer(modifier = Modifier.height(6.dp))
                                SettingsSectionHeader("TIMESHIFT & GRAVAÇÃO AO VIVO (.TS)")
                                SettingsToggleRow(
                                    "\u23f8",
                                    "Habilitar Timeshift ao vivo (pausar e voltar transmissões .ts)",
                                    AstraEnginePrefs.timeshiftEnabled,
                                ) {
                                    AstraEnginePrefs.setTimeshiftEnabled(context, !AstraEnginePrefs.timeshiftEnabled)
                                }
                                Text(
                                    text = "Tamanho do buffer circular em disco (Timeshift):",
                                    color = ThemeStore.mutedColor,
                                    fontSize = 10.sp,
                                )
                                // Option values are in MB. Those of 1024 or more are shown in
                                // whole GB using integer division. For example, 512 becomes "512
                                // MB", 2048 becomes "2 GB", and 1536 becomes "1 GB".
                                OptionChips(
                                    AstraEnginePrefs.TIMESHIFT_BUFFER_MB_OPTIONS.map { mb ->
                                        if (mb >= 1024) "${mb / 1024} GB" else "$mb MB"
                                    },
                                    AstraEnginePrefs.TIMESHIFT_BUFFER_MB_OPTIONS
                                        .indexOf(AstraEnginePrefs.timeshiftBufferMb)
                                        .coerceAtLeast(0),
                                ) { index ->
                                    AstraEnginePrefs.setTimeshiftBufferMb(context, AstraEnginePrefs.TIMESHIFT_BUFFER_MB_OPTIONS[index])
                                }
                                Text(
                                    text = "Tempo extra após fim do programa gravado:",
                                    color = ThemeStore.mutedColor,
                                    fontSize = 10.sp,
                                )
                                // `overrunMinutes` and the label list are parallel and must keep
                                // the same order. For example, a stored 5 finds index 2 and
                                // highlights "5 min". A stored 7 is not in the list, so "0 min" is
                                // highlighted.
                                val overrunMinutes = listOf(0, 3, 5, 10)
                                OptionChips(
                                    listOf("0 min", "3 min", "5 min", "10 min"),
                                    overrunMinutes.indexOf(AstraEnginePrefs.recOverrunMin).coerceAtLeast(0),
                                ) { index ->
                                    AstraEnginePrefs.setRecOverrunMin(context, overrunMinutes[index])
                                }
                            }

                            6 -> {
                                SettingsSectionHeader("FONTE DE CONTEÚDO ATUAL")
                                // Built from the source type's enum name and the source's name,
                                // with "Minha Lista" when the name is blank.
                                val sourceLabel = config.type.name + " \u2022 " +
                                    (if (config.name.isBlank()) "Minha Lista" else config.name)
                                SettingsActionRow("\u25c9", "Gerenciar Fonte", sourceLabel) {
                                    viewModel.openSourceManager()
                                }
                                SettingsActionRow("\u21bb", "Atualizar Conteúdo", "Recarregar catálogo completo agora") {
                                    viewModel.reloadCatalog()
                                }
                                SettingsActionRow("\u00d7", "Desconectar Fonte", "Remover credenciais deste aparelho") {
                                    viewModel.disconnectSource()
                                }
                            }

                            7 -> {
                                SettingsSectionHeader("CONTEÚDO ADULTO E PIN")
                                // Adult-content hiding follows the local-copy pattern: flip the
                                // copy, then persist it.
                                SettingsToggleRow("18+", "Ocultar conteúdos adultos em todo o aplicativo", hideAdult) {
                                    hideAdult = !hideAdult
                                    preferences.setHideAdultContent(hideAdult)
                                }
                                SettingsActionRow(
                                    "PIN",
                                    "PIN do conteúdo adulto",
                                    if (preferences.hasParentalPin()) "Configurado" else "Definir PIN de 4 números",
                                ) {
                                    // Raising this flag shows the dialog at the end of the
                                    // composable, and it also disables the `BackHandler` above.
                                    showPinDialog = true
                                }
                            }

                            8 -> {
                                SettingsSectionHeader("PLACARES E MINI-PLACAR")
                                SettingsToggleRow(
                                    "\u26bd",
                                    "Ativar placares ao vivo e eventos esportivos do dia",
                                    AstraEnginePrefs.sportsLiveEnabled,
                                ) {
                                    AstraEnginePrefs.setSportsLiveEnabled(context, !AstraEnginePrefs.sportsLiveEnabled)
                                }
                                SettingsToggleRow(
                                    "\ud83c\udfdf",
                                    "Exibir mini-placar flutuante durante a TV ao vivo",
                                    AstraEnginePrefs.sportsMiniScoreOn,
                                ) {
                                    // `setSportsMiniScore` takes `on` and `corner` as separate
                                    // named arguments, so the switch and the corner chips each
                                    // change only their own setting.
                                    AstraEnginePrefs.setSportsMiniScore(context, on = !AstraEnginePrefs.sportsMiniScoreOn)
                                }
                                Text(text = "Canto do mini-placar:", color = ThemeStore.mutedColor, fontSize = 10.sp)
                                // Reuses the Dual View corner names, so the mini-scoreboard corner
                                // is stored as an index in the same list.
                                OptionChips(AstraEnginePrefs.DUAL_CORNER_NAMES, AstraEnginePrefs.sportsMiniCorner) { index ->
                                    AstraEnginePrefs.setSportsMiniScore(context, corner = index)
                                }
                                SettingsActionRow(
                                    "\u2605",
                                    "Times favoritos salvos",
                                    "${AstraEnginePrefs.sportsFavoriteTeams.size} time(s) \u2022 Gerenciar em Esportes \u203a Times",
                                ) {
                                    // The open section is cleared before navigating to the sports
                                    // teams view, so this screen is back on the tile list if it is
                                    // shown again.
                                    selectedSection = -1
                                    viewModel.openSportsTeams()
                                }
                                Spacer(modifier = Modifier.height(6.dp))
                                // Counts the leagues enabled by path for the heading. For example,
                                // if three of ten leagues are enabled, the heading shows "(3/10)".
                                val activeLeagues = SportsEngine.LEAGUES.count { AstraEnginePrefs.isLeagueEnabled(it.path) }
                                SettingsSectionHeader("COMPETIÇÕES ATIVAS ($activeLeagues/${SportsEngine.LEAGUES.size})")
                                // Draws one toggle per league in `SportsEngine.LEAGUES` order.
                                // Each toggle is identified by the league's `path`, and
                                // `toggleLeague` flips that single path.
                                for (league in SportsEngine.LEAGUES) {
                                    SettingsToggleRow(
                                        "\ud83c\udfc6",
                                        league.name,
                                        AstraEnginePrefs.isLeagueEnabled(league.path),
                                    ) {
                                        AstraEnginePrefs.toggleLeague(
                                            context,
                                            league.path,
                                        )
                                    }
                                }
                            }

                            9 -> {
                                SettingsSectionHeader("USER-AGENT & SERVIDORES XTREAM RESERVA")
                                Text(
                                    text = "User-Agent personalizado (vazio = padrão compatível):",
                                    color = ThemeStore.mutedColor,
                                    fontSize = 10.sp,
                                )
                                val fieldShape = RoundedCornerShape(8.dp)
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // The `Box` stacks its children, so the placeholder text below
                                    // is drawn over the empty field rather than beside it.
                                    Box(
                                        modifier = Modifier
                                            .weight(1f)
                                            .height(44.dp)
                                            .clip(fieldShape)
                                            .background(ThemeStore.panel2)
                                            .border(1.dp, Color(0x2EFFFFFF), fieldShape)
                                            .padding(horizontal = 12.dp),
                                        contentAlignment = Alignment.CenterStart,
                                    ) {
                                        // Typing only changes the draft `userAgentText`. Nothing
                                        // reaches `AstraEnginePrefs` until "Salvar" or "Padrão" is
                                        // pressed.
                                        BasicTextField(
                                            value = userAgentText,
                                            onValueChange = { userAgentText = it },
                                            modifier = Modifier.fillMaxWidth(),
                                            textStyle = TextStyle(color = Color.White, fontSize = 11.5.sp),
                                            singleLine = true,
                                            cursorBrush = SolidColor(ThemeStore.textColor),
                                        )
                                        // While the draft is blank, the field shows the agent that
                                        // will actually be used, taken from
                                        // `effectiveUserAgent()`.
                                        if (userAgentText.isBlank()) {
                                            Text(
                                                text = "Padrão: " + AstraEnginePrefs.effectiveUserAgent(),
                                                color = ThemeStore.mutedColor,
                                                fontSize = 10.5.sp,
                                            )
                                        }
                                    }
                                    SettingsSmallButton("Salvar") {
                                        AstraEnginePrefs.setCustomUserAgent(context, userAgentText)
                                    }
                                    SettingsSmallButton("Padrão") {
                                        // Clears both the draft and the stored value, so the field
                                        // and the setting agree right away.
                                        userAgentText = ""
                                        AstraEnginePrefs.setCustomUserAgent(context, "")
                                    }
                                }
                                Text(
                                    text = "Servidores reserva (um por linha ou vírgula \u2014 failover automático se o principal cair):",
                                    color = ThemeStore.mutedColor,
                                    fontSize = 10.sp,
                                )
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Box(
                                        modifier = Modifier
                                            .weight(1f)
                                            .height(44.dp)
                                            .clip(fieldShape)
                                            .background(ThemeStore.panel2)
                                            .border(1.dp, Color(0x2EFFFFFF), fieldShape)
                                            .padding(horizontal = 12.dp),
                                        contentAlignment = Alignment.CenterStart,
                                    ) {
                                        BasicTextField(
                                            value = backupServersText,
                                            onValueChange = { backupServersText = it },
                                            modifier = Modifier.fillMaxWidth(),
                                            textStyle = TextStyle(color = Color.White, fontSize = 11.5.sp),
                                            singleLine = true,
                                            cursorBrush = SolidColor(ThemeStore.textColor),
                                        )
                                        if (backupServersText.isBlank()) {
                                            Text(
                                                text = "Ex.: http://backup1.dominio:8080, http://backup2.dominio:8080",
                                                color = ThemeStore.mutedColor,
                                                fontSize = 10.sp,
                                            )
                                        }
                                    }
                                    SettingsSmallButton("Aplicar") {
                                        // Sends the raw text, one server per line or
                                        // comma-separated, together with the current main server.
                                        // How the list is parsed is left to `setBackupServersRaw`.
                                        AstraEnginePrefs.setBackupServersRaw(context, backupServersText, config.server)
                                    }
                                }
                                Spacer(modifier = Modifier.height(6.dp))
                                SettingsSectionHeader("LINKS MORTOS")
                                SettingsToggleRow(
                                    "\ud83d\udeab",
                                    "Ocultar links marcados como offline repetidamente",
                                    AstraEnginePrefs.hideDeadLinks,
                                ) {
                                    AstraEnginePrefs.setHideDeadLinks(context, !AstraEnginePrefs.hideDeadLinks)
                                }
                                SettingsActionRow(
                                    "\ud83e\uddf9",
                                    "Limpar lista de links mortos",
                                    "${DeadLinksStore.deadCount} link(s) marcado(s)",
                                ) {
                                    DeadLinksStore.clear(context)
                                }
                            }

                            10 -> {
                                SettingsSectionHeader("GRAVAÇÕES LOCAIS (${recordings.size})")
                                if (recordings.isEmpty()) {
                                    Text(
                                        text = "Nenhuma gravação salva ainda. Inicie uma gravação pelo botão \u25cf no player ao vivo.",
                                        color = ThemeStore.mutedColor,
                                        fontSize = 10.sp,
                                    )
                                } else {
                                    // Shows at most the first ten recordings in the order the list
                                    // returns, and each row plays its file through the view model.
                                    // The size uses integer division by 1,048,576. For example,
                                    // 5,767,168 bytes show as 5 MB, and a file under 1 MB shows 0
                                    // MB.
                                    recordings.take(10).forEach { file ->
                                        val sizeMb = file.bytes / 1048576L
                                        // The start time is formatted as day/month and hour:minute
                                        // in the device's default locale, with a new formatter for
                                        // each row.
                                        val startedAt = SimpleDateFormat("dd/MM HH:mm", Locale.getDefault())
                                            .format(Date(file.startMs))
                                        // If the recording has no title, the channel name is used.
                                        // The same name is passed to `playRecording`.
                                        val title = if (file.title.isBlank()) file.channel else file.title
                                        SettingsActionRow(
                                            "\u23fa",
                                            title,
                                            "$sizeMb MB \u2022 $startedAt \u2022 Assistir",
                                        ) {
                                            viewModel.playRecording(file, title)
                                        }
                                    }
                                }
                                Spacer(modifier = Modifier.height(6.dp))
                                SettingsSectionHeader("CACHE")
                                SettingsActionRow(
                                    "\ud83d\uddd1",
                                    "Limpar cache de imagens e catálogo",
                                    if (cacheCleared) "Cache limpo!" else "Libera espaço em disco e RAM",
                                ) {
                                    // After clearing, the subtitle changes to "Cache limpo!".
                                    // `cacheCleared` stays true while this composable remains
                                    // composed.
                                    AstraMemEngine.clearCaches(context)
                                    cacheCleared = true
                                }
                            }

                            11 -> {
                                SettingsSectionHeader("DIAGNÓSTICO DO SISTEMA & MOTOR")
                                // The `remember` call sits inside this `when` branch, so the last
                                // crash is read once each time the section opens, not on every
                                // recomposition. It is read again after closing and reopening the
                                // section. When there is no crash record, the placeholder text is
                                // used.
                                val lastCrash = remember {
                                    AstraCrashLog.lastCrash(context)?.first ?: "Nenhum crash registrado"
                                }
                                // Same derivation as in the player section: the learned level plus
                                // one, clamped to 1..lastIndex of the mode names.
                                val effectiveProfile = (BufferLogic.level(
                                    AstraEnginePrefs.bufferMode,
                                    AstraEnginePrefs.bufferLearned,
                                ) + 1).coerceIn(1, AstraEnginePrefs.BUFFER_MODE_NAMES.lastIndex)
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clip(RoundedCornerShape(12.dp))
                                        .background(ThemeStore.panel2)
                                        .padding(16.dp),
                                    verticalArrangement = Arrangement.spacedBy(7.dp),
                                ) {
                                    Text(
                                        text = "Versão: Astra4K 2.0.5-mobile (Android ${Build.VERSION.RELEASE} / API ${Build.VERSION.SDK_INT})",
                                        color = Color.White,
                                        fontSize = 11.5.sp,
                                        fontWeight = FontWeight.Bold,
                                    )
                                    Text(
                                        text = "Memória RAM: ${AstraMemEngine.totalRamMb(context)} MB \u2022 Perfil: " +
                                            AstraMemEngine.tierLabel(context),
                                        color = ThemeStore.mutedColor,
                                        fontSize = 11.sp,
                                    )
                                    Text(
                                        text = "Decodificação Vídeo: " + DeviceCapabilities.summary(context),
                                        color = ThemeStore.mutedColor,
                                        fontSize = 11.sp,
                                    )
                                    Text(
                                        text = "FFmpeg Software Audio: " +
                                            if (SoftAudioEngine.isFfmpegAvailable(context)) "Ativo (AC3 / E-AC3 / DTS)"
                                            else "Indisponível",
                                        color = ThemeStore.textColor,
                                        fontSize = 11.sp,
                                        fontWeight = FontWeight.Bold,
                                    )
                                    Text(
                                        text = "Buffer efetivo: ${AstraEnginePrefs.BUFFER_MODE_NAMES[effectiveProfile]}",
                                        color = ThemeStore.mutedColor,
                                        fontSize = 11.sp,
                                    )
                                    Text(
                                        text = "Último evento do player: " + AstraDiagnostics.lastPlaybackEvent,
                                        color = ThemeStore.mutedColor,
                                        fontSize = 10.sp,
                                    )
                                    Text(
                                        text = "Último crash: $lastCrash",
                                        color = ThemeStore.mutedColor,
                                        fontSize = 10.sp,
                                    )
                                }
                            }

                            12 -> {
                                SettingsSectionHeader("ATUALIZAÇÃO DO ASTRA4K")
                                Text(
                                    text = "Versão instalada: Astra4K 2.0.5-mobile (Build 106). Quando uma nova versão for publicada no painel, a caixa de atualização aparecerá automaticamente.",
                                    color = ThemeStore.mutedColor,
                                    fontSize = 10.5.sp,
                                )
                                // While `updateManager.checking` is true, the title changes to the
                                // in-progress wording.
                                val updateTitle = if (updateManager.checking) "Verificando atualização\u2026"
                                else "Verificar atualização agora"
                                // Priority order for the subtitle: an ongoing check, then an
                                // available update with its version name, then any non-blank
                                // manager message, then the fixed current-version text.
                                val updateSubtitle = when {
                                    updateManager.checking -> "Consultando painel\u2026"
                                    updateManager.update != null ->
                                        "Nova versão " + updateManager.update?.versionName + " disponível!"
                                    !updateManager.message.isNullOrBlank() -> updateManager.message ?: ""
                                    else -> "Versão atual: 2.0.5-mobile"
                                }
                                SettingsActionRow("\u21e7", updateTitle, updateSubtitle) {
                                    // The check runs on `rememberCoroutineScope`, so it is
                                    // cancelled if this screen leaves composition while the check
                                    // is still running.
                                    scope.launch { app.catalog.checkForUpdate(updateManager, true) }
                                }
                            }

                            13 -> {
                                SettingsSectionHeader("INFORMAÇÕES DO APLICATIVO")
                                SettingsActionRow(
                                    "\u24d8",
                                    "Abrir página Sobre o Astra4K",
                                    "Versão 2.0.5-mobile \u2022 Código aberto GPL-3.0 e LivePix",
                                ) {
                                    viewModel.openAbout()
                                }
                            }

                            14 -> {
                                SettingsSectionHeader("RESTAURAR CONFIGURAÇÕES PADRÃO")
                                Text(
                                    text = "Restaura todos os ajustes de motor, player, legendas, esportes, Dual View e rede para os valores de fábrica. Sua lista IPTV e favoritos não são apagados.",
                                    color = ThemeStore.mutedColor,
                                    fontSize = 11.sp,
                                )
                                SettingsActionRow(
                                    "\u21ba",
                                    "Restaurar todos os ajustes agora",
                                    if (resetDone) "Padrões restaurados com sucesso!" else "Confirmar restauração",
                                ) {
                                    // Resets the engine settings, then clears both text drafts,
                                    // because they are local copies that would otherwise still
                                    // show the old values. The preference-backed local flags and
                                    // the repository preferences are not touched by this handler.
                                    AstraEnginePrefs.resetEngineSettings(context)
                                    userAgentText = ""
                                    backupServersText = ""
                                    resetDone = true
                                }
                            }

                            15 -> {
                                val donationShape = RoundedCornerShape(14.dp)
                                // The donation card uses a translucent pink-to-purple gradient
                                // with a pink border, clipped to a 14 dp shape.
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clip(donationShape)
                                        .background(
                                            Brush.horizontalGradient(
                                                listOf(Color(0x389E335C), Color(0x286D28D9))
                                            )
                                        )
                                        .border(1.dp, Color(0x55FF81B5), donationShape)
                                        .padding(22.dp),
                                    verticalArrangement = Arrangement.spacedBy(14.dp),
                                ) {
                                    Text(
                                        text = "\u2615 Apoie o Astra4K \u2014 Pague um Café!",
                                        color = Color.White,
                                        fontSize = 20.sp,
                                        fontWeight = FontWeight.ExtraBold,
                                    )
                                    Text(
                                        text = "O Astra4K agora é 100% gratuito, sem chaves de ativação e de código aberto (GNU GPL-3.0). Se o player está funcionando perfeitamente na sua TV, qualquer café via LivePix ajuda muito a manter o projeto evoluindo!",
                                        color = Color(0xFFE5ECFF),
                                        fontSize = 11.5.sp,
                                    )
                                    // The layout passes in a modifier that only the address `Text`
                                    // uses. In compact mode that text spans the full width under
                                    // the QR image. Otherwise it takes the space left beside the
                                    // image.
                                    DonationLayout(compact) { modifier ->
                                        UiComponents.QrCodeImage(150.dp)
                                        Text(
                                            text = "livepix.gg/usuario",
                                            modifier = modifier,
                                            color = Color.White,
                                            fontSize = if (compact) 12.sp else 14.sp,
                                        )
                                    }
                                }
                            }

                            else -> Unit
                        }
                    }
                }
            }
        }
    }
    // The flag the "PIN do conteúdo adulto" row raises shows the PIN setup (ParentalPinDialog of
    // ParentalGateContent): a PIN confirmed is saved and the flag drops.
    if (showPinDialog) {
        // Arguments, in order: whether a PIN already exists, the verifier for the current PIN, the
        // save action, and the dismiss action. Saving stores the new PIN and closes the dialog,
        // and dismissing only closes it. It is drawn after the main box, so it sits above both
        // views.
        UiComponents.PinSetupDialog(
            preferences.hasParentalPin(),
            preferences::verifyParentalPin,
            { pin -> preferences.setParentalPin(pin); showPinDialog = false },
            { showPinDialog = false },
        )
    }
}

/**
 * Small fixed 68x42 dp button used beside the text fields and for the A/V delay steps. Labels
 * longer than the width are not shortened here.
 */
@Composable
fun SettingsSmallButton(label: String, onClick: () -> Unit) {
    val textColor = if (ThemeStore.isNebulaTheme) Color(0xFF0B1020) else Color.White
    FocusableCard(
        onClick = onClick,
        modifier = Modifier.width(68.dp).height(42.dp),
        cornerRadius = 10.dp,
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(text = label, color = textColor, fontSize = 10.sp)
        }
    }
}

/** Empilha o conteúdo em coluna no modo compacto e em linha nos demais. */
@Composable
fun DonationLayout(compact: Boolean, content: @Composable (Modifier) -> Unit) {
    if (compact) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // In the column, the child gets `fillMaxWidth` so it can stretch across the stacked
            // layout.
            content(Modifier.fillMaxWidth())
        }
    } else {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // In the row, `weight(1f)` gives the child all the width left after its unweighted
            // siblings, such as the QR image.
            content(Modifier.weight(1f))
        }
    }
}

/**
 * Draws a sample subtitle using the given style indices. The size, color and background indices
 * point into the `AstraEnginePrefs` option lists. `edge` selects no edge, a drop shadow (1) or an
 * outline (2).
 */
@Composable
fun SubtitlePreview(size: Int, color: Int, background: Int, edge: Int) {
    val outlineOffset = 1.2f
    // `getOrElse` supplies a fallback pair when an index is outside its list, so an out-of-range
    // stored value still draws instead of throwing. The `Color(Int)` constructor reads the stored
    // int as packed ARGB.
    val textColor = Color(AstraEnginePrefs.SUB_COLOR_OPTIONS.getOrElse(color) { "Branco" to -1 }.second)
    val backgroundColor = Color(AstraEnginePrefs.SUB_BG_OPTIONS.getOrElse(background) { "Preto suave" to Int.MIN_VALUE }.second)
    // Size is a multiplier of 14 sp. For example, a multiplier of 1.0 gives 14 sp and a multiplier
    // of 1.3 gives 18.2 sp.
    val fontSize = (AstraEnginePrefs.SUB_SIZE_OPTIONS.getOrElse(size) { "Normal" to 1.0f }.second * 14.0f).sp
    // Borda 1 = sombra projetada; borda 2 = contorno desenhado com cópias deslocadas do texto
    val shadow = if (edge == 1) Shadow(Color.Black, Offset(3.0f, 3.0f), 5.0f) else null
    val shape = RoundedCornerShape(12.dp)
    // A fixed-height gradient panel with its content aligned to the bottom center, where subtitles
    // are placed.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(88.dp)
            .clip(shape)
            .background(
                Brush.linearGradient(
                    listOf(Color(0xFF1F2B44), Color(0xFF3E4E6E), Color(0xFF23324D))
                )
            )
            .border(1.dp, Color(0x33FFFFFF), shape),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The first padding leaves a 12 dp gap above the panel's bottom edge. The background is
        // painted after that, and the second padding sets the space between the background and the
        // text.
        Box(
            modifier = Modifier
                .padding(bottom = 12.dp)
                .background(backgroundColor, RoundedCornerShape(6.dp))
                .padding(horizontal = 10.dp, vertical = 4.dp),
            contentAlignment = Alignment.Center,
        ) {
            if (edge == 2) {
                // Four black copies shifted 1.2 dp left, right, up and down form the outline. They
                // are composed before the main text, so in the `Box` they are drawn underneath it.
                for ((dx, dy) in listOf(
                    -outlineOffset to 0.0f,
                    outlineOffset to 0.0f,
                    0.0f to -outlineOffset,
                    0.0f to outlineOffset,
                )) {
                    Text(
                        text = SUBTITLE_PREVIEW_TEXT,
                        modifier = Modifier.offset(dx.dp, dy.dp),
                        color = Color.Black,
                        fontSize = fontSize,
                    )
                }
            }
            // The colored text is composed last, so it is drawn above any outline copies. Its
            // shadow is non-null only for edge mode 1.
            Text(
                text = SUBTITLE_PREVIEW_TEXT,
                color = textColor,
                fontSize = fontSize,
                style = TextStyle(shadow = shadow),
            )
        }
    }
}

/**
 * Draws a theme card with the theme's name and one of two fixed descriptions.
 */
@Composable
fun ThemeCard(theme: ThemeOption, selected: Boolean, onClick: () -> Unit) {
    // Only the id "nebula" gets the obsidian description. Every other id gets the other
    // description.
    val nebula = theme.id == "nebula"
    val description = if (nebula) "Obsidian \u2022 Dourado & Prata" else "Espacial \u2022 Roxo Astra"
    FocusableCard(
        onClick = onClick,
        modifier = Modifier.width(235.dp).height(84.dp),
        cornerRadius = 12.dp,
        focusScale = 1.03f,
        borderWidth = 2.dp,
        selected = selected,
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(text = theme.name, color = ThemeStore.textColor, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            Text(text = description, color = ThemeStore.mutedColor, fontSize = 10.sp)
        }
    }
}

/**
 * Draws a full-width 48 dp row whose whole card is the click target for toggling. The caller flips
 * the value; this row only displays `checked`.
 */
@Composable
fun SettingsToggleRow(icon: String, label: String, checked: Boolean, onClick: () -> Unit) {
    FocusableCard(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(48.dp),
        cornerRadius = 10.dp,
        focusScale = 1.008f,
    ) {
        Row(
            modifier = Modifier.fillMaxSize().padding(horizontal = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = icon, color = ThemeStore.textColor, fontSize = 14.sp)
            Text(
                text = label,
                modifier = Modifier.weight(1f),
                color = ThemeStore.textColor,
                fontSize = 12.sp,
            )
            // With `onCheckedChange = null` the Material 3 switch is display-only. Clicks and
            // focus go to the surrounding card, which is the single target for the toggle.
            Switch(checked = checked, onCheckedChange = null)
        }
    }
}
