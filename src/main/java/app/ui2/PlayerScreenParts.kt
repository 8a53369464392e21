/*
 * Wraps the player screens' overlay, next-episode card and option sheets as composables that take
 * ordinary Kotlin types. Each wrapper casts its MutableState arguments to the state types the
 * content classes expect and turns plain lambdas into o6.a_2 objects. It then builds the content
 * object and invokes it at once with currentComposer, inside key with a fixed name. The rest draw
 * directly: the sheet frame, history cards, round controls, the live pill and option lines.
 */
package app.ui2

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import app.ui.main.MainScreenLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme3.ThemeStore
import app.sports.ui2.SportsOverlayLambda
import app.ui.SyncSettingsLambda
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.player.LunaPlayerController
import components.ChannelLogo
import components.LocalFocusCardsEnabled

// The player screens' overlay, prompt, sheets and the contents of their focus cards.

/** A Kotlin click as the compiled overlay code takes it. */
private fun (() -> Unit).compiled(): o6.a_2 = object : o6.a_2 {
    // Runs the wrapped lambda and returns its Unit, so every wrapped click yields Unit.
    override fun invoke(): Any? = this@compiled()
}

/** The overlay over the picture: top bar, seek and control rows, gesture hint, panel and banner. */
@Composable
internal fun PlayerOverlay(
    isLive: Boolean,
    controller: LunaPlayerController?,
    topBarFocus: FocusRequester,
    sidePanelFocus: FocusRequester,
    recentsPanel: (@Composable (FocusRequester) -> Unit)?,
    channelBanner: (@Composable () -> Unit)?,
    controlsVisible: MutableState<Boolean>,
    onBack: () -> Unit,
    controlsFocus: FocusRequester,
    onPreviousChannel: (() -> Unit)?,
    onNextChannel: (() -> Unit)?,
    activity: Activity?,
    title: String,
    subtitle: String,
    activeSheet: MutableState<String?>,
    seekPosition: MutableState<Long>,
    focusZone: MutableState<ControlsVisibility>,
    gestureLabel: MutableState<String?>,
    gestureLevel: MutableState<ImageVector?>,
    seeking: MutableState<Boolean>,
    seekBarFocus: FocusRequester,
    zapVisible: MutableState<Boolean>,
) {
    // The panel takes the focus requester and a close action; the recents panel uses the first.
    val panel = recentsPanel?.let { content ->
        object : o6.g_2 {
            // p1 must be a FocusRequester or the cast throws. The other three arguments never
            // reach the recents content.
            override fun c(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
                content(p1 as FocusRequester)
                return Unit
            }
        }
    }
    val banner = channelBanner?.let { content ->
        object : o6.e_2 {
            // Both arguments are ignored, and the banner draws only with what it captured.
            override fun invoke(p1: Any?, p2: Any?): Any? {
                content()
                return Unit
            }
        }
    }
    // The compiled body keeps its slots under this composable's own group, as its function did.
    key("PlayerOverlay") {
        // Every MutableState is cast unchecked to y0.a1_2<*>, so a state of another class throws
        // ClassCastException here. Absent channel callbacks stay null rather than becoming empty
        // wrappers.
        PlayerControlsOverlay(
            isLive, controller, topBarFocus, sidePanelFocus, panel, banner, controlsVisible as y0.a1_2<*>, onBack.compiled(),
            controlsFocus, onPreviousChannel?.compiled(), onNextChannel?.compiled(), activity, title, subtitle,
            activeSheet as y0.a1_2<*>, seekPosition as y0.a1_2<*>, focusZone as y0.a1_2<*>, gestureLabel as y0.a1_2<*>,
            gestureLevel as y0.a1_2<*>, seeking as y0.a1_2<*>, seekBarFocus, zapVisible as y0.a1_2<*>,
        ).invoke(currentComposer, 0)
    }
}

/** The card that offers the next episode, counting down to it: the compiled card (NextEpisodeOverlay). */
@Composable
internal fun NextEpisodePrompt(
    autoNext: MutableState<Boolean>,
    countdown: MutableState<Int?>,
    label: String,
    playFocus: FocusRequester,
    cancelFocus: FocusRequester,
    onNextEpisode: () -> Unit,
    controller: LunaPlayerController?,
    onBack: () -> Unit,
) = key("NextEpisodePrompt") {
    // Clearing the countdown first means watchForEpisodeEnd sees null on its next tick and
    // returns. Without it, that loop could call onNextEpisode a second time.
    val onPlay = {
        countdown.value = null
        onNextEpisode()
    }
    // onPlay and onBack pass through the same wrapper, so each returns Unit to the card.
    NextEpisodeOverlay(
        autoNext as y0.a1_2<*>, countdown as y0.a1_2<*>, label, playFocus, cancelFocus, onPlay.compiled(), controller,
        onBack.compiled(), 0,
    ).invoke(currentComposer, 0)
}

/**
 * The five option sheets share SettingsPanelContent and differ only in kind: QualitySheet passes
 * 4, AudioSheet 0, SubtitlesSheet 1, AspectSheet 2 and SpeedSheet 3. Their distinct key names keep
 * each sheet's slots apart.
 */
@Composable
internal fun QualitySheet(controller: LunaPlayerController?, sheetFocus: FocusRequester, activeSheet: MutableState<String?>) =
    key("QualitySheet") { SettingsPanelContent(controller, sheetFocus, activeSheet as y0.a1_2<*>, 4).invoke(currentComposer, 0) }

@Composable
internal fun AudioSheet(controller: LunaPlayerController?, sheetFocus: FocusRequester, activeSheet: MutableState<String?>) =
    key("AudioSheet") { SettingsPanelContent(controller, sheetFocus, activeSheet as y0.a1_2<*>, 0).invoke(currentComposer, 0) }

@Composable
internal fun SubtitlesSheet(controller: LunaPlayerController?, sheetFocus: FocusRequester, activeSheet: MutableState<String?>) =
    key("SubtitlesSheet") { SettingsPanelContent(controller, sheetFocus, activeSheet as y0.a1_2<*>, 1).invoke(currentComposer, 0) }

@Composable
internal fun AspectSheet(controller: LunaPlayerController?, sheetFocus: FocusRequester, activeSheet: MutableState<String?>) =
    key("AspectSheet") { SettingsPanelContent(controller, sheetFocus, activeSheet as y0.a1_2<*>, 2).invoke(currentComposer, 0) }

@Composable
internal fun SpeedSheet(controller: LunaPlayerController?, sheetFocus: FocusRequester, activeSheet: MutableState<String?>) =
    key("SpeedSheet") { SettingsPanelContent(controller, sheetFocus, activeSheet as y0.a1_2<*>, 3).invoke(currentComposer, 0) }

/** The sleep timer's lengths; choosing one sets the deadline and closes the sheet (the shell's
 *  lambda body 4 draws them). */
@Composable
internal fun SleepSheet(
    sheetFocus: FocusRequester,
    sleepMinutes: MutableIntState,
    sleepDeadline: MutableState<Long>,
    activeSheet: MutableState<String?>,
) = key("SleepSheet") {
    // sleepMinutes goes through uncast, and only the deadline state is cast. The deadline is what
    // runSleepTimer waits for, and 0 there means no timer.
    MainScreenLambda(sheetFocus, sleepMinutes, sleepDeadline as y0.a1_2<*>, activeSheet, 4).invoke(currentComposer, 0)
}

/** The audio and subtitle delays; live streams have no subtitle rows. */
@Composable
internal fun SyncSheet(context: Context, sheetFocus: FocusRequester, isLive: Boolean, activeSheet: MutableState<String?>) =
    key("SyncSheet") { SyncSettingsLambda(context, sheetFocus, isLive, activeSheet as y0.a1_2<*>).invoke(currentComposer, 0) }

/** The second screen's channel, from the current category's channels. */
@Composable
internal fun DualPickSheet(
    channels: List<MediaItemData>,
    onPick: (MediaItemData) -> Unit,
    dualChannel: MediaItemData?,
    sheetFocus: FocusRequester,
    activeSheet: MutableState<String?>,
) = key("DualPickSheet") {
    // The unchecked cast only retypes onPick. If the picker hands it anything but a MediaItemData,
    // the call fails with ClassCastException.
    @Suppress("UNCHECKED_CAST")
    SportsOverlayLambda(channels, onPick as (Any?) -> Any?, dualChannel, sheetFocus, activeSheet as y0.a1_2<Any?>).invoke(currentComposer, 0)
}

/** The player options: tracks, picture, sound, timer, second screen, recording, reconnect. */
@Composable
internal fun SettingsSheet(
    context: Context,
    dualChannel: MediaItemData?,
    controller: LunaPlayerController?,
    onRecallChannel: (() -> Unit)?,
    onToggleRecording: (() -> Unit)?,
    onDualPick: ((MediaItemData?) -> Unit)?,
    sheetFocus: FocusRequester,
    sleepMinutes: MutableIntState,
    activeSheet: MutableState<String?>,
    isLive: Boolean,
    isRecording: Boolean,
) = key("SettingsSheet") {
    // Here sleepMinutes is cast to y0.y0_2. The recall, recording and dual-pick callbacks may be
    // null and are passed on as given.
    PlayerOverlayContent(
        context, dualChannel, controller, onRecallChannel, onToggleRecording, onDualPick, sheetFocus,
        sleepMinutes as y0.y0_2, activeSheet as y0.a1_2<*>, isLive, isRecording,
    ).invoke(currentComposer, 0)
}

/** The sheet's frame; its buttons take focus and clicks while it shows. */
@Composable
internal fun SheetPanel(onDismiss: () -> Unit, content: @Composable () -> Unit) {
    // Only the sheet's subtree sees LocalFocusCardsEnabled as true. Composables outside the sheet
    // keep whatever value is provided above them.
    CompositionLocalProvider(LocalFocusCardsEnabled provides true) {
        Box(Modifier.padding(24.dp)) { content() }
    }
}

/** A history card: the channel's logo, name and category. */
@Composable
internal fun ChannelCardContent(item: MediaItemData) = Row(
    Modifier.fillMaxSize().background(Color(0xE6101826), RectangleShape).padding(horizontal = 8.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically,
) {
    // The logo is fitted into a 38 dp square, so wide and tall logos keep their proportions.
    ChannelLogo(item, Modifier.size(38.dp), ContentScale.Fit)
    // The text column takes the width left after the logo and the spacing, so long names are cut
    // with an ellipsis instead of widening the card.
    Column(Modifier.weight(1f)) {
        Text(text = item.name, color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // A blank category leaves the name alone in the column.
        if (item.categoryName.isNotBlank()) {
            Text(text = item.categoryName, color = ThemeStore.mutedColor, fontSize = 9.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}

/** A round control: the icon on the theme's colour when it is the main one. */
@Composable
internal fun ControlButtonContent(size: Int, icon: ImageVector, contentDescription: String, primary: Boolean) = Box(
    Modifier
        .fillMaxSize()
        .clip(RoundedCornerShape((size / 2).dp))
        .background(if (primary) ThemeStore.accent else Color(0x99101826), RectangleShape),
    contentAlignment = Alignment.Center,
) {
    // The icon is 55% of size, so a 48 dp button gets a 26.4 dp icon. The corner radius uses
    // integer division: a size of 49 gives 24 dp corners.
    Icon(icon, contentDescription, Modifier.size((size * 0.55f).dp), tint = Color.White)
}

/** The live pill: red while at the live edge, the theme's colour while behind it. */
@Composable
internal fun LiveButtonContent(label: String, behindLive: Boolean, light: Boolean) = Row(
    Modifier
        .fillMaxSize()
        .background(if (behindLive) ThemeStore.accent else Color(0xFFE9344F), RoundedCornerShape(999.dp))
        .padding(horizontal = 12.dp),
    horizontalArrangement = Arrangement.spacedBy(6.dp),
    verticalAlignment = Alignment.CenterVertically,
) {
    // Dark text appears only when behind live on a light theme. Example: at the live edge with
    // light true, the pill is red and the text stays white.
    val textColor = if (behindLive && light) Color(0xFF0B1020) else Color.White
    // The dot takes the same colour as the label, so it flips with it.
    Text(text = "●", color = textColor, fontSize = 9.sp)
    Text(text = label, color = textColor, fontSize = 11.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
}

/** An option's line: its label, marked when it is the one chosen. */
@Composable
internal fun OptionItemRow(selected: Boolean, label: String, textColor: Color) = Row(
    Modifier
        .fillMaxSize()
        .background(if (selected) ThemeStore.accent.copy(alpha = 0.22f) else Color.Transparent, RectangleShape)
        .padding(horizontal = 12.dp),
    verticalAlignment = Alignment.CenterVertically,
) {
    // The label takes all the width the check mark leaves, so the mark stays at the right edge.
    Text(
        text = label,
        modifier = Modifier.weight(1f),
        color = textColor,
        fontSize = 12.sp,
        fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
    // The check mark is drawn only for the chosen option, along with the tinted background set
    // above.
    if (selected) Text(text = "✓", color = ThemeStore.accent2, fontSize = 12.sp)
}

/** The seek bar's row: position, track and duration. */
@Composable
internal fun SeekBarContent(positionMs: Long, durationMs: Long, controller: LunaPlayerController?, seeking: Boolean, progress: Float) {
    // Positions, duration and progress are forwarded unchanged, with no clamping here, and the
    // first argument is always false.
    key("SeekBarContent") { PlayerProgressContent(positionMs, durationMs, controller, seeking, progress).invoke(false, currentComposer, 0) }
}
