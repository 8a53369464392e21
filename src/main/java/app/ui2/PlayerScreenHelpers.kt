package app.ui2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.pointer.PointerInputScope
import app.AppViewModel
import app.ui.requestFocusDelayed
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.data.EpgProgram
import com.cyratra.tv.data.EpisodeData
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.MediaType
import com.cyratra.tv.player.AstraRecorder
import com.cyratra.tv.player.LunaPlayerController
import com.cyratra.tv.sports.SportsEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The player screens' timing, focus, key, gesture, history and progress rules.

/** Closes the player at the sleep deadline; a deadline of 0 means no timer. */
internal suspend fun runSleepTimer(controller: LunaPlayerController?, onBack: () -> Unit, sleepDeadline: MutableState<Long>) {
    val deadline = sleepDeadline.value
    if (deadline <= 0L) return
    delay((deadline - System.currentTimeMillis()).coerceAtLeast(0L))
    sleepDeadline.value = 0L
    controller?.stopForExit()
    onBack()
}

/** Clears a volume or brightness hint a moment after the last change. */
internal suspend fun clearGestureHint(label: MutableState<String?>, level: MutableState<ImageVector?>) {
    if (label.value == null) return
    delay(1_500L)
    label.value = null
    level.value = null
}

/** A live screen opens with the channel banner up. */
internal fun announceChannel(isLive: Boolean, zapVisible: MutableState<Boolean>, zapTick: MutableIntState) {
    if (!isLive) return
    zapVisible.value = true
    zapTick.intValue += 1
}

internal suspend fun CoroutineScope.autoHideZapBanner(zapVisible: MutableState<Boolean>, zapTick: MutableIntState) =
    BannerAutoHide(zapVisible, zapTick).invoke(this)

/** Moves the focus to [focus], when its node is there to take it. */
internal fun requestFocusSafely(focus: FocusRequester) {
    runCatching { focus.requestFocus() }
}

/** Puts the focus on the overlay's zone while the controls show, and hides them after a while. */
internal suspend fun moveOverlayFocus(
    isLive: Boolean,
    controlsVisible: MutableState<Boolean>,
    activeSheet: MutableState<String?>,
    focusZone: MutableState<ControlsVisibility>,
    topBarFocus: FocusRequester,
    sidePanelFocus: FocusRequester,
    controlsFocus: FocusRequester,
) = PlaybackSession().autoHideControls(isLive, controlsVisible, activeSheet, focusZone, topBarFocus, sidePanelFocus, controlsFocus)

/** The seek cursor follows playback while the controls show and the user is not scrubbing. */
internal fun syncSeekPosition(
    controller: LunaPlayerController?,
    controlsVisible: MutableState<Boolean>,
    focusZone: MutableState<ControlsVisibility>,
    seekPosition: MutableState<Long>,
) {
    if (controller == null || !controlsVisible.value || focusZone.value == ControlsVisibility.SEEK) return
    seekPosition.value = controller.positionMs
}

/** Gives an opened sheet the focus, once it is composed. */
internal suspend fun focusSheet(activeSheet: MutableState<String?>, sheetFocus: FocusRequester) =
    requestFocusDelayed(sheetFocus, activeSheet.value == null)

/** Ends the panel over the picture after a pause in the keys, and gives the screen its focus back. */
internal suspend fun autoEndSeeking(
    seeking: MutableState<Boolean>,
    seekTick: MutableIntState,
    seekBarFocus: FocusRequester,
    rootFocus: FocusRequester,
) = FocusRestoreJob(emptyList(), "", LazyListState(), rootFocus).hideAfterIdle(seeking, seekTick as app.state.CountState, seekBarFocus, rootFocus)

/** The next-episode prompt takes the screen: controls, scrubbing and sheets close, its button takes the focus. */
internal suspend fun focusNextEpisodePrompt(
    countdown: MutableState<Int?>,
    controlsVisible: MutableState<Boolean>,
    seeking: MutableState<Boolean>,
    activeSheet: MutableState<String?>,
    playFocus: FocusRequester,
) {
    if (countdown.value == null) return
    controlsVisible.value = false
    seeking.value = false
    activeSheet.value = null
    delay(70L)
    requestFocusSafely(playFocus)
}

/** When an episode ends and the next one plays by itself, counts down from 10 s and plays it. */
internal suspend fun watchForEpisodeEnd(
    controller: LunaPlayerController?,
    onNextEpisode: (() -> Unit)?,
    autoNext: MutableState<Boolean>,
    countdown: MutableState<Int?>,
) {
    if (controller == null || onNextEpisode == null || !autoNext.value) return
    if (controller.playbackState != androidx.media3.common.Player.STATE_ENDED) return
    var seconds = 10
    countdown.value = seconds
    while (seconds > 0) {
        delay(1_000L)
        // Cancelling the prompt clears the count and ends the wait.
        if (countdown.value == null || !autoNext.value) return
        seconds -= 1
        countdown.value = seconds
    }
    countdown.value = null
    onNextEpisode()
}

/** The player's taps: the compiled pointer handler (a tap shows or hides the controls, a double tap steps). */
internal suspend fun PointerInputScope.detectPlayerTaps(
    isLive: Boolean,
    controller: LunaPlayerController?,
    label: MutableState<String?>,
    level: MutableState<ImageVector?>,
    zapVisible: MutableState<Boolean>,
    controlsVisible: MutableState<Boolean>,
    zapTick: MutableIntState,
) {
    val handler = PlayerPointerHandler(
        isLive, controller, label as y0.a1_2<*>, level as y0.a1_2<*>, zapVisible as y0.a1_2<*>, controlsVisible as y0.a1_2<*>,
        zapTick as y0.y0_2,
    )
    runCompiled { handler.invoke(this as j2.c0_2, it) }
}

/** The remote's keys on the player screen. */
internal fun handlePlayerKey(
    event: KeyEvent,
    isLive: Boolean,
    onNextChannel: (() -> Unit)?,
    onPreviousChannel: (() -> Unit)?,
    recentsPanel: Function<*>?,
    controller: LunaPlayerController?,
    seeking: MutableState<Boolean>,
    seekTick: MutableIntState,
    activeSheet: MutableState<String?>,
    controlsVisible: MutableState<Boolean>,
    focusZone: MutableState<ControlsVisibility>,
    seekPosition: MutableState<Long>,
    zapVisible: MutableState<Boolean>,
    zapTick: MutableIntState,
): Boolean = KeyEventHandler(
    isLive, onNextChannel, onPreviousChannel, recentsPanel, controller, seeking, seekTick, activeSheet, controlsVisible,
    focusZone, seekPosition, zapVisible, zapTick,
).invoke(event)

/** Polls today's sports events (while live scores are on) and shows the first one being played. */
internal suspend fun pollMiniScore(event: MutableState<SportsEngine.SportEvent?>) {
    while (true) {
        val day = if (AstraEnginePrefs.sportsLiveEnabled) {
            SportsEngine.fetchDay(0, AstraEnginePrefs.sportsFavoriteTeams.isNotEmpty())
        } else {
            SportsEngine.peekDay(0)
        }
        event.value = day.firstOrNull { it.isLive() }
        delay(35_000L)
    }
}

/** An opened channel becomes the last channel watched and joins the history. */
internal fun trackChannelOpened(viewModel: AppViewModel, currentChannel: MutableState<MediaItemData>) {
    val channel = currentChannel.value
    viewModel.lastLiveChannelId = channel.id
    viewModel.repository.preferences.saveLastPlayedMedia(MediaType.LIVE, channel.id, null)
    viewModel.addRecent(channel)
}

/** Clears a status message a few seconds after it shows. */
internal suspend fun clearStatusMessage(statusMessage: MutableState<String?>) {
    runCompiled { ClockTickCoroutine(statusMessage as y0.a1_2<Any?>, it, 0).invoke(null, it) }
}

/** Starts or stops recording the channel, until the programme on air ends; tells how it went. */
internal fun toggleRecording(
    context: Context,
    player: LunaPlayerController?,
    streamUrls: List<String>,
    currentChannel: MutableState<MediaItemData>,
    statusMessage: MutableState<String?>,
    programs: MutableState<List<EpgProgram>>,
) {
    val channel = currentChannel.value
    if (AstraRecorder.isRecording(channel.id)) {
        AstraRecorder.stopRecording(context, channel.id)
        statusMessage.value = "Gravação encerrada: ${channel.name}"
        return
    }
    val program = findCurrentProgram(programs.value)
    val url = player?.getActiveStreamUrl()?.ifBlank { null } ?: streamUrls.firstOrNull()
    val started = url?.let { AstraRecorder.startRecording(context, channel.id, channel.name, program?.title, it, program?.endMillis) }
    statusMessage.value = if (started != null) "Gravando: ${channel.name}" else "Não foi possível gravar este canal."
}

/** Zaps to the next channel of the current category, remembering the one left. */
internal fun zapToNextChannel(viewModel: AppViewModel, current: MutableState<MediaItemData>, previous: MutableState<MediaItemData?>) {
    viewModel.nextChannelInCurrentCategory(current.value)?.let { switchChannel(current, previous, it) }
}

internal fun zapToPreviousChannel(viewModel: AppViewModel, current: MutableState<MediaItemData>, previous: MutableState<MediaItemData?>) {
    viewModel.previousChannelInCurrentCategory(current.value)?.let { switchChannel(current, previous, it) }
}

/** Keeps the clock text current. */
internal suspend fun tickClock(clock: MutableState<String>) {
    runCompiled { ClockTickCoroutine(clock as y0.a1_2<Any?>, it, 1).invoke(null, it) }
}

/** Runs a compiled coroutine body, started by [start] with its completion, as a suspend call. */
private suspend fun runCompiled(start: (d6.c_2) -> Any?): Any? = suspendCoroutineUninterceptedOrReturn { cont ->
    val completion = object : d6.c_2 {
        override val context get() = cont.context
        override fun resumeWith(result: Result<Any?>) = cont.resumeWith(result)
    }
    val outcome = start(completion)
    if (outcome === e6.a_2.COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else outcome
}

/** Keeps the position reached, under the episode's id (or the movie's). */
internal fun saveEpisodeProgress(
    viewModel: AppViewModel,
    resumeKey: String,
    type: MediaType,
    item: MediaItemData,
    episode: EpisodeData?,
    index: Int,
    episodes: List<EpisodeData>,
    positionMs: Long,
    durationMs: Long,
) {
    viewModel.repository.preferences.savePlaybackState(resumeKey, positionMs, durationMs)
}

internal suspend fun CoroutineScope.handleEpisodePlaybackState(
    player: LunaPlayerController?,
    episode: EpisodeData?,
    viewModel: AppViewModel,
    item: MediaItemData,
    index: Int,
    episodes: List<EpisodeData>,
    next: EpisodeData?,
) = PlaybackEndHandler(player, episode, viewModel, item, index, episodes, next).invoke(this)

/** Plays [next] in place of the current episode. */
internal fun playNextEpisode(player: LunaPlayerController?, viewModel: AppViewModel, item: MediaItemData, next: EpisodeData) {
    player?.stopForExit()
    viewModel.screen = app.catalog.Screen.VodPlayer(item, next)
}
