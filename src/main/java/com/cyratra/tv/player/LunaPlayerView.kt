/*
 * Runs an ExoPlayer-based video player inside Compose. rememberLunaPlayerController builds the
 * player from a chain of data-source, extractor, renderer and load-control factories. It then
 * either prepares the first stream candidate or lets live timeshift take over, and wraps the
 * result in a LunaPlayerController. LunaPlayerSurface draws that controller's video frame,
 * subtitle cues, status pill, error card and optional diagnostic HUD, and LunaPlayerView simply
 * joins the two. While the controller is alive, a 500 ms loop copies position, duration, buffer
 * and timeshift values into it and triggers watchdog reconnects when buffering stalls; two
 * disposable effects forward network restoration and app pause/resume to it. When the composition
 * is left, the player is released unless LunaPlaybackRegistry has taken it over.
 */
package com.cyratra.tv.player

import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.WarningAmber
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.SubtitleView
import androidx.media3.ui.compose.ContentFrame
import com.cyratra.tv.data.AstraEnginePrefs
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import widgets.FocusButton
import java.util.Locale

// ───────────────────────────────────────────────────────────────────────────
//  Apresentação pura do player.
//
//  Renderiza só o vídeo + legenda + overlays de mídia (aviso/erro + tech overlay).
// ───────────────────────────────────────────────────────────────────────────
@Composable
fun LunaPlayerSurface(
    controller: LunaPlayerController?,
    modifier: Modifier = Modifier,
) {
    // With no controller, only the placeholder is drawn, and the early return skips every
    // player-dependent layer below.
    if (controller == null) {
        // Sem controller: só o aviso de stream indisponível.
        Box(
            modifier = modifier.background(Color.Black),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "Stream indisponível para este item.",
                color = Color(0xFF9AA7B8),
                fontSize = 12.sp,
            )
        }
        return
    }

    // aspectMode 1 stretches the video, 2 crops it to fill, and any other value, including 3 and
    // 4, fits it. For example, mode 3 gives ContentScale.Fit inside a frame constrained to 16:9 by
    // frameModifier.
    val contentScale = when (controller.aspectMode) {
        1    -> ContentScale.FillBounds
        2    -> ContentScale.Crop
        else -> ContentScale.Fit
    }
    // 3 = 16:9 forçado, 4 = 4:3 forçado; demais ocupam a área inteira.
    val frameModifier = when (controller.aspectMode) {
        3    -> Modifier.aspectRatio(16f / 9f)
        4    -> Modifier.aspectRatio(4f / 3f)
        else -> Modifier.fillMaxSize()
    }
    // The subtitle preferences are read once per composition and captured by the SubtitleView
    // update block below.
    val subSizeIdx    = AstraEnginePrefs.subSize
    val subColorIdx   = AstraEnginePrefs.subColor
    val subBgIdx      = AstraEnginePrefs.subBg
    val subEdgeIdx    = AstraEnginePrefs.subEdge

    // The black background shows around letterboxed or forced-ratio frames. Children are stacked
    // by zIndex: the video frame is at the bottom, then subtitles at 2, the HUD at 4, the status
    // notice at 5 and the error card at 6.
    Box(
        modifier = modifier.background(Color.Black),
        contentAlignment = Alignment.Center,
    ) {
        // Recria a surface quando o controller troca de geração ou de tipo de surface.
        key(controller.videoSurfaceGeneration, controller.useTextureSurface) {
            // keepContentOnReset is true, so the frame keeps its last content when the player is
            // reset instead of going blank.
            ContentFrame(
                player             = controller.player,
                modifier           = frameModifier,
                // 2 = TextureView, 1 = SurfaceView
                surfaceType        = if (controller.useTextureSurface) 2 else 1,
                contentScale       = contentScale,
                keepContentOnReset = true,
            )
        }

        // SubtitleView is a platform view, created once by the factory. Embedded cue styles and
        // sizes are turned off so the app's preferences always decide how subtitles look. The view
        // is made non-focusable and non-clickable so it never takes input from the controls
        // beneath it.
        AndroidView(
            factory  = { ctx ->
                SubtitleView(ctx).apply {
                    setApplyEmbeddedStyles(false)
                    setApplyEmbeddedFontSizes(false)
                    setBottomPaddingFraction(0.08f)
                    isFocusable = false
                    isClickable = false
                }
            },
            modifier = Modifier.fillMaxSize().zIndex(2f),
            update   = { sv ->
                val fgColor   = AstraEnginePrefs.SUB_COLOR_OPTIONS.getOrNull(subColorIdx)?.second ?: -1
                val bgColor   = AstraEnginePrefs.SUB_BG_OPTIONS.getOrNull(subBgIdx)?.second      ?: Int.MIN_VALUE
                val edgeType  = when (subEdgeIdx) {
                    // Index 0 gives no edge and 1 gives a drop shadow; any other index, including
                    // one out of range, falls back to an outline. The other fallbacks work the
                    // same way: an unknown colour index gives -1 (opaque white as ARGB), an
                    // unknown background gives Int.MIN_VALUE (0x80000000, half-transparent black),
                    // and an unknown size gives scale 1.0, so 1.0 × 0.0533.
                    0    -> CaptionStyleCompat.EDGE_TYPE_NONE
                    1    -> CaptionStyleCompat.EDGE_TYPE_DROP_SHADOW
                    else -> CaptionStyleCompat.EDGE_TYPE_OUTLINE
                }
                val textSize  = AstraEnginePrefs.SUB_SIZE_OPTIONS.getOrNull(subSizeIdx)?.second ?: 1.0f
                sv.setStyle(CaptionStyleCompat(
                    fgColor, bgColor, android.graphics.Color.TRANSPARENT, edgeType,
                    android.graphics.Color.BLACK, null,
                ))
                // 0.0533 = fração padrão de tamanho de texto do SubtitleView.
                sv.setFractionalTextSize(textSize * 0.0533f)
                sv.setCues(controller.subtitleCues)
            },
        )

        // The diagnostic HUD is composed only while the controller's techOverlayEnabled flag is
        // on, so its one-second polling stops when the flag is off.
        if (controller.techOverlayEnabled) {
            PlayerTechOverlay(
                player = controller.player,
                modifier = Modifier.align(Alignment.TopStart).zIndex(4f),
            )
        }

        // Aviso de status/transição; em buffering sem aviso próprio mostra "Carregando…".
        val notice = controller.statusNotice
            ?: if (controller.playbackState == Player.STATE_BUFFERING && controller.playbackError == null)
                "Carregando…" else null
        // An error always hides the notice. An explicit statusNotice outranks the buffering text,
        // so "Carregando…" appears only when the state is buffering, there is no error and the
        // controller has no notice of its own.
        if (notice != null && controller.playbackError == null) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 18.dp)
                    .zIndex(5f)
                    .clip(RoundedCornerShape(999.dp))
                    .background(Color(0xB808101E))
                    .padding(horizontal = 16.dp, vertical = 7.dp),
            ) {
                Text(
                    text = notice,
                    color = Color.White,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }

        // Erro fatal: card central (não auto-limpa).
        controller.playbackError?.let { error ->
            PlaybackErrorCard(
                message = error,
                onRetry = { controller.retryNow() },
                modifier = Modifier.align(Alignment.Center).zIndex(6f),
            )
        }
    }
}

// ───────────────────────────────────────────────────────────────────────────
//  LunaPlayerView — fachada: monta o controller e a surface juntos.
// ───────────────────────────────────────────────────────────────────────────
@Composable
fun LunaPlayerView(
    url: String,
    fallbackUrls: List<String> = emptyList(),
    modifier: Modifier = Modifier,
    autoPlay: Boolean = true,
    startMs: Long = 0L,
    // Sem uso; aceito só para manter a assinatura.
    seekOnGesture: Boolean = false,
    useTextureSurface: Boolean = false,
    aggressiveRecovery: Boolean = false,
    reusePlayerOnUrlChange: Boolean = false,
    streamKey: String = "",
    onProgress: ((Long, Long) -> Unit)? = null,
    /** Entrega o controller já criado. */
    onControllerCreated: ((LunaPlayerController) -> Unit)? = null,
) {
    // seekOnGesture is not passed on; every other parameter goes to the controller builder
    // unchanged.
    val controller = rememberLunaPlayerController(
        url = url, fallbackUrls = fallbackUrls, autoPlay = autoPlay,
        startMs = startMs, useTextureSurface = useTextureSurface,
        aggressiveRecovery = aggressiveRecovery, reusePlayerOnUrlChange = reusePlayerOnUrlChange,
        streamKey = streamKey, onProgress = onProgress,
    )
    // Keyed by the controller instance, so the callback runs once for each new controller rather
    // than on every recomposition; a null controller is never delivered.
    LaunchedEffect(controller) { controller?.let { onControllerCreated?.invoke(it) } }
    // The surface receives the same possibly-null controller, so a failed or empty setup shows the
    // "stream unavailable" placeholder.
    LunaPlayerSurface(controller = controller, modifier = modifier)
}

// ───────────────────────────────────────────────────────────────────────────
//  PlaybackErrorCard — card central de erro com botão de nova tentativa.
// ───────────────────────────────────────────────────────────────────────────

@Composable
private fun PlaybackErrorCard(
    message: String,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The card's width is clamped between 280 and 460 dp, and it is centred by its caller at
    // zIndex 6, above every other layer.
    Column(
        modifier = modifier
            .widthIn(min = 280.dp, max = 460.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(Color(0xEB07101E))
            .padding(horizontal = 24.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            imageVector = Icons.Outlined.WarningAmber,
            contentDescription = null,
            modifier = Modifier.size(34.dp),
            tint = Color(0xFFFF9E64),
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = "Falha na reprodução",
            color = Color.White,
            fontWeight = FontWeight.SemiBold,
            fontSize = 14.sp,
        )
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = message,
            color = Color(0xFFB5C0D0),
            fontSize = 11.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(14.dp))
        // The retry button simply invokes onRetry; in LunaPlayerSurface that calls
        // controller.retryNow().
        FocusButton(
            onClick = onRetry,
            modifier = Modifier.width(176.dp).height(40.dp),
            cornerRadius = 10.dp,
            autoFocus = false,
        ) {
            Text(
                text = "Tentar novamente",
                color = Color.White,
                fontWeight = FontWeight.SemiBold,
                fontSize = 12.sp,
            )
        }
    }
}

// ───────────────────────────────────────────────────────────────────────────
//  PlayerTechOverlay — HUD técnico (vídeo, áudio, quadros, buffer)
// ───────────────────────────────────────────────────────────────────────────

@Composable
private fun PlayerTechOverlay(
    player: ExoPlayer,
    modifier: Modifier = Modifier,
) {
    val ctx      = LocalContext.current
    // FFmpeg availability is checked once per context and remembered; the polling loop below never
    // re-checks it.
    val ffmpegOn = remember(ctx) { com.cyratra.tv.player.SoftAudioEngine.isFfmpegAvailable(ctx) }

    // Re-lê o estado do player a cada 1s enquanto a corrotina estiver ativa.
    val lines = remember { mutableStateOf<List<String>>(listOf("Carregando diagnóstico…")) }
    // Keyed by the player, so the loop restarts for a new player and is cancelled when the overlay
    // leaves the composition. Each pass builds a fresh list and replaces the state value, which
    // recomposes the Column.
    LaunchedEffect(player) {
        while (isActive) {
            val l = ArrayList<String>()
            val fmt = player.videoFormat
            if (fmt != null) {
                val fpsText = if (fmt.frameRate > 0f) "%.1f fps".format(Locale.US, fmt.frameRate) else "—"
                val vc = formatCodecName(fmt.sampleMimeType).ifBlank { "?" }
                l += "Vídeo: $vc  ${fmt.width}×${fmt.height}  $fpsText"
                // Unknown bitrates are negative in Media3 Format, so the checks prefer
                // averageBitrate and fall back to the peak bitrate. For example, averageBitrate
                // 4_500_000 shows "Bitrate: 4500 kbps".
                val kbps = if (fmt.averageBitrate > 0) fmt.averageBitrate else fmt.bitrate
                if (kbps > 0) l += "Bitrate: ${kbps / 1000} kbps"
            } else {
                l += "Vídeo: —"
            }
            val au = player.audioFormat
            if (au != null) {
                // Only 1, 2, 6 and 8 channels get names; any other count is shown raw, for example
                // "3ch".
                val ch = when (au.channelCount) {
                    1 -> "Mono"; 2 -> "Estéreo"; 6 -> "5.1"; 8 -> "7.1"
                    else -> "${au.channelCount}ch"
                }
                // The sample rate in Hz becomes kHz with one decimal, for example 48000 → "48.0
                // kHz"; an unknown rate leaves the field empty.
                val rate = if (au.sampleRate > 0) "%.1f kHz".format(Locale.US, au.sampleRate / 1000.0) else ""
                l += "Áudio: ${formatCodecName(au.sampleMimeType).ifBlank { "?" }}  $ch  $rate"
            }
            // The counters are null until a video decoder has been enabled. ensureUpdated() brings
            // their values up to date from the playback thread before they are read.
            player.videoDecoderCounters?.let { dc ->
                dc.ensureUpdated()
                l += "Quadros: ${dc.renderedOutputBufferCount} exibidos · " +
                     "${dc.droppedBufferCount} descartados"
            }
            // totalBufferedDuration is in milliseconds, so 12345 ms is shown as "12.3 s".
            val bufSec = player.totalBufferedDuration / 1000.0
            l += "Buffer: ${"%.1f s".format(Locale.US, bufSec)} · FFmpeg: ${if (ffmpegOn) "ON" else "OFF"}"
            lines.value = l
            delay(1_000L)
        }
    }

    Column(
        modifier = modifier
            .padding(14.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(Color(0xC2040812))
            .padding(horizontal = 12.dp, vertical = 8.dp),
    ) {
        lines.value.forEach { ln ->
            BasicText(
                text = ln,
                style = TextStyle(color = Color.White, fontSize = 11.sp, fontFamily = FontFamily.Monospace),
            )
        }
    }
}

// ───────────────────────────────────────────────────────────────────────────
//  Helpers
// ───────────────────────────────────────────────────────────────────────────

private fun findLifecycleOwner(context: Context?): LifecycleOwner? {
    // Walks the ContextWrapper chain from the given context until it reaches something that is a
    // LifecycleOwner. It returns null on a context that is neither a wrapper nor an owner, and on
    // a wrapper whose base is itself, which would otherwise loop forever.
    var current = context
    while (current != null) {
        if (current is LifecycleOwner) return current
        if (current is ContextWrapper) {
            val base = current.baseContext
            if (base === current) return null
            current = base
        } else return null
    }
    return null
}

// Nome curto do codec a partir do MIME.
internal fun formatCodecName(mime: String?): String {
    // A null MIME gives an empty string, which callers turn into "?" with ifBlank.
    if (mime == null) return ""
    // Order matters: "audio/eac3" also contains "ac3", so E-AC-3 must be tested before AC-3.
    // Anything unmatched is shown as the upper-cased subtype, for example "video/x-foo" → "X-FOO".
    return when {
        mime.contains("avc", true)   -> "H.264"
        mime.contains("hevc", true)  -> "HEVC"
        mime.contains("av01", true)  -> "AV1"
        mime.contains("vp9", true)   -> "VP9"
        mime.contains("mpeg2", true) -> "MPEG-2"
        mime.contains("mp4a", true)  -> "AAC"
        mime.contains("eac3", true)  -> "E-AC-3"
        mime.contains("ac-3", true) || mime.contains("ac3", true) -> "AC-3"
        mime.contains("dts", true)   -> "DTS"
        mime.contains("truehd", true) -> "TrueHD"
        mime.contains("opus", true)  -> "Opus"
        else -> mime.substringAfterLast('/').uppercase()
    }
}

private fun isHlsUrl(url: String): Boolean {
    val lower = url.lowercase()
    return lower.substringBefore('#').substringBefore('?').endsWith(".m3u8") ||
           lower.contains(".m3u8?")
}

// buildMediaItem — decide o MIME do MediaItem baseado na URL.
internal fun buildMediaItem(url: String): MediaItem =
    MediaItem.Builder()
        .setUri(url)
        .apply { if (isHlsUrl(url)) setMimeType(MimeTypes.APPLICATION_M3U8) }
        .build()

// ───────────────────────────────────────────────────────────────────────────
//  rememberLunaPlayerController — controller montado, sem surface acoplada.
// ───────────────────────────────────────────────────────────────────────────
@OptIn(UnstableApi::class)
@Composable
fun rememberLunaPlayerController(
    url: String?,
    fallbackUrls: List<String> = emptyList(),
    autoPlay: Boolean = true,
    startMs: Long = 0L,
    useTextureSurface: Boolean = false,
    aggressiveRecovery: Boolean = false,
    reusePlayerOnUrlChange: Boolean = false,
    existingController: LunaPlayerController? = null,
    streamKey: String = "",
    onProgress: ((positionMs: Long, durationMs: Long) -> Unit)? = null,
): LunaPlayerController? {
    val context = LocalContext.current

    // The primary URL comes first, then the non-blank fallbacks, with duplicates removed so the
    // first occurrence wins. For example, url "a" with fallbacks ["", "b", "a"] gives ["a", "b"].
    val streamCandidates = remember(url, fallbackUrls) {
        buildList {
            if (url != null && url.isNotBlank()) add(url)
            fallbackUrls.filter { it.isNotBlank() }.forEach { add(it) }
        }.distinct()
    }

    // Com reusePlayerOnUrlChange, a troca de URLs não recria o player (só vazio/não-vazio conta).
    val controller = remember(
        if (reusePlayerOnUrlChange) streamCandidates.isNotEmpty() else streamCandidates,
        aggressiveRecovery,
        useTextureSurface,
        existingController,
    ) {
        // A live existingController is adopted as it is: only its volume and playWhenReady are
        // reset, no new player is built, and startMs is not applied.
        if (existingController != null && !existingController.isReleased) {
            existingController.player.volume = 1f
            existingController.player.playWhenReady = autoPlay
            existingController
        } else if (streamCandidates.isEmpty()) {
            // With no candidates there is no controller, and the surface shows its placeholder.
            null
        } else {
            // Any exception during setup is caught, reported through AstraDiagnostics and turned
            // into a null controller instead of crashing the composition.
            runCatching {
                // These initialisation calls come first because the factories below read
                // AstraEnginePrefs values such as the user agent, seek step and autoFps.
                AstraEnginePrefs.init(context)
                PlayerSyncEngine.init(context)
                PlayerSyncEngine.resetSubOffset()

                // Cross-protocol redirects (http ↔ https) are followed, with a 10 s connect
                // timeout and a 15 s read timeout.
                val httpDataSourceFactory = DefaultHttpDataSource.Factory()
                    .setUserAgent(AstraEnginePrefs.effectiveUserAgent())
                    .setAllowCrossProtocolRedirects(true)
                    .setConnectTimeoutMs(10_000)
                    .setReadTimeoutMs(15_000)

                val baseSourceFactory = DefaultDataSource.Factory(context, httpDataSourceFactory)
                // Every read passes through TapAwareDataSource, then the HostFailoverEngine
                // wrapper, then DefaultDataSource, which handles non-network URIs itself and uses
                // the HTTP factory above for network ones.
                val dataSourceFactory = TapAwareDataSource.Factory(
                    HostFailoverEngine.DataSourceWrapper.Factory(baseSourceFactory)
                )

                // Extraction goes through CuelessMkvExtractor.Factory, configured with the
                // aggressiveRecovery flag. Load errors are classified by IptvLoadErrorPolicy
                // instead of Media3's default policy.
                val mediaSourceFactory = DefaultMediaSourceFactory(
                    context,
                    CuelessMkvExtractor.Factory(aggressiveRecovery),
                )
                    .setDataSourceFactory(dataSourceFactory)
                    .setLoadErrorHandlingPolicy(IptvLoadErrorPolicy())

                val renderersFactory = PlayerSyncEngine.wrap(
                    SoftAudioEngine.createRenderersFactory(context)
                )

                val loadControl = AstraMemEngine.createLoadControl(context)

                // The seek step is set in seconds, so 10 becomes 10_000 ms, used for both seekBack
                // and seekForward.
                val seekStepMs = AstraEnginePrefs.seekStepSec * 1000L
                val player = ExoPlayer.Builder(context, renderersFactory)
                    .setMediaSourceFactory(mediaSourceFactory)
                    .setLoadControl(loadControl)
                    // WAKE_MODE_NETWORK: mantém CPU e Wi-Fi acordados durante a reprodução.
                    .setWakeMode(C.WAKE_MODE_NETWORK)
                    .setSeekBackIncrementMs(seekStepMs)
                    .setSeekForwardIncrementMs(seekStepMs)
                    .build()
                    .apply {
                        // Passing true lets ExoPlayer manage audio focus itself; becoming-noisy
                        // handling pauses playback when the audio output is unplugged.
                        setAudioAttributes(AudioAttributes.DEFAULT, true)
                        setHandleAudioBecomingNoisy(true)
                        videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                        // 0 = ONLY_IF_SEAMLESS com auto-FPS ligado; Int.MIN_VALUE = OFF (não mexe no refresh).
                        videoChangeFrameRateStrategy = if (AstraEnginePrefs.autoFps) 0 else Int.MIN_VALUE
                    }

                // Timeshift ao vivo assume a reprodução quando quer e consegue iniciar;
                // senão a primeira URL é preparada diretamente.
                val playTarget = streamCandidates.first()
                // Because && short-circuits, timeshift is considered only with aggressiveRecovery,
                // and start() is called only if wanted() accepts the first candidate.
                val tsActive = aggressiveRecovery &&
                    LiveTimeshiftController.wanted(playTarget) &&
                    LiveTimeshiftController.start(context, player, playTarget)
                if (!tsActive) {
                    if (aggressiveRecovery) LiveTimeshiftController.stop()
                    player.setMediaItem(buildMediaItem(playTarget))
                    // startMs is applied only on the non-aggressive path, and before prepare(), so
                    // playback begins at that position. On the timeshift path neither the seek nor
                    // prepare() happens here.
                    if (startMs > 0L && !aggressiveRecovery) player.seekTo(startMs)
                    player.prepare()
                    player.playWhenReady = autoPlay
                }

                // The controller receives the application context, not the composition's context.
                // Its timeshiftActive flag starts from what happened above, and the polling loop
                // keeps it current afterwards.
                LunaPlayerController(
                    context.applicationContext,
                    player,
                    streamCandidates,
                    useTextureSurface,
                    aggressiveRecovery,
                    streamKey,
                ).also { it.timeshiftActive = tsActive }
            }.getOrElse { e ->
                AstraDiagnostics.report("Falha ao criar ExoPlayer: ${e.javaClass.simpleName}")
                null
            }
        }
    }

    // Reaproveita o player existente trocando só as fontes.
    LaunchedEffect(streamCandidates, controller, reusePlayerOnUrlChange, autoPlay) {
        // This is the other half of reusePlayerOnUrlChange: because the remember key above ignores
        // URL changes, new candidates reach the same player only through replaceSources.
        if (reusePlayerOnUrlChange && controller != null && streamCandidates.isNotEmpty()) {
            controller.replaceSources(streamCandidates, autoPlay)
        }
    }

    // A cada 500 ms: espelha posição/duração/buffer/timeshift no controller, reporta o
    // progresso e reconecta quando o buffering fica travado por tempo demais.
    LaunchedEffect(controller, onProgress, aggressiveRecovery) {
        // stallSinceMs == 0 means no stall is being timed; reconnectAttempts counts watchdog
        // reconnects since the last STATE_READY.
        var stallSinceMs = 0L
        var reconnectAttempts = 0
        while (isActive && controller != null) {
            delay(500L)
            // While backgrounded, nothing is mirrored or reported, and the stall timer is cleared
            // so time spent in the background never counts as a stall.
            if (!controller.isBackgrounded) {
                val position = controller.player.currentPosition.coerceAtLeast(0L)
                // An unknown duration (C.TIME_UNSET is negative) is stored as 0, and onProgress
                // fires only once the duration is known.
                val duration = controller.player.duration.takeIf { it > 0L } ?: 0L
                controller.positionMs = position
                controller.durationMs = duration
                controller.bufferedPositionMs = controller.player.bufferedPosition.coerceAtLeast(0L)
                if (duration > 0L) onProgress?.invoke(position, duration)

                if (aggressiveRecovery && LiveTimeshiftController.active) {
                    controller.timeshiftActive = true
                    // behindMs is divided by 1000 in integer arithmetic, so 4_900 ms behind is
                    // shown as 4 s.
                    controller.timeshiftBehindSec = LiveTimeshiftController.behindMs(controller.player) / 1000L
                } else {
                    controller.timeshiftActive = false
                    controller.timeshiftBehindSec = 0L
                }

                val now = System.currentTimeMillis()
                // Only buffering that the user wants to play through and that has no error counts
                // as a stall; a paused buffer never triggers a reconnect.
                if (controller.playbackState == Player.STATE_BUFFERING &&
                    controller.player.playWhenReady &&
                    controller.playbackError == null
                ) {
                    // The first buffering tick only records the start time. Without
                    // aggressiveRecovery, starting at t = 0 gives attempt 1 at about 30 s and
                    // attempt 2 at about 60 s, then no more until READY. With aggressiveRecovery,
                    // attempts come every 15 s with no cap.
                    if (stallSinceMs != 0L) {
                        val limitMs = if (aggressiveRecovery) 15_000L else 30_000L
                        if (now - stallSinceMs >= limitMs && (aggressiveRecovery || reconnectAttempts < 2)) {
                            reconnectAttempts++
                            controller.gentleWatchdogReconnect(reconnectAttempts)
                            // The timer is restarted from now, so the next attempt waits a full
                            // limit again.
                            stallSinceMs = now
                        }
                    } else {
                        stallSinceMs = now
                    }
                } else {
                    // Only STATE_READY clears the attempt count; idle, ended or paused states just
                    // stop timing.
                    if (controller.playbackState == Player.STATE_READY) reconnectAttempts = 0
                    stallSinceMs = 0L
                }
            } else {
                stallSinceMs = 0L
            }
        }
    }

    // Rede restabelecida → avisa o controller na thread principal.
    DisposableEffect(controller, context) { createConnectivityCallbackEffect(context, controller, this) }

    // Ciclo de vida: pausa/retoma com o app e libera o player ao sair da composição.
    DisposableEffect(controller, context) { handleLifecycleEvent(context, controller, onProgress, existingController, this) }

    return controller
}

/** The network callback of a controller's composition: a restored network reaches the controller. */
fun createConnectivityCallbackEffect(context: Context, controller: LunaPlayerController?, scope: DisposableEffectScope): DisposableEffectResult = with(scope) {
    // The callback exists only on API 24+ with a ConnectivityManager and a controller. onAvailable
    // runs on a ConnectivityManager thread, so the call is posted to the main looper before it
    // reaches the controller.
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    val mainHandler = Handler(Looper.getMainLooper())
    val cb = if (Build.VERSION.SDK_INT >= 24 && cm != null && controller != null) {
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                mainHandler.post { controller.onNetworkRestored() }
            }
        }
    } else null
    // A failed registration is swallowed, and registered records whether onDispose needs to
    // unregister.
    val registered = if (cb != null && Build.VERSION.SDK_INT >= 24) {
        runCatching { cm?.registerDefaultNetworkCallback(cb) }.isSuccess
    } else false
    // Disposal runs when controller or context changes or when the composition is left, so each
    // controller gets exactly one registration.
    onDispose {
        if (registered && cb != null) {
            runCatching { cm?.unregisterNetworkCallback(cb) }
        }
    }
}

/** The lifecycle side of a controller's composition: pause and resume with the app, release on leaving. */
fun handleLifecycleEvent(
    context: Context,
    controller: LunaPlayerController?,
    onProgress: ((Long, Long) -> Any?)?,
    existingController: LunaPlayerController?,
    scope: DisposableEffectScope,
): DisposableEffectResult = with(scope) {
    // Without a LifecycleOwner in the context chain, pause and resume are never forwarded, but
    // release on dispose still happens.
    val lifecycleOwner = findLifecycleOwner(context)
    val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_PAUSE -> controller?.onAppBackgrounded()
            Lifecycle.Event.ON_RESUME -> controller?.onAppForegrounded()
            else -> Unit
        }
    }
    lifecycleOwner?.lifecycle?.addObserver(observer)
    // The order is: detach the observer, send a final progress report while the player is still
    // usable, then release or hand off.
    onDispose {
        lifecycleOwner?.lifecycle?.removeObserver(observer)
        if (controller != null) {
            // The final report is sent only when a positive duration is known, matching the rule
            // in the polling loop.
            val duration = controller.player.duration.takeIf { it > 0L } ?: 0L
            if (duration > 0L) {
                onProgress?.invoke(controller.player.currentPosition.coerceAtLeast(0L), duration)
            }
            // Because this effect is keyed by controller, its disposal also runs when remember
            // produces a new controller, which releases the previous one. A controller that came
            // in as existingController goes back through releaseHandedOff. Any other controller is
            // released only if the registry does not list it as handed off; a handed-off one is
            // left running.
            if (existingController != null && controller === existingController) {
                LunaPlaybackRegistry.releaseHandedOff(controller)
            } else if (!LunaPlaybackRegistry.isHandedOff(controller)) {
                controller.release()
            }
        }
    }
}
