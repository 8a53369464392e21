/*
 * Wraps one ExoPlayer for a TV playback screen, copying its state into Compose snapshot fields
 * that the UI reads, and running recovery itself. A Player.Listener feeds playback state, tracks,
 * cues, video size and errors into those fields. Errors go through a ladder: switch audio track,
 * switch to a texture surface, rotate through the stream URLs, retry with backoff, and finally
 * show a user-facing message. Recovery steps are posted on a main-thread Handler and recheck
 * released and appInBackground before they run. Callers pair onAppBackgrounded with
 * onAppForegrounded and finish with release or releaseFromRegistry; after that, the controller and
 * its player ignore further recovery.
 */
package com.cyratra.tv.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.cyratra.tv.data.AstraEnginePrefs
import java.util.Locale
import kotlin.math.roundToInt

/**
 * streamUrls is replaced only by replaceSources. activeSourceIndex selects one entry from it, and
 * an empty list makes getActiveStreamUrl return "". mediaMemoryKey must be non-blank for per-title
 * track memory to be read or written.
 */
class LunaPlayerController(
    private val appContext: Context,
    val player: ExoPlayer,
    private var streamUrls: List<String>,
    private val autoSelectSubtitles: Boolean = false,
    private val isLiveStream: Boolean = false,
    private val mediaMemoryKey: String = ""
) {
    /**
     * Seeded from the player at construction, then kept current only by the listener; it is never
     * polled.
     */
    var isPlaying by mutableStateOf(player.isPlaying)
        private set
    var playbackState by mutableStateOf(player.playbackState)
        private set
    /**
     * Terminal message shown once every automatic recovery step is used up. Playing again,
     * reaching READY, retryNow, onNetworkRestored or replaceSources clears it.
     */
    var playbackError by mutableStateOf<String?>(null)
        private set
    /** Status não-fatal exibido em overlay discreto (ex.: "Reconectando…") — NUNCA usado como playbackError. */
    var statusNotice by mutableStateOf<String?>(null)
        private set
    /**
     * One budget shared by source switching and plain retries in onPlayerError: at most 40 for
     * live and 3 for VOD. It resets to 0 whenever playback starts or reaches READY.
     */
    var reconnectAttempt by mutableIntStateOf(0)
        private set
    /**
     * This class never writes these three; the internal setters let other code in the module push
     * polled values.
     */
    var positionMs by mutableLongStateOf(0L)
        internal set
    var durationMs by mutableLongStateOf(0L)
        internal set
    var bufferedPositionMs by mutableLongStateOf(0L)
        internal set
    var volume by mutableFloatStateOf(player.volume)
        private set
    var videoTracks by mutableStateOf<List<LunaTrackOption>>(emptyList())
        private set
    var selectedVideoTrackKey by mutableStateOf<String?>(null)
        private set
    var audioTracks by mutableStateOf<List<LunaTrackOption>>(emptyList())
        private set
    var subtitleTracks by mutableStateOf<List<LunaTrackOption>>(emptyList())
        private set
    var selectedAudioTrackKey by mutableStateOf<String?>(null)
        private set
    var selectedSubtitleTrackKey by mutableStateOf<String?>(null)
        private set
    var subtitleCues by mutableStateOf<List<Cue>>(emptyList())
        private set
    /**
     * applyAspectMode keeps this within the indices of AstraEnginePrefs.ASPECT_MODE_NAMES.
     */
    var aspectMode by mutableIntStateOf(AstraEnginePrefs.defaultAspectMode)
        private set
    var playbackSpeed by mutableFloatStateOf(1f)
        private set
    /**
     * The only field with a public setter; this class never reads it.
     */
    var techOverlayEnabled by mutableStateOf(false)
    /** Resumo de stream técnico mostrado sob o título (ex: "1920×1080  ·  FHD  ·  H.264"). */
    var streamInfoSummary by mutableStateOf<String?>(null)
        private set
    /** Tags técnicas curtas para pills decorativos (ex: ["FHD", "H.265", "5.1"]). */
    var streamBadges by mutableStateOf<List<String>>(emptyList())
        private set
    /**
     * Incremented only together with the switch to useTextureSurface, so observers can treat a
     * change as a request for a new video surface.
     */
    var videoSurfaceGeneration by mutableIntStateOf(0)
        private set
    var useTextureSurface by mutableStateOf(false)
        private set
    /**
     * Stays 0 until the first video size with both dimensions positive arrives. It is never reset,
     * so it keeps the last stream's value across replaceSources.
     */
    var videoAspectRatio by mutableFloatStateOf(0f)
        private set
    var timeshiftBehindSec by mutableLongStateOf(0L)
        internal set
    var timeshiftActive by mutableStateOf(false)
        internal set
    /**
     * Set by a live pause or a backward timeshift step. Cleared by returnToLiveEdge and by every
     * plain reopen in openCurrentSource.
     */
    var liveBehind by mutableStateOf(false)
        private set

    /**
     * Advances modulo streamUrls.size on a source switch. With 3 URLs it goes 0, 1, 2, 0.
     */
    private var activeSourceIndex: Int = 0
    /**
     * True once the user picks an audio or subtitle track, or a remembered per-title choice was
     * applied. While true, refreshTracks does not turn subtitles on automatically.
     */
    private var manualTrackSelected: Boolean = false
    private var released: Boolean = false
    /**
     * stopForExit also sets this, so delayed recovery, retryNow and the watchdog all stay idle
     * after exit.
     */
    private var appInBackground: Boolean = false
    /**
     * Buffering that starts within 4000 ms of this time is not counted as a stall.
     */
    private var lastSeekMs: Long = 0L
    /**
     * Reset only by replaceSources, so a source switch inside onPlayerError keeps it true.
     */
    private var playbackEverStarted: Boolean = false

    // ---- Autocálculo adaptativo (limpo) ----
    private var readyOnceForSource: Boolean = false
    private var hadStutterInSession: Boolean = false
    /**
     * Set once, at the first READY for the controller's whole life; it is not reset per source.
     * releaseInternal passes it to BufferLogic.isClean.
     */
    private var firstReadyMs: Long = 0L
    /**
     * Stall times kept and trimmed by StallLogic; emptied after each time the threshold trips, so
     * the next bump needs a fresh burst.
     */
    private var stallTimestamps: List<Long> = emptyList()
    /**
     * Caps tryAudioTrackFallback at 3 switches per source; replaceSources resets it.
     */
    private var audioFallbackCount: Int = 0
    // Live "STREAM_ENDED": reconexões rápidas limitadas (30).
    private var liveEndsCount: Int = 0

    /**
     * Records whether playback should restart on foreground; onAppForegrounded clears it, and so
     * do exit, release and pauseBecauseAnotherPlayerStarted.
     */
    private var resumeAfterForeground: Boolean = false
    private var backgroundPositionMs: Long = 0L

    /**
     * Every delayed recovery step goes through this handler, so removeCallbacksAndMessages(null)
     * cancels all pending steps at once.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Added in init and removed in releaseInternal before the player is released.
     */
    private val listener = object : Player.Listener {
        override fun onIsPlayingChanged(playing: Boolean) {
            isPlaying = playing
            if (playing) {
                // Reports to LunaPlaybackRegistry each time playback starts. It also treats actual
                // playback as success, clearing the error, the notice and the retry budget.
                LunaPlaybackRegistry.makeExclusive(this@LunaPlayerController)
                playbackEverStarted = true
                playbackError = null
                statusNotice = null
                reconnectAttempt = 0
            }
        }
        // Besides mirroring the state, this drives health marking, stall learning and live
        // end-of-stream reconnects.
        override fun onPlaybackStateChanged(state: Int) {
            playbackState = state
            if (state == Player.STATE_READY) {
                playbackError = null
                statusNotice = null
                reconnectAttempt = 0
                liveEndsCount = 0
                // Runs once per source, so DeadLinksStore.markOk fires once per URL rather than
                // after every rebuffer.
                if (!readyOnceForSource) {
                    readyOnceForSource = true
                    DeadLinksStore.markOk(appContext, getActiveStreamUrl())
                }
                if (firstReadyMs == 0L) firstReadyMs = System.currentTimeMillis()
                updateStreamMetadata()
            }
            // Stutter: limpo — só conta BUFFERING com player vivo fora de seek.
            if (state == Player.STATE_BUFFERING && readyOnceForSource && player.playWhenReady) {
                val now = System.currentTimeMillis()
                if (now - lastSeekMs > 4000L) {
                    stallTimestamps = StallLogic.add(stallTimestamps, now)
                    if (StallLogic.tooMany(stallTimestamps, now)) {
                        hadStutterInSession = true; stallTimestamps = emptyList()
                        // The notice and diagnostic appear only when learnBufferBump returns true;
                        // otherwise the stutter is recorded silently in hadStutterInSession.
                        if (AstraEnginePrefs.learnBufferBump(appContext)) {
                            statusNotice = "Oscilação detectada — buffer ajustado automaticamente"
                            AstraDiagnostics.report("Buffer adaptativo elevado para nível ${AstraEnginePrefs.bufferLearned}")
                        }
                    }
                }
            }
            // A live stream that reports ENDED is reopened. Because liveEndsCount resets on READY,
            // the cap of 30 limits consecutive ends without a successful restart, not ends over
            // the whole session.
            if (state == Player.STATE_ENDED && isLiveStream && !appInBackground && !released && liveEndsCount < 30) {
                liveEndsCount++
                statusNotice = "Reconectando canal…"
                AstraDiagnostics.report("Live STREAM_ENDED — reconectando (#${liveEndsCount})")
                // After 800 ms, and only if the controller is still live, foreground and
                // unreleased, the timeshift tap reconnects or the plain player jumps back to the
                // live edge.
                mainHandler.postDelayed({
                    if (!released && !appInBackground && isLiveStream) {
                        if (LiveTimeshiftController.active) {
                            LiveTimeshiftController.reconnect(player)
                        } else {
                            runCatching {
                                player.seekToDefaultPosition()
                                player.prepare()
                                player.playWhenReady = true
                            }
                        }
                    }
                }, 800L)
            }
        }
        override fun onPlayerError(error: PlaybackException) {
            // A status above 0 means an HTTP code was found; it feeds both the log line and the
            // severity checks below.
            val status = IptvLoadErrorPolicy.httpStatusOf(error)
            AstraDiagnostics.report("Player: ${error.errorCodeName}${if (status > 0) " (HTTP $status)" else ""}")
            // --- Vídeo ---
            val detectedVideo = when (error.errorCode) {
                PlaybackException.ERROR_CODE_DECODER_INIT_FAILED,
                PlaybackException.ERROR_CODE_DECODING_FAILED,
                PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED,
                PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES -> true
                else -> false
            }
            // Audio decoder failures try another audio track first. tryAudioTrackFallback returns
            // false for non-audio formats, so video decoder failures continue to the surface
            // switch.
            if (detectedVideo && tryAudioTrackFallback(error)) return
            // The texture-surface switch happens at most once per source, because
            // useTextureSurface stays true until replaceSources. A second decoder error skips
            // straight to the network steps, which never retry decoder errors.
            if (detectedVideo && !useTextureSurface) {
                useTextureSurface = true
                videoSurfaceGeneration++
                statusNotice = "Ajustando saída de vídeo…"
                mainHandler.postDelayed({
                    if (!released && !appInBackground) {
                        runCatching {
                            player.prepare()
                            player.playWhenReady = true
                        }
                    }
                }, 300L)
                return
            }
            // --- Rede / fontes ---
            // Live tenta bem mais vezes que VOD.
            val maxAttempts = if (isLiveStream) 40 else 3
            // Severe errors skip plain retries: they either switch source at once or end in the
            // error message.
            val severe = IptvLoadErrorPolicy.isPermanentHttp(status)
            // 1) fallback entre fontes (mais de 1 URL, se o usuário permitir)
            val hasFallback = streamUrls.size > 1 && AstraEnginePrefs.autoSourceFallback
            // A severe error switches source immediately; otherwise the switch waits until two
            // plain retries have failed. Example: VOD with two URLs and transient errors. Errors 1
            // and 2 retry the same URL, error 3 switches to the second URL with reconnectAttempt
            // 3, and error 4 finds the budget of 3 spent.
            if (hasFallback && (severe || reconnectAttempt >= 2) && reconnectAttempt < maxAttempts) {
                activeSourceIndex = (activeSourceIndex + 1) % streamUrls.size
                // Cleared so the new URL gets its own markOk and stall counting starts only after
                // it plays.
                readyOnceForSource = false
                reconnectAttempt += 1
                statusNotice = "Alternando fonte de sinal ($reconnectAttempt)…"
                // Backoff of 1200 ms per attempt, capped at 8000: attempt 3 waits 3600 ms, attempt
                // 7 and beyond wait 8000 ms.
                val delay = minOf(1200L * reconnectAttempt, 8000L)
                mainHandler.postDelayed({
                    // Passes !isLiveStream, so VOD reopens at its current position and live
                    // reopens at the live edge.
                    if (!released && !appInBackground) openCurrentSource(!isLiveStream)
                }, delay)
                return
            }
            // 2) retry automático com backoff (não tenta em 4xx permanente nem em erro de decoder)
            if (reconnectAttempt < maxAttempts && !severe && !detectedVideo) {
                reconnectAttempt += 1
                statusNotice = if (isLiveStream) "Reconectando ao canal ($reconnectAttempt)…" else "Reconectando ($reconnectAttempt/${maxAttempts})…"
                // Backoff of 1500 ms per attempt, capped at 15000: attempt 4 waits 6000 ms,
                // attempt 10 and beyond wait 15000 ms.
                val delay = minOf(1500L * reconnectAttempt, 15000L)
                mainHandler.postDelayed({
                    if (!released && !appInBackground) {
                        if (isLiveStream && LiveTimeshiftController.active) {
                            LiveTimeshiftController.reconnect(player)
                        } else {
                            runCatching {
                                // Live re-prepares at its default position so it does not resume
                                // from a stale point behind the edge.
                                if (isLiveStream) player.seekToDefaultPosition()
                                player.prepare()
                                player.playWhenReady = true
                            }
                        }
                    }
                }, delay)
                return
            }
            // 3) esgotado: se há internet, a fonte está morta de verdade e o link é marcado.
            if (DeviceCapabilities.isOnline(appContext) && (severe || status >= 500 || detectedVideo)) {
                DeadLinksStore.markFailed(appContext, getActiveStreamUrl(), severe)
            }
            statusNotice = null
            // The notice is cleared first so the overlay never shows a status and a terminal error
            // together.
            playbackError = friendlyPlaybackError(error, isLiveStream)
        }
        override fun onTracksChanged(tracks: Tracks) { refreshTracks(tracks); updateStreamMetadata() }
        override fun onVideoSizeChanged(videoSize: VideoSize) {
            // Includes the pixel aspect ratio, so anamorphic video displays correctly. Example:
            // 720×576 with pixel ratio 1.4222 gives 1024/576 ≈ 1.78.
            if (videoSize.width > 0 && videoSize.height > 0) videoAspectRatio = videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height
            updateStreamMetadata()
        }
        // Replaces the cue list on each event; an empty group clears the shown subtitles.
        override fun onCues(cueGroup: CueGroup) { subtitleCues = cueGroup.cues }
        override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
            // Both user seeks and the player's seek adjustments start the 4-second window that
            // suppresses stall counting.
            if (reason == Player.DISCONTINUITY_REASON_SEEK || reason == Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT) lastSeekMs = System.currentTimeMillis()
        }
    }

    /**
     * Stays true across automatic source switches; only replaceSources resets it.
     */
    val hasPlayedCurrentSource: Boolean get() = playbackEverStarted
    val isBackgrounded: Boolean get() = appInBackground
    val isLive: Boolean get() = isLiveStream
    val isReleased: Boolean get() = released

    /**
     * Registration and listener come first. The current tracks and cues are then read directly,
     * because the listener reports only later changes.
     */
    init {
        LunaPlaybackRegistry.register(this)
        player.addListener(listener)
        applyInitialTrackPreferences()
        refreshTracks(player.currentTracks)
        subtitleCues = player.currentCues.cues
    }

    /**
     * Applies language and subtitle preferences once, at construction. runCatching means a failure
     * leaves the player's default parameters in place.
     */
    private fun applyInitialTrackPreferences() {
        runCatching {
            // A remembered per-title choice is used only when the preference is on and
            // mediaMemoryKey is not blank.
            val remembered = if (AstraEnginePrefs.rememberTracksPerTitle && mediaMemoryKey.isNotBlank()) TrackMemoryStore.get(appContext, mediaMemoryKey) else null
            val builder = player.trackSelectionParameters.let {
                // Only DefaultTrackSelector parameters get the extras: audio channel count is not
                // limited by device capability, and tunneling is allowed only for live streams.
                if (it is DefaultTrackSelector.Parameters) {
                    it.buildUpon()
                        .setConstrainAudioChannelCountToDeviceCapabilities(false)
                        .setTunnelingEnabled(AstraEnginePrefs.tunneledPlayback && isLiveStream)
                } else {
                    it.buildUpon()
                }
            }
            // Languages are ordered by priority: remembered, then preferred, then second
            // preferred. distinct keeps the first copy of each, so "en", "pt", "en" becomes "en",
            // "pt".
            val audioLangs = mutableListOf<String>()
            remembered?.audioLang?.takeIf { it.isNotBlank() }?.let { audioLangs += it }
            AstraEnginePrefs.preferredAudioLang.takeIf { it.isNotBlank() }?.let { audioLangs += it }
            AstraEnginePrefs.preferredAudioLang2.takeIf { it.isNotBlank() }?.let { audioLangs += it }
            val uniqueLangs = audioLangs.distinct()
            if (uniqueLangs.isNotEmpty()) builder.setPreferredAudioLanguages(*uniqueLangs.toTypedArray())

            // A remembered choice overrides both the constructor flag and subtitle mode 1.
            val subsEnabled = if (remembered != null) !remembered.subOff else (autoSelectSubtitles || AstraEnginePrefs.subMode == 1)
            // Falls back to "pt" when nothing is remembered and the preference is blank.
            val subLang = remembered?.subLang ?: (AstraEnginePrefs.preferredSubLang.ifBlank { "pt" })
            builder.setPreferredTextLanguages(subLang)
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, !subsEnabled)

            player.trackSelectionParameters = builder.build()
            // A remembered choice counts as manual, so subtitle mode 2 in refreshTracks will not
            // override it.
            manualTrackSelected = remembered != null
        }
    }

    /**
     * Picks the base name in this order: a non-blank explicit label, the language's display name
     * in pt-BR, then the fallback. Any technical info is appended after " • ".
     */
    private fun buildTrackLabel(
        explicitLabel: String?,
        language: String?,
        fallback: String,
        technicalInfo: String? = null
    ): String {
        val cleanedLabel = explicitLabel?.trim()?.takeIf { it.isNotBlank() }
        // Blank tags and the undetermined tag "und" are treated as having no language.
        val languageLabel = language
            ?.trim()
            ?.takeIf { it.isNotBlank() && it != C.LANGUAGE_UNDETERMINED }
            ?.let { tag ->
                runCatching {
                    // Underscores become hyphens so tags like "pt_BR" parse; the name's first
                    // letter is capitalized. A failed or blank lookup falls back to the raw tag.
                    Locale.forLanguageTag(tag.replace('_', '-'))
                        .getDisplayLanguage(Locale("pt", "BR"))
                        .replaceFirstChar { char ->
                            if (char.isLowerCase()) char.titlecase(Locale("pt", "BR")) else char.toString()
                        }
                }.getOrNull()?.takeIf { it.isNotBlank() } ?: tag
            }

        val base = cleanedLabel ?: languageLabel ?: fallback
        return listOfNotNull(base, technicalInfo?.takeIf { it.isNotBlank() }).joinToString(" • ")
    }

    private fun openCurrentSource(resetPosition: Boolean = false) {
        val sourceUrl = getActiveStreamUrl()
        // An empty URL list or an out-of-range index produces "", and nothing is opened.
        if (sourceUrl.isBlank()) return
        runCatching {
            // With resetPosition true the current position is kept, and with false VOD starts
            // from 0 and live from its default position. Callers pass !isLiveStream, so VOD
            // resumes where it was and live reopens at the live edge.
            val resumePosition = if (resetPosition && player.currentPosition >= 0) player.currentPosition else 0L
            // When a timeshift tap starts, it owns the player and no media item is set here.
            if (isLiveStream && LiveTimeshiftController.wanted(sourceUrl) &&
                LiveTimeshiftController.start(appContext, player, sourceUrl)
            ) {
                timeshiftActive = true; liveBehind = false; timeshiftBehindSec = 0L
                return
            }
            timeshiftActive = false; liveBehind = false; timeshiftBehindSec = 0L
            // Any earlier tap is stopped before a plain media item replaces it.
            LiveTimeshiftController.stop()
            val item = buildMediaItem(sourceUrl)
            // A kept position of 0 or less loads from 0 (live: from its default position).
            player.setMediaItem(item, if (resetPosition && resumePosition > 0L) resumePosition else if (isLiveStream) C.TIME_UNSET else 0L)
            player.prepare()
            // In the background the source is prepared but left paused.
            player.playWhenReady = !appInBackground
        }.onFailure { playbackError = "Formato de stream não suportado." }
    }

    /**
     * Saves the languages of the currently selected keys. "Subtitles off" is recorded whenever no
     * subtitle key is selected.
     */
    private fun persistCurrentTrackMemory() {
        if (!AstraEnginePrefs.rememberTracksPerTitle || mediaMemoryKey.isBlank()) return
        val audioLang = audioTracks.firstOrNull { it.key == selectedAudioTrackKey }?.language
        val subOff = selectedSubtitleTrackKey == null
        val subLang = subtitleTracks.firstOrNull { it.key == selectedSubtitleTrackKey }?.language
        TrackMemoryStore.save(appContext, mediaMemoryKey, audioLang, subLang, subOff)
    }

    /**
     * Rebuilds every track list from a Tracks snapshot. Keys take the form
     * "type-groupIndex-trackIndex", so they are only valid for the snapshot that produced them.
     * Unsupported tracks are skipped.
     */
    private fun refreshTracks(tracks: Tracks) {
        val video = ArrayList<LunaTrackOption>()
        val audio = ArrayList<LunaTrackOption>()
        val subtitles = ArrayList<LunaTrackOption>()
        var selectedAudio: String? = null
        var selectedSubtitle: String? = null
        var selectedVideo: String? = null
        tracks.groups.forEachIndexed { groupIndex, group ->
            when (group.type) {
                C.TRACK_TYPE_AUDIO -> for (i in 0 until group.length) {
                    if (!group.isTrackSupported(i, true)) continue
                    val format = group.getTrackFormat(i)
                    val key = "a-$groupIndex-$i"
                    val codec = formatCodecName(format.sampleMimeType).takeIf { it.isNotBlank() }
                    // Channel counts of 8 or more map to 7.1, 6 or 7 to 5.1, 2 to stereo and 1 to
                    // mono. Counts 3 to 5 get no channel label.
                    val channels = when {
                        format.channelCount >= 8 -> "7.1"
                        format.channelCount >= 6 -> "5.1"
                        format.channelCount == 2 -> "Estéreo"
                        format.channelCount == 1 -> "Mono"
                        else -> null
                    }
                    val technical = listOfNotNull(codec, channels).joinToString(" ")
                    val label = buildTrackLabel(format.label, format.language, "Áudio ${i + 1}", technical.takeIf { it.isNotBlank() })
                    audio += LunaTrackOption(key, label, group, i, format.language)
                    if (group.isTrackSelected(i)) selectedAudio = key
                }
                C.TRACK_TYPE_VIDEO -> for (i in 0 until group.length) {
                    if (!group.isTrackSupported(i, true)) continue
                    val format = group.getTrackFormat(i)
                    val key = "v-$groupIndex-$i"
                    // Video tracks are labelled by height only, so variants with the same height
                    // share a label.
                    val label = if (format.height > 0) "${format.height}p" else "Vídeo ${i + 1}"
                    video += LunaTrackOption(key, label, group, i)
                    if (group.isTrackSelected(i)) selectedVideo = key
                }
                C.TRACK_TYPE_TEXT -> for (i in 0 until group.length) {
                    if (!group.isTrackSupported(i, true)) continue
                    val format = group.getTrackFormat(i)
                    val key = "s-$groupIndex-$i"
                    val label = buildTrackLabel(format.label, format.language, "Legenda ${i + 1}")
                    subtitles += LunaTrackOption(key, label, group, i, format.language)
                    if (group.isTrackSelected(i)) selectedSubtitle = key
                }
            }
        }
        // Vídeo: uma opção por rótulo (ex.: várias variantes "1080p" viram uma só).
        videoTracks = video.distinctBy { it.label }
        // Maps the selected variant to the entry that survived deduplication. Example: 1080p at
        // v-0-0 and v-0-1 with v-0-1 playing keeps only v-0-0 in the list and reports v-0-0 as
        // selected.
        selectedVideoTrackKey = video.firstOrNull { it.key == selectedVideo }?.let { sel -> videoTracks.firstOrNull { it.label == sel.label }?.key } ?: selectedVideo
        audioTracks = audio.distinctBy { it.key }
        subtitleTracks = subtitles.distinctBy { it.key }
        selectedAudioTrackKey = selectedAudio
        selectedSubtitleTrackKey = selectedSubtitle
        // Modo de legenda 2: liga a legenda quando o áudio tocado não é o idioma preferido.
        if (!manualTrackSelected && !isLiveStream && AstraEnginePrefs.subMode == 2 && subtitles.isNotEmpty()) {
            val currentAudioLang = audio.firstOrNull { it.key == selectedAudio }?.language?.lowercase(Locale.ROOT) ?: ""
            val preferred = AstraEnginePrefs.preferredAudioLang.lowercase(Locale.ROOT)
            // A prefix match, so preferred "pt" accepts audio tagged "pt-BR". Blank languages on
            // either side never count as foreign.
            val foreignAudio = preferred.isNotBlank() && currentAudioLang.isNotBlank() && !currentAudioLang.startsWith(preferred)
            val textDisabled = player.trackSelectionParameters.disabledTrackTypes.contains(C.TRACK_TYPE_TEXT)
            // Only re-enables the text type; which subtitle plays is left to the preferred text
            // language set at construction.
            if (foreignAudio && textDisabled) {
                player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                    .build()
            }
        }
    }

    /** Erro de decoder de áudio: troca para outra faixa de áudio suportada (até 3 vezes). */
    private fun tryAudioTrackFallback(error: PlaybackException): Boolean {
        // Returns false, letting onPlayerError continue, unless the failure carries a renderer
        // format with an audio MIME type and fewer than 3 switches have been made.
        val failedFormat = (error as? ExoPlaybackException)?.rendererFormat ?: return false
        val mime = failedFormat.sampleMimeType ?: return false
        if (!mime.startsWith("audio/") || audioFallbackCount >= 3) return false
        var alternative: Pair<Tracks.Group, Int>? = null
        for (group in player.currentTracks.groups.filter { it.type == C.TRACK_TYPE_AUDIO }) {
            for (i in 0 until group.length) {
                // Takes the first supported audio track, across all audio groups, whose format id
                // differs from the failed one.
                if (group.isTrackSupported(i) && group.getTrackFormat(i).id != failedFormat.id) {
                    alternative = group to i
                    break
                }
            }
            if (alternative != null) break
        }
        val (group, trackIndex) = alternative ?: return false
        audioFallbackCount++
        val position = player.currentPosition.coerceAtLeast(0L)
        // Forces the alternative with an override, then re-prepares. Only VOD seeks back to the
        // position captured before preparing.
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
            .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, trackIndex))
            .build()
        player.prepare()
        if (!isLiveStream && position > 0L) player.seekTo(position)
        player.playWhenReady = true
        playbackError = null
        statusNotice = "Faixa de áudio alternada automaticamente"
        return true
    }

    /**
     * Returns early while there is no video format or a non-positive height, which leaves the
     * previous summary and badges in place.
     */
    private fun updateStreamMetadata() {
        val videoFormat = player.videoFormat ?: return
        val audioFormat = player.audioFormat
        if (videoFormat.height <= 0) return
        // Wide formats are graded by width scaled to 16:9. For example, 1920×800 gives max(800,
        // 1080) = 1080, which is FHD, and 3840×1600 gives 2160, which is 4K.
        val maxDim = maxOf(videoFormat.height, videoFormat.width * 9 / 16)
        val quality = when {
            maxDim >= 2160 -> "4K"
            maxDim >= 1440 -> "2K"
            maxDim >= 1080 -> "FHD"
            maxDim >= 720 -> "HD"
            else -> "SD"
        }
        val videoCodec = formatCodecName(videoFormat.sampleMimeType)
        val fps = if (videoFormat.frameRate > 0f) " · ${videoFormat.frameRate.roundToInt()} fps" else ""
        val audioCodec = formatCodecName(audioFormat?.sampleMimeType)
        // Matches exact channel counts, unlike refreshTracks; a 7-channel stream gets no label
        // here.
        val channels = when (audioFormat?.channelCount ?: 0) {
            1 -> "Mono"
            2 -> "Estéreo"
            6 -> "5.1"
            8 -> "7.1"
            else -> ""
        }
        val audioInfo = listOf(audioCodec, channels).filter { it.isNotBlank() }.joinToString(" ")
        val resolution = "${videoFormat.width}×${videoFormat.height}"
        val codecLabel = videoCodec.takeIf { it.isNotBlank() }
        val fpsLabel = fps.trim().removePrefix("·").trim()
        streamInfoSummary = listOfNotNull(
            resolution,
            quality,
            codecLabel,
            fpsLabel.takeIf { it.isNotBlank() },
            audioInfo.takeIf { it.isNotBlank() }
        ).joinToString("  ·  ")
        // Badges include a channel label only for 5.1 or 7.1.
        streamBadges = listOfNotNull(quality, codecLabel, channels.takeIf { it == "5.1" || it == "7.1" })
    }

    fun replaceSources(newUrls: List<String>, resetPosition: Boolean = true) {
        // Blank URLs and duplicates are dropped. An empty result, or the same list as now, changes
        // nothing.
        val normalized = newUrls.filter { it.isNotBlank() }.distinct()
        if (normalized.isEmpty() || normalized == streamUrls) return
        // Cancels pending retries and switches that were aimed at the old URLs.
        mainHandler.removeCallbacksAndMessages(null)
        streamUrls = normalized
        activeSourceIndex = 0
        playbackEverStarted = false
        // Reseta o estado por-fonte herdado da instalação anterior. Sem isso, trocar a URL junto de um
        // reconnect (comum: o reconnect parte da URL nova) deixa `reconnectAttempt` estourado do loop
        // anterior e o `onPlayerError` adiante vai direto a "Não foi possível reproduzir" (orçamento zerado).
        // `readyOnceForSource`, `liveEndsCount`, detector de stutter e troca de surface também são por-fonte.
        readyOnceForSource = false
        reconnectAttempt = 0
        liveEndsCount = 0
        audioFallbackCount = 0
        stallTimestamps = emptyList()
        useTextureSurface = false
        playbackError = null
        statusNotice = null
        streamInfoSummary = null
        streamBadges = emptyList()
        selectedVideoTrackKey = null
        selectedAudioTrackKey = null
        selectedSubtitleTrackKey = null
        subtitleCues = emptyList()
        PlayerSyncEngine.resetSubOffset()
        runCatching {
            // Stopped before the new item so the old source's errors and state do not leak into
            // the new one.
            player.stop()
            val source = normalized.first()
            if (isLiveStream && LiveTimeshiftController.wanted(source) &&
                LiveTimeshiftController.start(appContext, player, source)
            ) {
                timeshiftActive = true
                return
            }
            timeshiftActive = false; liveBehind = false; timeshiftBehindSec = 0L
            LiveTimeshiftController.stop()
            val item = buildMediaItem(source)
            // No start position is given, so the new source starts from its default.
            player.setMediaItem(item)
            player.prepare()
            // Here resetPosition decides only whether playback starts automatically, not the start
            // position.
            player.playWhenReady = resetPosition && !appInBackground
            if (resetPosition && !appInBackground) player.play()
        }
    }

    /**
     * Manual retry with a full budget. It does nothing while released or backgrounded, and it
     * cancels scheduled automatic steps first.
     */
    fun retryNow() {
        if (released || appInBackground) return
        mainHandler.removeCallbacksAndMessages(null)
        playbackError = null
        reconnectAttempt = 0
        statusNotice = "Reconectando…"
        // Timeshift: a reconexão fica a cargo do controlador de timeshift.
        if (isLiveStream && LiveTimeshiftController.active) {
            LiveTimeshiftController.reconnect(player)
        } else {
            openCurrentSource(!isLiveStream)
        }
    }

    /** Live: "Seguir ao vivo" — volta à borda ao vivo e some o badge/estado "atrás do vivo". */
    fun returnToLiveEdge() {
        if (!isLiveStream) return
        liveBehind = false; timeshiftBehindSec = 0L
        playbackError = null
        if (LiveTimeshiftController.active) {
            LiveTimeshiftController.goLive(player)
            runCatching { player.playWhenReady = true; player.play() }
        } else {
            // Fallback modo simples (sem seek-back instalado).
            runCatching {
                // Seeking to the live edge is used only for a seekable live item that is neither
                // idle nor ended. Otherwise, or if the seek throws, the source is reopened at its
                // default position.
                if (player.isCurrentMediaItemLive && player.isCurrentMediaItemSeekable && player.playbackState != Player.STATE_IDLE && player.playbackState != Player.STATE_ENDED) {
                    player.seekToDefaultPosition()
                    player.playWhenReady = true
                    player.play()
                } else {
                    openCurrentSource(resetPosition = false)
                }
            }.onFailure { openCurrentSource(resetPosition = false) }
        }
        statusNotice = "Seguindo ao vivo"
        // The notice is cleared after 2200 ms only if nothing has replaced it in the meantime.
        mainHandler.postDelayed({
            if (!released && statusNotice == "Seguindo ao vivo") statusNotice = null
        }, 2200L)
    }

    fun seekBack10() = seekStep(-1)
    fun seekForward10() = seekStep(1)

    /** Timeshift ativo: cada toque move o playhead em [AstraEnginePrefs.seekStepSec]s.
     *  Fora do timeshift, seek comum do player. */
    fun seekStep(dir: Int) {
        // Without timeshift, live is handled below only when the player reports the item as
        // seekable.
        val stepMs = AstraEnginePrefs.seekStepSec * 1000L
        if (isLiveStream && LiveTimeshiftController.active) {
            if (dir < 0) liveBehind = true
            LiveTimeshiftController.seekBy(player, dir * stepMs)
            return
        }
        if (!player.isCurrentMediaItemSeekable) return
        val duration = player.duration.takeIf { it > 0 }
        val target = player.currentPosition + dir * stepMs
        // Clamped into range: at 5000 ms a 10 s back step lands on 0, and forward steps stop at
        // the duration when it is known.
        val safe = if (target < 0) 0L else target
        player.seekTo(if (duration != null) safe.coerceAtMost(duration) else safe)
    }

    fun seekTo(positionMs: Long, resumePlayback: Boolean = true) {
        if (!player.isCurrentMediaItemSeekable) return
        val duration = player.duration.takeIf { it > 0 }
        // An unknown or non-positive duration clamps only at 0.
        val target = if (duration != null) positionMs.coerceIn(0L, duration) else positionMs.coerceAtLeast(0L)
        runCatching {
            player.seekTo(target)
            if (resumePlayback) {
                player.playWhenReady = true
                player.play()
            }
        }
    }

    fun selectAudioTrack(option: LunaTrackOption?) {
        manualTrackSelected = true
        // Null clears the audio override, which returns audio to automatic selection under the
        // preferred languages.
        val builder = player.trackSelectionParameters.buildUpon()
            .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false)
            .clearOverridesOfType(C.TRACK_TYPE_AUDIO)
        if (option != null) {
            builder.setOverrideForType(
                TrackSelectionOverride(option.group.mediaTrackGroup, option.trackIndex)
            )
        }
        selectedAudioTrackKey = option?.key
        player.trackSelectionParameters = builder.build()
        persistCurrentTrackMemory()
    }

    fun selectSubtitleTrack(option: LunaTrackOption?) {
        manualTrackSelected = true
        val builder = player.trackSelectionParameters.buildUpon()
            .clearOverridesOfType(C.TRACK_TYPE_TEXT)

        // Null disables text entirely and clears the cues at once, rather than waiting for the
        // next cue event.
        if (option == null) {
            builder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
            selectedSubtitleTrackKey = null
            subtitleCues = emptyList()
        } else {
            builder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                .setOverrideForType(
                    TrackSelectionOverride(option.group.mediaTrackGroup, option.trackIndex)
                )
            selectedSubtitleTrackKey = option.key
        }

        player.trackSelectionParameters = builder.build()
        persistCurrentTrackMemory()
    }

    fun selectVideoTrack(option: LunaTrackOption?) {
        // Sem [manualTrackSelected] e sem memória por título: a escolha de vídeo não é persistida.
        val builder = player.trackSelectionParameters.buildUpon()
            .setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, false)
            .clearOverridesOfType(C.TRACK_TYPE_VIDEO)
        if (option != null) {
            builder.setOverrideForType(
                TrackSelectionOverride(option.group.mediaTrackGroup, option.trackIndex)
            )
        }
        selectedVideoTrackKey = option?.key
        player.trackSelectionParameters = builder.build()
    }

    /**
     * Mutes whenever the volume is above 0; otherwise it unmutes.
     */
    fun toggleMute() = setMuted(player.volume > 0f)

    fun setMuted(muted: Boolean) {
        // Unmuting uses at least 0.65. Because muting sets volume to 0, a mute and unmute from 0.9
        // ends at 0.65.
        player.volume = if (muted) 0f else volume.coerceAtLeast(0.65f)
        volume = player.volume
    }

    /**
     * Out-of-range modes are clamped to the first or last named mode.
     */
    fun applyAspectMode(mode: Int) { aspectMode = mode.coerceIn(0, AstraEnginePrefs.ASPECT_MODE_NAMES.lastIndex) }

    fun setSpeed(speed: Float) {
        // Live ignores speed changes; VOD is clamped to 0.5–2.0.
        if (isLiveStream) return
        val next = speed.coerceIn(0.5f, 2.0f)
        playbackSpeed = next
        runCatching {
            player.setPlaybackParameters(PlaybackParameters(next))
        }
    }

    /**
     * Steps the volume within 0–1 and copies the result back to the observable field.
     */
    fun changeVolume(delta: Float) { player.volume = (player.volume + delta).coerceIn(0f, 1f); volume = player.volume }

    fun togglePlayPause() {
        // A live pause marks the stream as behind the edge so the UI can offer returning to live.
        if (player.isPlaying) { if (isLiveStream) liveBehind = true; player.pause() } else player.play()
    }

    /** Reconexão gentil pedida pelo watchdog: reabre o pipeline sem recriar o player. */
    internal fun gentleWatchdogReconnect(attempt: Int) {
        // The attempt number comes from the caller; VOD's notice assumes at most 2 attempts.
        if (released || appInBackground) return
        statusNotice = if (isLiveStream) "Conexão lenta — reconectando ($attempt)…" else "Reconectando ($attempt/2)…"
        AstraDiagnostics.report("Watchdog gentil reconectando (#$attempt)")
        if (isLiveStream && LiveTimeshiftController.active) { LiveTimeshiftController.reconnect(player); return }
        // A cada 2 tentativas, alterna a fonte de sinal (o sinal atual pode estar engasgando).
        if (isLiveStream && streamUrls.size > 1 && attempt % 2 == 0) {
            activeSourceIndex = (activeSourceIndex + 1) % streamUrls.size
            openCurrentSource(resetPosition = false)
        } else {
            runCatching { if (isLiveStream) player.seekToDefaultPosition(); player.prepare(); player.playWhenReady = true }
        }
    }

    internal fun onNetworkRestored() {
        // Acts only if an error is pending, either shown or held by the player, so healthy
        // playback is not interrupted.
        if (released || appInBackground || (playbackError == null && player.playerError == null)) return
        reconnectAttempt = 0
        playbackError = null
        statusNotice = "Rede restabelecida — carregando…"
        runCatching {
            if (isLiveStream) player.seekToDefaultPosition()
            player.prepare()
            player.playWhenReady = true
        }
    }

    /** Marca o início de um arraste da seek-bar: só pausa o player. */
    fun pauseForScrub() { runCatching { player.pause() } }

    /**
     * Returns "" when the index is outside the list.
     */
    fun getActiveStreamUrl(): String = streamUrls.getOrNull(activeSourceIndex) ?: ""

    /**
     * Safe to call repeatedly; only the first call after a foreground records the resume intent
     * and position.
     */
    fun onAppBackgrounded() {
        if (released || appInBackground) return
        appInBackground = true
        mainHandler.removeCallbacksAndMessages(null)
        // Playback restarts later if it was playing, or was about to play, when the app left.
        resumeAfterForeground = player.playWhenReady || player.isPlaying
        backgroundPositionMs = player.currentPosition.coerceAtLeast(0L)
        runCatching {
            player.playWhenReady = false
            player.pause()
            // Live para de vez em background (libera decoder/socket); VOD fica só pausado.
            if (isLiveStream) player.stop()
        }
    }

    /**
     * Always clears the background flag, but resumes only if a matching onAppBackgrounded call
     * ran.
     */
    fun onAppForegrounded() {
        if (released) return
        val wasBackgrounded = appInBackground
        appInBackground = false
        if (!wasBackgrounded) return
        if (isLiveStream && resumeAfterForeground) {
            playbackError = null; statusNotice = null; reconnectAttempt = 0
            runCatching {
                if (LiveTimeshiftController.active) { LiveTimeshiftController.reconnect(player) }
                else { player.seekToDefaultPosition(); player.prepare(); player.playWhenReady = true; player.play() }
            }
        } else if (resumeAfterForeground) {
            runCatching {
                // A player left in error is re-prepared before seeking back to the saved position.
                if (player.playerError != null) player.prepare()
                val resumeAt = backgroundPositionMs.takeIf { it > 0L }
                if (resumeAt != null) player.seekTo(resumeAt)
                player.playWhenReady = true
                player.play()
            }
        }
        resumeAfterForeground = false
        backgroundPositionMs = 0L
    }

    /**
     * Stops this player and clears the resume intent, so a later foreground does not restart it
     * alongside another player.
     */
    internal fun pauseBecauseAnotherPlayerStarted() {
        if (released) return
        resumeAfterForeground = false
        backgroundPositionMs = 0L
        runCatching {
            player.playWhenReady = false
            player.pause()
            player.stop()
        }
    }

    /**
     * Stops the player without releasing it. Setting appInBackground blocks every later retry
     * until onAppForegrounded clears it.
     */
    fun stopForExit() {
        resumeAfterForeground = false
        backgroundPositionMs = 0L
        appInBackground = true
        mainHandler.removeCallbacksAndMessages(null)
        runCatching {
            player.playWhenReady = false
            player.pause()
            player.stop()
        }
    }

    /**
     * Releases and also removes this controller from LunaPlaybackRegistry.
     */
    internal fun release() = releaseInternal(true)

    /**
     * Same teardown, but skips the unregister call.
     */
    internal fun releaseFromRegistry() = releaseInternal(false)

    private fun releaseInternal(unregister: Boolean) {
        // Idempotent: a second call does nothing.
        if (released) return
        released = true
        resumeAfterForeground = false
        mainHandler.removeCallbacksAndMessages(null)
        // Autocálculo adaptativo ANTES de zerar o player.
        runCatching {
            // Playback cleanliness is recorded before the player stops, and failures there cannot
            // block the teardown.
            AstraEnginePrefs.recordPlaybackCleanliness(appContext, BufferLogic.isClean(firstReadyMs, System.currentTimeMillis(), hadStutterInSession))
        }
        runCatching {
            player.playWhenReady = false
            player.pause()
            player.stop()
        }
        // The listener is detached before release so no callback can fire afterwards.
        player.removeListener(listener)
        runCatching { player.release() }
        // Only the tap of this controller's own source is stopped: another controller may already
        // play from a newer one.
        if (isLiveStream && LiveTimeshiftController.tap?.url == getActiveStreamUrl()) LiveTimeshiftController.stop()
        if (unregister) LunaPlaybackRegistry.unregister(this)
    }

    companion object {
        /** Compose stability flag read by lowered callers. */
        @JvmField
        val `$stable`: Int = 0
    }
}
