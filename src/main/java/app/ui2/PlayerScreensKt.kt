/*
 * Builds the Compose player screens for live channels and for on-demand episodes. ChannelScreen
 * and EpisodePlayerScreen each work out the stream URLs and create a controller with
 * rememberLunaPlayerController. They pass it, along with callbacks, to PlayerScreen. PlayerScreen
 * holds all overlay state as remembered MutableStates: visible controls, the open sheet, seek
 * mode, the zap banner, the next-episode countdown and the sleep deadline. Its LaunchedEffects
 * react to changes in that state to move focus, hide banners and watch for playback end, while
 * key, tap and back input write to the same states. The smaller composables and plain functions
 * below draw parts of the overlay, format times or update the shared states.
 */
@file:JvmName("PlayerScreensKt")

package app.ui2

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Audiotrack
import androidx.compose.material.icons.filled.Forward10
import androidx.compose.material.icons.filled.HighQuality
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Replay10
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.AppViewModel
import app.media.flow.MediaStateContinuation
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.data.EpgProgram
import com.cyratra.tv.data.EpisodeData
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.MediaType
import com.cyratra.tv.data.SeriesDetails
import com.cyratra.tv.player.AstraRecorder
import com.cyratra.tv.player.DualViewSecondStream
import com.cyratra.tv.player.LunaPlaybackRegistry
import com.cyratra.tv.player.LunaPlayerController
import com.cyratra.tv.player.LunaPlayerSurface
import com.cyratra.tv.player.LunaTrackOption
import com.cyratra.tv.player.TapLogic
import com.cyratra.tv.player.dualPipModifier
import com.cyratra.tv.player.rememberLunaPlayerController
import com.cyratra.tv.sports.SportsEngine
import components.ChannelLogo
import components.FocusCard
import components.LocalFocusCardsEnabled
import app.filters.filterAdultContent
import app.theme3.ThemeStore
import theme.isLightTheme
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TreeMap

// Screen corner for the sports mini score (1..3, anything else = bottom end).
fun cornerAlignment(corner: Int): Alignment = when (corner) {
    // The corner comes from AstraEnginePrefs.sportsMiniCorner in PlayerScreen, so a stored 0 or
    // any out-of-range number still gives a valid alignment instead of failing.
    1 -> Alignment.BottomStart
    2 -> Alignment.TopEnd
    3 -> Alignment.TopStart
    else -> Alignment.BottomEnd
}

// ── Lista do histórico ───────────────────────────────────────────────────────

@Composable
fun HistoryList(
    items: List<MediaItemData>,
    onClick: (MediaItemData) -> Unit,
    focusRequester: FocusRequester,
) {
    // When the list is empty only the text is shown, so no card carries focusRequester and the
    // history has nothing to focus.
    if (items.isEmpty()) {
        Text(text = "Seu histórico está vazio.", color = ThemeStore.mutedColor, fontSize = 11.sp)
    } else {
        // The row is 68dp tall while ChannelCard fixes each card at 62dp, so a card scaled up on
        // focus still fits inside the row.
        LazyRow(
            modifier = Modifier.height(68.dp),
            horizontalArrangement = Arrangement.spacedBy(7.dp),
        ) {
            // Only the first card receives the caller's focus requester, so requesting focus on
            // the history always lands on item 0.
            itemsIndexed(items) { index, item ->
                ChannelCard(
                    item,
                    { onClick(item) },
                    if (index == 0) Modifier.focusRequester(focusRequester) else Modifier,
                )
            }
        }
    }
}

/**
 * Wraps the item's content in a FocusCard of fixed 154×62dp that grows 1.018 times on focus. The
 * caller's modifier, such as the requester from HistoryList, is placed ahead of the size.
 */
@Composable
fun ChannelCard(
    item: MediaItemData,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    FocusCard(
        onClick = onClick,
        modifier = modifier.width(154.dp).height(62.dp),
        cornerRadius = 8.dp,
        focusedScale = 1.018f,
    ) {
        ChannelCardContent(item)
    }
}

// ══════════════════════════════════════════════════════════════════════════════
@Composable
fun PlayerScreen(
    title: String,
    subtitle: String,
    controller: LunaPlayerController?,
    onBack: () -> Unit,
    isLive: Boolean,
    showClock: Boolean,
    dualChannels: List<MediaItemData> = emptyList(),
    dualChannel: MediaItemData? = null,
    dualStreamUrl: String = "",
    onDualPick: ((MediaItemData?) -> Unit)? = null,
    isRecording: Boolean = false,
    statusMessage: String? = null,
    onToggleRecording: (() -> Unit)? = null,
    onRecallChannel: (() -> Unit)? = null,
    recentsPanel: (@Composable (FocusRequester) -> Unit)? = null,
    nextEpisodeLabel: String? = null,
    onNextEpisode: (() -> Unit)? = null,
    onNextChannel: (() -> Unit)? = null,
    onPreviousChannel: (() -> Unit)? = null,
    channelBanner: (@Composable () -> Unit)? = null,
) {
    // Holds the key of the open sheet: "quality", "audio", "subtitles", "aspect", "speed",
    // "sleep", "sync", "dual_pick" or "settings". A null value means no sheet is open. A key with
    // no matching branch below shows nothing.
    val activeSheet = remember { mutableStateOf<String?>(null) }
    val controlsVisible = remember { mutableStateOf(false) }
    val seeking = remember { mutableStateOf(false) }
    val zapVisible = remember { mutableStateOf(false) }
    // zapTick and seekTick are counters bumped to restart the auto-hide effects while their flag
    // stays true. An effect keyed only on an unchanged Boolean would not launch again, so without
    // these the banner or seek mode would close on the first timer.
    val zapTick = remember { mutableIntStateOf(0) }
    val seekTick = remember { mutableIntStateOf(0) }
    // There is one requester per focus target. The effects below request them after the state that
    // shows each target changes.
    val rootFocus = remember { FocusRequester() }
    val controlsFocus = remember { FocusRequester() }
    val topBarFocus = remember { FocusRequester() }
    val sidePanelFocus = remember { FocusRequester() }
    val sheetFocus = remember { FocusRequester() }
    val seekBarFocus = remember { FocusRequester() }
    val nextPlayFocus = remember { FocusRequester() }
    val nextCancelFocus = remember { FocusRequester() }
    // A null value means no next-episode prompt. Any number opens the dialog below and turns off
    // the overlay's focus cards.
    val nextCountdown = remember { mutableStateOf<Int?>(null) }
    // Starts from the stored preference and is set to false when the prompt's dismiss request
    // fires.
    val autoNext = remember { mutableStateOf(AstraEnginePrefs.autoNextEpisode) }
    val focusZone = remember { mutableStateOf(ControlsVisibility.CONTROLS) }
    // This is the position the seek bar shows while seeking, in place of the controller's live
    // position. showControls seeds it from the controller.
    val seekPosition = remember { mutableStateOf(0L) }
    val sleepMinutes = remember { mutableIntStateOf(0) }
    // 0L means no timer. Changing the deadline restarts runSleepTimer through the effect keyed on
    // it.
    val sleepDeadline = remember { mutableStateOf(0L) }
    val context = LocalContext.current
    // The safe cast gives null when the composition's context is not the Activity itself. The
    // volume gesture handler and the overlay receive that nullable value.
    val activity = context as? Activity
    // This can be null if the service lookup returns something other than an AudioManager.
    val audioManager = remember { context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager }
    // gestureLabel and gestureLevel hold the hint text and icon shown after a tap or volume
    // gesture. The effect keyed on the label clears both.
    val gestureLabel = remember { mutableStateOf<String?>(null) }
    val gestureLevel = remember { mutableStateOf<ImageVector?>(null) }

    // LaunchedEffect cancels its running coroutine when its key changes. Picking a new deadline
    // therefore drops the old timer before the new one starts.
    LaunchedEffect(sleepDeadline.value) { runSleepTimer(controller, onBack, sleepDeadline) }
    LaunchedEffect(gestureLabel.value) { clearGestureHint(gestureLabel, gestureLevel) }
    // Runs again only when the screen switches between live and on-demand, not on each
    // recomposition.
    LaunchedEffect(isLive) { announceChannel(isLive, zapVisible, zapTick) }
    LaunchedEffect(zapVisible.value, zapTick.intValue) { autoHideZapBanner(zapVisible, zapTick) }
    // The Unit key runs this once on first composition, so the root box that handles keys gets
    // focus before any overlay is shown.
    LaunchedEffect(Unit) { requestFocusSafely(rootFocus) }
    // Any change in control visibility, the open sheet or the focus zone relaunches this, moving
    // focus to the top bar, side panel or controls to match.
    LaunchedEffect(controlsVisible.value, activeSheet.value, focusZone.value) {
        moveOverlayFocus(isLive, controlsVisible, activeSheet, focusZone, topBarFocus, sidePanelFocus, controlsFocus)
    }
    // Keyed on the controller's position, so each recomposition that sees a new position restarts
    // the sync of seekPosition.
    LaunchedEffect(controlsVisible.value, controller?.positionMs) {
        syncSeekPosition(controller, controlsVisible, focusZone, seekPosition)
    }
    LaunchedEffect(activeSheet.value) { focusSheet(activeSheet, sheetFocus) }
    // Keyed on both the flag and the tick. Each seek step bumps seekTick and so restarts the
    // timeout that ends seek mode.
    LaunchedEffect(seeking.value, seekTick.intValue) { autoEndSeeking(seeking, seekTick, seekBarFocus, rootFocus) }
    // Keyed on whether a countdown exists, not on its value. This runs when the prompt opens or
    // closes, not on every tick.
    LaunchedEffect(nextCountdown.value != null) {
        focusNextEpisodePrompt(nextCountdown, controlsVisible, seeking, activeSheet, nextPlayFocus)
    }
    // Relaunched on each playback-state change, on a new next-episode label, or when auto-next is
    // switched off.
    LaunchedEffect(controller?.playbackState, nextEpisodeLabel, autoNext.value) {
        watchForEpisodeEnd(controller, onNextEpisode, autoNext, nextCountdown)
    }
    // Builds a new BackHandlerAction on each back press from the current states, so it sees
    // whichever banner, prompt, sheet or seek mode is open at that moment.
    BackHandler {
        BackHandlerAction(controller, onBack, zapVisible, nextCountdown, autoNext, activeSheet, seeking, controlsVisible).invoke()
    }

    // focusRequester comes before focusable, so rootFocus targets this box. onKeyEvent also sits
    // ahead of focusable, so keys arriving here, and keys bubbling up from focused children, reach
    // handlePlayerKey.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black)
            .focusRequester(rootFocus)
            .pointerInput(Unit) {
                // The pointerInput key is Unit, so this gesture coroutine keeps the isLive and
                // controller values from when it started. The MutableStates it receives are read
                // live.
                detectPlayerTaps(isLive, controller, gestureLabel, gestureLevel, zapVisible, controlsVisible, zapTick)
            }
            .pointerInput(Unit, VolumeGestureHandler(activity, audioManager, gestureLabel as y0.a1_2<*>, gestureLevel as y0.a1_2<*>))
            .onKeyEvent {
                // Receives every overlay state, so a remote key can open controls, start or step
                // seeking, open sheets or zap channels. Its Boolean result decides whether the key
                // is consumed.
                handlePlayerKey(
                    it, isLive, onNextChannel, onPreviousChannel, recentsPanel, controller, seeking, seekTick,
                    activeSheet, controlsVisible, focusZone, seekPosition, zapVisible, zapTick,
                )
            }
            .focusable(),
    ) {
        // Split mode needs all four conditions: live playback, a chosen second channel, a
        // non-blank URL and dualSplitMode 1. Each half takes weight 1f, so both streams get equal
        // width.
        if (isLive && dualChannel != null && dualStreamUrl.isNotBlank() && AstraEnginePrefs.dualSplitMode == 1) {
            // Split mode: both streams side by side
            Row(Modifier.fillMaxSize()) {
                LunaPlayerSurface(controller, Modifier.weight(1f).fillMaxHeight())
                DualViewSecondStream(
                    dualChannel.name,
                    dualStreamUrl,
                    true,
                    AstraEnginePrefs.dualAudioOnSecond,
                    Modifier.weight(1f).fillMaxHeight(),
                )
            }
        } else {
            LunaPlayerSurface(controller, Modifier.fillMaxSize())
            // Any other dualSplitMode shows the second stream over the full-size main surface
            // through dualPipModifier. Here it passes false where split mode passed true.
            if (isLive && dualChannel != null && dualStreamUrl.isNotBlank()) {
                // Picture-in-picture second stream
                DualViewSecondStream(
                    dualChannel.name,
                    dualStreamUrl,
                    false,
                    AstraEnginePrefs.dualAudioOnSecond,
                    dualPipModifier(),
                )
            }
        }

        // The score bar is hidden while the controls are shown, so the two never overlap.
        if (isLive && AstraEnginePrefs.sportsMiniScoreOn && !controlsVisible.value) {
            SportsScoreBar(Modifier.align(cornerAlignment(AstraEnginePrefs.sportsMiniCorner)))
        }

        // With the clock on, the REC badge drops to 46dp from the top. That puts it below the
        // ClockBadge, which starts at 14dp and is 25dp tall, ending at 39dp.
        if (isRecording) {
            Box(
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = if (showClock) 46.dp else 14.dp, end = 16.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(Color(0xD9D91F3A))
                    .padding(horizontal = 8.dp, vertical = 3.dp),
            ) {
                Text(
                    text = "\u25cf REC",
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Black,
                )
            }
        }

        // A null or blank message draws nothing. ChannelScreen clears the message through its own
        // effect.
        if (!statusMessage.isNullOrBlank()) {
            Box(
                Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 58.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color(0xE60B1220))
                    .border(1.dp, ThemeStore.accent2.copy(alpha = 0.5f), RoundedCornerShape(10.dp))
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            ) {
                Text(
                    text = statusMessage,
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                )
            }
        }

        if (showClock) {
            ClockBadge(Modifier.align(Alignment.TopEnd).padding(top = 14.dp, end = 16.dp))
        }

        // Focus cards of the overlay stay inactive while a sheet or the next-episode prompt is open
        CompositionLocalProvider(
            LocalFocusCardsEnabled provides (activeSheet.value == null && nextCountdown.value == null),
        ) {
            // Drawn after the video and badges so that it sits above them in the Box.
            PlayerOverlay(
                isLive, controller, topBarFocus, sidePanelFocus, recentsPanel, channelBanner, controlsVisible,
                onBack, controlsFocus, onPreviousChannel, onNextChannel, activity, title, subtitle, activeSheet,
                seekPosition, focusZone, gestureLabel, gestureLevel, seeking, seekBarFocus, zapVisible,
            )
        }

        // The dialog needs a countdown, a callback and a label. ChannelScreen passes no
        // onNextEpisode, so a countdown alone never shows it there. Back presses and outside taps
        // do not dismiss it, so the choice is made inside NextEpisodePrompt.
        if (nextCountdown.value != null && onNextEpisode != null && nextEpisodeLabel != null) {
            Dialog(
                onDismissRequest = {
                    autoNext.value = false
                    nextCountdown.value = null
                },
                properties = DialogProperties(
                    dismissOnBackPress = false,
                    dismissOnClickOutside = false,
                    usePlatformDefaultWidth = false,
                ),
            ) {
                NextEpisodePrompt(
                    autoNext, nextCountdown, nextEpisodeLabel, nextPlayFocus, nextCancelFocus, onNextEpisode,
                    controller, onBack,
                )
            }
        }

        // Each branch opens its sheet in a BottomSheet whose dismiss clears activeSheet. That
        // change also relaunches the focus effects keyed on it.
        if (activeSheet.value == "quality") {
            BottomSheet(onDismiss = { activeSheet.value = null }) {
                QualitySheet(controller, sheetFocus, activeSheet)
            }
        }
        if (activeSheet.value == "audio") {
            BottomSheet(onDismiss = { activeSheet.value = null }) {
                AudioSheet(controller, sheetFocus, activeSheet)
            }
        }
        if (activeSheet.value == "subtitles") {
            BottomSheet(onDismiss = { activeSheet.value = null }) {
                SubtitlesSheet(controller, sheetFocus, activeSheet)
            }
        }
        if (activeSheet.value == "aspect") {
            BottomSheet(onDismiss = { activeSheet.value = null }) {
                AspectSheet(controller, sheetFocus, activeSheet)
            }
        }
        if (activeSheet.value == "speed") {
            BottomSheet(onDismiss = { activeSheet.value = null }) {
                SpeedSheet(controller, sheetFocus, activeSheet)
            }
        }
        if (activeSheet.value == "sleep") {
            BottomSheet(onDismiss = { activeSheet.value = null }) {
                SleepSheet(sheetFocus, sleepMinutes, sleepDeadline, activeSheet)
            }
        }
        if (activeSheet.value == "sync") {
            BottomSheet(onDismiss = { activeSheet.value = null }) {
                SyncSheet(context, sheetFocus, isLive, activeSheet)
            }
        }
        // This sheet also needs onDualPick. EpisodePlayerScreen never passes one, so "dual_pick"
        // shows nothing there.
        if (activeSheet.value == "dual_pick" && onDualPick != null) {
            BottomSheet(onDismiss = { activeSheet.value = null }) {
                DualPickSheet(dualChannels, onDualPick, dualChannel, sheetFocus, activeSheet)
            }
        }
        if (activeSheet.value == "settings") {
            BottomSheet(onDismiss = { activeSheet.value = null }) {
                SettingsSheet(
                    context, dualChannel, controller, onRecallChannel, onToggleRecording, onDualPick, sheetFocus,
                    sleepMinutes, activeSheet, isLive, isRecording,
                )
            }
        }
    }
}

// ── Banner de informação do canal ────────────────────────────────────────────
@Composable
fun ChannelBanner(
    channel: MediaItemData,
    index: Int,
    total: Int,
    programs: List<EpgProgram>,
    timeshiftSec: Long,
    recording: Boolean,
    modifier: Modifier = Modifier,
) {
    // The next program is the entry after the current one in list order. With no current program
    // it is the first entry. An empty list leaves both null.
    val program = findCurrentProgram(programs)
    val nextProgram = if (program != null) {
        programs.getOrNull(programs.indexOf(program) + 1)
    } else {
        programs.firstOrNull()
    }
    val now = System.currentTimeMillis()
    // For example, a program from 20:00 to 21:00 viewed at 20:15 gives 15/60 = 0.25. Zero-length
    // or reversed ranges give 0, and times outside the program are clamped to 0..1.
    val progress = if (program != null && program.endMillis > program.startMillis) {
        ((now - program.startMillis).toFloat() / (program.endMillis - program.startMillis)).coerceIn(0f, 1f)
    } else {
        0f
    }
    // The formatter is remembered so it is built once per banner. It uses a fixed pt-BR 24-hour
    // pattern regardless of the device locale.
    val timeFormat: DateFormat = remember { SimpleDateFormat("HH:mm", Locale.forLanguageTag("pt-BR")) }

    Box(
        Modifier
            .fillMaxWidth(0.76f)
            .clip(RoundedCornerShape(14.dp))
            .background(Color(0xE8080D17), RectangleShape)
            .border(1.dp, ThemeStore.accent.copy(alpha = 0.38f), RoundedCornerShape(14.dp))
            .padding(horizontal = 14.dp, vertical = 10.dp),
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                Modifier
                    .size(46.dp)
                    .clip(RoundedCornerShape(9.dp))
                    .background(Color(0xFF131926), RectangleShape)
                    .border(1.dp, Color(0xFF222B3D), RoundedCornerShape(9.dp)),
                contentAlignment = Alignment.Center,
            ) {
                ChannelLogo(channel, Modifier.fillMaxSize().padding(3.dp), contentScale = ContentScale.Fit)
            }
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // More than 5 seconds behind live switches the badge to amber "TIMESHIFT −Ns".
                    // At exactly 5s it still reads "AO VIVO". At 6s it shows −6s.
                    Box(
                        Modifier
                            .background(
                                Color(if (timeshiftSec > 5L) 0xFFD97706 else 0xFFE9344F),
                                RoundedCornerShape(4.dp),
                            )
                            .padding(horizontal = 6.dp, vertical = 2.dp),
                    ) {
                        Text(
                            text = if (timeshiftSec > 5L) "TIMESHIFT \u2212${timeshiftSec}s" else "AO VIVO",
                            color = Color.White,
                            fontSize = 8.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                    if (recording) {
                        Spacer(Modifier.width(6.dp))
                        Box(
                            Modifier
                                .background(Color(0xFFD91F3A), RoundedCornerShape(4.dp))
                                .padding(horizontal = 6.dp, vertical = 2.dp),
                        ) {
                            Text(
                                text = "\u25cf REC",
                                color = Color.White,
                                fontSize = 8.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                    }
                    Spacer(Modifier.width(8.dp))
                    // ChannelScreen passes channelIndex + 1. A channel not found in its category
                    // list therefore shows "Canal 0/N".
                    Text(
                        text = "Canal $index/$total",
                        color = ThemeStore.accent2,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1,
                    )
                    if (channel.categoryName.isNotBlank()) {
                        Text(
                            text = " \u2022 " + channel.categoryName,
                            color = ThemeStore.mutedColor,
                            fontSize = 10.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
                Text(
                    text = channel.name,
                    color = Color.White,
                    fontSize = 14.5.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // Without a current program the title row and progress bar are replaced by the
                // category name, or a generic live label when the category is blank.
                if (program != null) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = program.title,
                            modifier = Modifier.weight(1f),
                            color = Color(0xFFE3E8F0),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            text = timeFormat.format(Date(program.startMillis)) + "\u2013" +
                                timeFormat.format(Date(program.endMillis)),
                            color = ThemeStore.mutedColor,
                            fontSize = 10.sp,
                        )
                    }
                    // EPG progress bar
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(3.dp)
                            .clip(RoundedCornerShape(1.5.dp))
                            .background(Color(0xFF232D3F), RectangleShape),
                    ) {
                        // The inner bar's width is the fraction computed above, so 0 leaves only
                        // the dark track and 1 fills it.
                        Box(
                            Modifier
                                .fillMaxWidth(progress)
                                .fillMaxHeight()
                                .background(Brush.horizontalGradient(listOf(ThemeStore.accent, ThemeStore.accent2))),
                        )
                    }
                } else {
                    val categoryName = channel.categoryName
                    Text(
                        text = if (categoryName.isBlank()) "Transmissão ao vivo" else categoryName,
                        color = ThemeStore.mutedColor,
                        fontSize = 10.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}

@Composable
fun LiveButton(controller: LunaPlayerController?, modifier: Modifier = Modifier) {
    // A null controller counts as 0 seconds behind and not paused, so the button reads "AO VIVO".
    // Being paused, 3 or more seconds behind, or flagged liveBehind all mark it as behind live.
    val behindSec = controller?.timeshiftBehindSec ?: 0L
    val behindLive = (controller != null && !controller.isPlaying) || behindSec >= 3L ||
        (controller != null && controller.liveBehind)
    val light = isLightTheme()
    val label = when {
        // Seconds are turned into milliseconds for TapLogic.behindText. For example, 12s behind
        // passes 12000.
        behindSec >= 3L -> "Seguir ao vivo (\u2212" + TapLogic.behindText(behindSec * 1000L) + ")"
        behindLive -> "Seguir ao vivo"
        else -> "AO VIVO"
    }
    // A 999dp radius on a 30dp-tall card rounds it into a pill. Clicking does nothing when there
    // is no controller.
    FocusCard(
        onClick = { controller?.returnToLiveEdge() },
        modifier = Modifier.height(30.dp),
        cornerRadius = 999.dp,
        focusedScale = 1.06f,
    ) {
        LiveButtonContent(label, behindLive, light)
    }
}

// Compact live score line; renders nothing while there is no event.
@Composable
fun SportsScoreBar(modifier: Modifier) {
    // Polling is started before the early return, so pollMiniScore keeps running while no event
    // exists. The bar appears as soon as it stores one.
    val event = remember { mutableStateOf<SportsEngine.SportEvent?>(null) }
    LaunchedEffect(Unit) { pollMiniScore(event) }
    // Returns before any layout when there is no event, so nothing takes space in the corner.
    val current = event.value ?: return

    Row(
        modifier
            .padding(horizontal = 14.dp, vertical = 48.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(Color(0xD907101E), RectangleShape)
            .border(1.dp, ThemeStore.accent2.copy(alpha = 0.45f), RoundedCornerShape(10.dp))
            .padding(horizontal = 10.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.spacedBy(7.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = "\u25cf", color = Color(0xFFFF4D6D), fontSize = 9.sp)
        // A blank abbreviation falls back to the first three letters of the short name,
        // upper-cased with Locale.ROOT so the result does not depend on the device language. For
        // example, "Santos" becomes "SAN".
        var homeAbbr = current.home.abbr
        if (homeAbbr.isBlank()) {
            homeAbbr = current.home.shortName.take(3).uppercase(Locale.ROOT)
        }
        // A missing score is shown as "0" on either side.
        val homeScore = current.home.score ?: "0"
        val awayScore = current.away.score ?: "0"
        var awayAbbr = current.away.abbr
        if (awayAbbr.isBlank()) {
            awayAbbr = current.away.shortName.take(3).uppercase(Locale.ROOT)
        }
        Text(
            text = "$homeAbbr $homeScore \u00d7 $awayScore $awayAbbr",
            color = Color.White,
            fontSize = 10.5.sp,
            fontWeight = FontWeight.ExtraBold,
        )
        if (current.statusDetail.isNotBlank()) {
            Text(
                text = current.statusDetail,
                color = ThemeStore.accent2,
                fontSize = 8.5.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}

// ══════════════════════════════════════════════════════════════════════════════
// CHANNEL SCREEN — canal ao vivo com recentes, Duo-Stream e banner do canal
// ══════════════════════════════════════════════════════════════════════════════
@Composable
fun ChannelScreen(viewModel: AppViewModel, channel: MediaItemData) {
    val repository = viewModel.repository
    val context = LocalContext.current
    // Keyed on the incoming channel id. A new channel argument resets this state, while zapping
    // inside the screen only changes its value.
    val currentChannel = remember(channel.id) { mutableStateOf(channel) }
    // Holds the channel to return to through onRecallChannel. switchChannel sets it.
    val previousChannel = remember { mutableStateOf<MediaItemData?>(null) }
    val dualChannel = remember { mutableStateOf<MediaItemData?>(null) }
    val statusMessage = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(currentChannel.value.id) { trackChannelOpened(viewModel, currentChannel) }
    // The handoff is consumed once per channel id. remember stops recomposition from consuming it
    // again, and the controller it returns is passed as existingController.
    val handoff = remember(currentChannel.value.id) {
        LunaPlaybackRegistry.consumeHandoff(currentChannel.value.id)
    }
    // The first URL is the main stream and the rest are fallbacks. An empty list passes a null
    // url.
    val streamUrls = remember(currentChannel.value.id) { repository.streamUrls(currentChannel.value) }
    val player = rememberLunaPlayerController(
        url = streamUrls.firstOrNull(),
        fallbackUrls = streamUrls.drop(1),
        autoPlay = true,
        aggressiveRecovery = true,
        reusePlayerOnUrlChange = true,
        existingController = handoff,
        streamKey = currentChannel.value.id,
    )
    val dualAudioOnSecond = AstraEnginePrefs.dualAudioOnSecond
    // Relaunched when the second channel, the audio-on-second preference or the player changes, so
    // the main player's volume follows the dual-view setup.
    LaunchedEffect(dualChannel.value, dualAudioOnSecond, player) {
        app.catalog.updatePlayerVolume(player, dualAudioOnSecond, dualChannel)
    }
    val hideAdult = repository.preferences.hideAdultContent()
    val currentId = currentChannel.value.id
    // Read so the recents below are rebuilt when the history changes
    viewModel.recentsVersion.intValue
    // The current channel is dropped, up to 14 entries are kept, adult ones are filtered, and the
    // result is cut to 12. For example, 14 entries with 3 hidden leave 11 on screen.
    val recents = filterAdultContent(
        repository.recents(viewModel.recentsType()).filterNot { it.id == currentId }.take(14),
        hideAdult,
    ).take(12)
    val categoryKey = viewModel.currentCategoryKey()
    // Recomputed only when the channel or the category key changes. The same list feeds the
    // dual-view picker and the banner's count.
    val channels = remember(currentChannel.value.id, categoryKey) { viewModel.currentCategoryChannels() }
    // This is -1 when the current channel is not in the category list.
    val channelIndex = remember(currentChannel.value.id, channels) {
        channels.indexOfFirst { it.id == currentChannel.value.id }
    }
    // Reset to an empty list for every channel so the banner never shows the previous channel's
    // guide.
    val programs = remember(currentChannel.value.id) { mutableStateOf(emptyList<EpgProgram>()) }
    // Receives the effect's coroutine scope, which is cancelled when the channel id changes.
    LaunchedEffect(currentChannel.value.id) { MediaStateContinuation(6, null, null, viewModel, currentChannel, programs).run(this) }
    // Checked on every composition, so the REC badge and banner follow the recorder's state.
    val recording = AstraRecorder.isRecording(currentChannel.value.id)
    LaunchedEffect(statusMessage.value) { clearStatusMessage(statusMessage) }
    // An empty string when no second channel is chosen. PlayerScreen's isNotBlank checks then skip
    // the second stream.
    val dualStreamUrl = remember(dualChannel.value?.id) {
        dualChannel.value?.let { repository.streamUrls(it).firstOrNull() } ?: ""
    }

    PlayerScreen(
        title = currentChannel.value.name,
        subtitle = currentChannel.value.categoryName,
        controller = player,
        onBack = { viewModel.closePlayer() },
        isLive = true,
        showClock = viewModel.showClock.value,
        dualChannels = channels,
        dualChannel = dualChannel.value,
        dualStreamUrl = dualStreamUrl,
        onDualPick = { dualChannel.value = it },
        isRecording = recording,
        statusMessage = statusMessage.value,
        onToggleRecording = {
            toggleRecording(context, player, streamUrls, currentChannel, statusMessage, programs)
        },
        onRecallChannel = {
            previousChannel.value?.let { switchChannel(currentChannel, previousChannel, it) }
        },
        recentsPanel = { focusRequester ->
            HistoryScreen(recents, { switchChannel(currentChannel, previousChannel, it) }, focusRequester)
        },
        onNextChannel = { zapToNextChannel(viewModel, currentChannel, previousChannel) },
        onPreviousChannel = { zapToPreviousChannel(viewModel, currentChannel, previousChannel) },
        channelBanner = {
            ChannelBanner(
                currentChannel.value,
                channelIndex + 1,
                channels.size,
                programs.value,
                player?.timeshiftBehindSec ?: 0L,
                recording,
            )
        },
    )
}

// Switches to another channel, remembering the current one as previous.
fun switchChannel(
    current: MutableState<MediaItemData>,
    previous: MutableState<MediaItemData?>,
    channel: MediaItemData,
) {
    // Switching to the channel already playing changes nothing, so previous is not overwritten.
    // For example, going from A to B sets previous to A. Recalling then swaps them, so repeated
    // recall toggles between the two.
    if (channel.id != current.value.id) {
        previous.value = current.value
        current.value = channel
    }
}

// ══════════════════════════════════════════════════════════════════════════════
// HISTORY SCREEN
// ══════════════════════════════════════════════════════════════════════════════
@Composable
fun HistoryScreen(
    items: List<MediaItemData>,
    onItemClick: (MediaItemData) -> Unit,
    focusRequester: FocusRequester,
) {
    // The translucent header and the history row are placed in one column across the full width.
    Column(
        Modifier
            .fillMaxWidth()
            .background(Color(0x82080B11), RectangleShape)
            .padding(horizontal = 16.dp, vertical = 6.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = Icons.Filled.History,
                contentDescription = null,
                modifier = Modifier.size(17.dp),
                tint = Color.White,
            )
            Spacer(Modifier.width(6.dp))
            Text(
                text = "Histórico",
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        Spacer(Modifier.height(4.dp))
        HistoryList(items, onItemClick, focusRequester)
    }
}

@Composable
fun ControlButton(
    icon: ImageVector,
    contentDescription: String,
    onClick: () -> Unit,
    primary: Boolean = false,
    size: Int = 42,
    modifier: Modifier = Modifier,
) {
    // A radius of half the size makes a circle, such as 26dp for the 52dp play button. Integer
    // division rounds odd sizes down, so 43 gives 21dp.
    FocusCard(
        onClick = onClick,
        modifier = modifier.size(size.dp),
        cornerRadius = (size / 2).dp,
        focusedScale = 1.08f,
    ) {
        ControlButtonContent(size, icon, contentDescription, primary)
    }
}

// Badge de horário (HH:mm)
@Composable
fun ClockBadge(modifier: Modifier) {
    // The time is formatted right away, so the first frame already shows it before tickClock
    // updates the state. Unlike ChannelBanner, it uses the device's default locale.
    val clock = remember { mutableStateOf(SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())) }
    LaunchedEffect(Unit) { tickClock(clock) }
    Box(
        modifier
            .height(25.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(Color.Black.copy(alpha = 0.64f), RectangleShape)
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = clock.value,
            color = Color.White,
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
        )
    }
}

@Composable
fun PlayerControls(
    controller: LunaPlayerController?,
    onQualityClick: () -> Unit,
    onAudioClick: () -> Unit,
    onSubtitlesClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onSeekBarClick: () -> Unit,
    playPauseFocus: FocusRequester,
    seekBarFocus: FocusRequester,
    seeking: Boolean,
    seekPosition: Long,
    hasAudioTracks: Boolean,
    hasSubtitles: Boolean,
    modifier: Modifier,
) {
    Column(
        modifier
            .fillMaxWidth()
            .background(Color(0xE6000000), RectangleShape)
            .padding(horizontal = 24.dp, vertical = 9.dp),
    ) {
        // While seeking, the bar and time show the user's target in seekPosition instead of the
        // playing position.
        val durationMs = controller?.durationMs ?: 0L
        var positionMs = controller?.positionMs ?: 0L
        if (seeking) {
            positionMs = seekPosition
        }
        // For example, 30 minutes into a 2-hour item gives 0.25. An unknown or zero duration gives
        // 0.
        val progress = if (durationMs > 0L) {
            (positionMs.toFloat() / durationMs).coerceIn(0f, 1f)
        } else {
            0f
        }
        // A focused scale of 1.0 keeps the full-width bar from growing past the panel on focus.
        FocusCard(
            onClick = onSeekBarClick,
            modifier = Modifier.fillMaxWidth().height(30.dp).focusRequester(seekBarFocus),
            cornerRadius = 7.dp,
            focusedScale = 1.0f,
        ) {
            SeekBarContent(positionMs, durationMs, controller, seeking, progress)
        }
        if (seeking) {
            Text(
                text = "\u2190 \u2192 mover  \u2022  OK confirmar",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = ThemeStore.mutedColor,
                fontSize = 8.sp,
            )
        }
        Spacer(Modifier.height(5.dp))
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ControlButton(Icons.Filled.Replay10, "Voltar 10s", { controller?.seekBack10() })
            Spacer(Modifier.width(12.dp))
            // Shows pause only while a controller reports playing. A null controller always shows
            // play.
            ControlButton(
                icon = if (controller != null && controller.isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                contentDescription = "Play/Pause",
                onClick = { controller?.togglePlayPause() },
                primary = true,
                size = 52,
                modifier = Modifier.focusRequester(playPauseFocus),
            )
            Spacer(Modifier.width(12.dp))
            ControlButton(Icons.Filled.Forward10, "Avançar 10s", { controller?.seekForward10() })
            Spacer(Modifier.width(22.dp))
            ControlButton(Icons.Filled.HighQuality, "Qualidade", onQualityClick)
            // Audio and subtitle buttons appear only when tracks exist, while quality and settings
            // are always present.
            if (hasAudioTracks) {
                Spacer(Modifier.width(10.dp))
                ControlButton(Icons.Filled.Audiotrack, "Áudio / idioma", onAudioClick)
            }
            if (hasSubtitles) {
                Spacer(Modifier.width(10.dp))
                ControlButton(Icons.Filled.Subtitles, "Legendas", onSubtitlesClick)
            }
            Spacer(Modifier.width(10.dp))
            ControlButton(Icons.Filled.Settings, "Configurações", onSettingsClick)
        }
    }
}

// ==========================================
// BOTTOM SHEET GENÉRICO
// ==========================================

@Composable
fun BottomSheet(
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Back presses and outside taps both call onDismiss. In PlayerScreen that clears activeSheet.
    // The platform default width is switched off so SheetPanel sets its own size.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
        ),
    ) {
        SheetPanel(onDismiss, content)
    }
}

@Composable
fun OptionItem(
    label: String,
    onClick: () -> Any?,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
) {
    // Dark text on light themes and white otherwise keeps labels readable on either panel.
    val textColor = if (isLightTheme()) Color(0xFF0B1020) else Color.White
    FocusCard(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(40.dp),
        cornerRadius = 8.dp,
        focusedScale = 1.01f,
    ) {
        OptionItemRow(selected, label, textColor)
    }
    // The spacer is emitted after each card into the caller's layout, giving a 3dp gap between
    // options.
    Spacer(Modifier.height(3.dp))
}

@Composable
fun OptionSection(
    title: String,
    options: List<LunaTrackOption>,
    offLabel: String,
    emptyText: String,
    onOff: () -> Any?,
    onSelect: (LunaTrackOption) -> Any?,
    selectedKey: String?,
    offSelected: Boolean,
    firstFocus: FocusRequester?,
    modifier: Modifier = Modifier,
) {
    Column(
        Modifier
            .width(280.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(ThemeStore.panel.copy(alpha = 0.95f), RectangleShape)
            .border(1.dp, ThemeStore.accent.copy(alpha = 0.38f), RoundedCornerShape(12.dp))
            .padding(14.dp),
    ) {
        Text(
            text = title,
            color = ThemeStore.textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(Modifier.height(9.dp))
        // The off entry always comes first and is the one that receives firstFocus, so opening the
        // sheet focuses "off".
        OptionItem(
            offLabel,
            onOff,
            if (firstFocus != null) Modifier.focusRequester(firstFocus) else Modifier,
            offSelected,
        )
        // With no tracks, only the off entry and the explanation text are shown.
        if (options.isEmpty()) {
            Spacer(Modifier.height(7.dp))
            Text(
                text = emptyText,
                color = ThemeStore.mutedColor,
                fontSize = 9.sp,
                lineHeight = 13.sp,
            )
        } else {
            // At most 16 options are listed; 20 tracks show the first 16. An option is marked when
            // its key equals selectedKey, so a null selectedKey marks none.
            for (option in options.take(16)) {
                OptionItem(option.label, { onSelect(option) }, selected = option.key == selectedKey)
            }
        }
    }
}

// ══════════════════════════════════════════════════════════════════════════════
// EPISODE / VOD PLAYER
// ══════════════════════════════════════════════════════════════════════════════
@Composable
fun EpisodePlayerScreen(viewModel: AppViewModel, item: MediaItemData, episode: EpisodeData?) {
    val repository = viewModel.repository
    // Produces text such as "Name • T1:E3 — Title" for an episode, or the plain item name for a
    // movie.
    val title = episode?.let {
        "${item.name} \u2022 T${it.season}:E${it.episode} \u2014 ${it.title}"
    } ?: item.name
    // A blank episode URL falls back to the item's own stream URL.
    val streamUrl = episode?.streamUrl?.takeIf { it.isNotBlank() } ?: repository.streamUrl(item)
    // Progress is stored per episode when there is one, and per item otherwise.
    val resumeKey = episode?.id ?: item.id
    val playbackState = repository.preferences.playbackState(resumeKey)
    // MOVIE is used only when there is no episode and the item is not a series. A series opened
    // without an episode stays SERIES.
    val type = if (episode == null && item.type != MediaType.SERIES) MediaType.MOVIE else MediaType.SERIES
    LaunchedEffect(item.id, episode?.id) { MediaStateContinuation(7, null, viewModel, item, type, episode).run(this) }

    // Episodes of this series in season order
    val details: SeriesDetails? = viewModel.seriesDetailsState.value
    // Details are used only when they belong to this item. The TreeMap orders seasons by their
    // keys' natural order before flattening, and episodes keep their list order inside each
    // season.
    val episodes = details
        ?.takeIf { it.series.id == item.id }
        ?.episodesBySeason
        ?.let { TreeMap(it).values.flatten() }
        ?: emptyList()
    val index = if (episode != null) episodes.indexOfFirst { it.id == episode.id } else -1
    val nextEpisode = if (index >= 0 && episode != null) {
        // The next episode must be in the same season. The last episode of a season gets null, so
        // no prompt is shown.
        episodes.getOrNull(index + 1)?.takeIf { it.season == episode.season }
    } else {
        null
    }

    val autoPlay = repository.preferences.autoPlay()
    val positionMs = playbackState.positionMs
    // Subtitles are on when either the repository preference is set or subMode is 1. The same flag
    // selects the texture surface.
    val autoSubtitles = repository.preferences.autoSubtitles() || AstraEnginePrefs.subMode == 1
    val player = rememberLunaPlayerController(
        url = streamUrl,
        autoPlay = autoPlay,
        startMs = positionMs,
        useTextureSurface = autoSubtitles,
        streamKey = item.id,
        onProgress = { position, duration ->
            saveEpisodeProgress(viewModel, resumeKey, type, item, episode, index, episodes, position, duration)
        },
    )
    // Relaunched on every playback-state change and when the episode or next episode changes.
    LaunchedEffect(player?.playbackState, resumeKey, nextEpisode?.id) {
        handleEpisodePlaybackState(player, episode, viewModel, item, index, episodes, nextEpisode)
    }
    val description = episode?.description?.takeIf { it.isNotBlank() } ?: item.description
    val nextLabel = nextEpisode?.let { "T${it.season}:E${it.episode} \u2022 ${it.title}" }
    // A null callback with no next episode means PlayerScreen never opens the next-episode dialog.
    val onNextEpisode: (() -> Unit)? = if (nextEpisode != null) {
        { playNextEpisode(player, viewModel, item, nextEpisode) }
    } else {
        null
    }

    PlayerScreen(
        title = title,
        subtitle = description,
        controller = player,
        onBack = { viewModel.restoreDestinationScreen() },
        isLive = false,
        showClock = viewModel.showClock.value,
        isRecording = false,
        nextEpisodeLabel = nextLabel,
        onNextEpisode = onNextEpisode,
    )
}

// Shows the control bar with the focus on the controls and the seek position reset.
fun showControls(
    controller: LunaPlayerController?,
    controlsVisible: MutableState<Boolean>,
    seeking: MutableState<Boolean>,
    activeSheet: MutableState<String?>,
    focusZone: MutableState<ControlsVisibility>,
    seekPosition: MutableState<Long>,
) {
    // Opening the controls also closes any sheet and ends seek mode, so only the control bar is
    // active.
    controlsVisible.value = true
    seeking.value = false
    activeSheet.value = null
    focusZone.value = ControlsVisibility.CONTROLS
    // Seeding from the current position makes the first seek step start where playback is. Without
    // a controller it starts at 0.
    seekPosition.value = controller?.positionMs ?: 0L
}

/**
 * For example, 3,725,000 ms is 3725 s, giving h=1, m=2, s=5 and "1:02:05". 65,000 ms gives "1:05".
 * Zero or negative input gives "0:00".
 */
fun formatDuration(ms: Long): String {
    if (ms <= 0L) return "0:00"
    val totalSec = ms / 1000L
    val h = totalSec / 3600L
    val m = totalSec % 3600L / 60L
    val s = totalSec % 60L
    if (h > 0L) {
        return "%d:%02d:%02d".format(h, m, s)
    }
    return "%d:%02d".format(m, s)
}
