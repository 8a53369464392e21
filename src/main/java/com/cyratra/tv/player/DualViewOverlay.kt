/*
 * Plays a second live stream in its own ExoPlayer, shown side by side or as a picture-in-picture
 * window, and places that window. DualViewSecondStream builds one player, then three launched
 * effects drive it: one caps the video size for the layout, one loads the URL and retries once,
 * and one sets the volume. The player listener writes error text and failure flags into per-URL
 * state, which the load effect and the failure overlay read. dualPipModifier aligns, pads and
 * sizes the window inside a Box from the corner and size preferences.
 */
package com.cyratra.tv.player

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.material3.Text
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import com.cyratra.tv.data.AstraEnginePrefs
import app.theme3.ThemeStore

/**
 * Segunda tela simultânea: reproduz um segundo stream ao vivo num ExoPlayer
 * próprio, com rótulo do canal e aviso de falha.
 */
@Composable
fun DualViewSecondStream(
    channelTitle: String,
    streamUrl: String,
    splitMode: Boolean,
    audioOn: Boolean,
    modifier: Modifier = Modifier,
) {
    val ctx = LocalContext.current
    // Keyed on streamUrl, so a channel switch gets a fresh failure flag, tip, retry count and
    // tick, starting at false, empty, 0 and 0.
    val failed = remember(streamUrl) { mutableStateOf(false) }
    val tip = remember(streamUrl) { mutableStateOf("") }
    val retries = remember(streamUrl) { mutableIntStateOf(0) }
    val retryTick = remember(streamUrl) { mutableIntStateOf(0) }
    // The player listener reads the current state objects through these holders.
    val failedNow = rememberUpdatedState(failed)
    val tipNow = rememberUpdatedState(tip)
    val retriesNow = rememberUpdatedState(retries)
    val retryTickNow = rememberUpdatedState(retryTick)
    // Se a criação do player falhar, player fica null.
    val player =
        remember {
            // This remember has no key, so the player is built once and reused when streamUrl
            // changes. Only the media item is swapped.
            runCatching {
            val http = DefaultHttpDataSource.Factory()
                .setUserAgent(AstraEnginePrefs.effectiveUserAgent())
                .setAllowCrossProtocolRedirects(true)
                .setConnectTimeoutMs(10_000)
                .setReadTimeoutMs(15_000)
            // Buffer curto.
            val loadControl = DefaultLoadControl.Builder()
                .setBufferDurationsMs(4_000, 15_000, 1_000, 2_500)
                .setTargetBufferBytes(8 * 1024 * 1024)
                .build()
            // Fonte de dados com failover de host.
            ExoPlayer.Builder(ctx, SoftAudioEngine.createRenderersFactory(ctx))
                .setLoadControl(loadControl)
                .setMediaSourceFactory(
                    DefaultMediaSourceFactory(ctx)
                        .setDataSourceFactory(
                            HostFailoverEngine.DataSourceWrapper.Factory(
                                DefaultDataSource.Factory(ctx, http),
                            ),
                        )
                        .setLoadErrorHandlingPolicy(IptvLoadErrorPolicy()),
                )
                .build()
                .apply {
                    addListener(
                        object : Player.Listener {
                            override fun onPlaybackStateChanged(state: Int) {
                                // Reaching READY clears a failure flag set earlier, so a recovered
                                // stream hides the overlay again.
                                if (state == Player.STATE_READY) failedNow.value.value = false
                            }
                            // The tip is overwritten on every error. For example, on the first
                            // error retries goes from 0 to 1 and the tick from 0 to 1, which
                            // restarts the load effect. On the second error retries is already 1,
                            // so failed is set.
                            override fun onPlayerError(error: PlaybackException) {
                                tipNow.value.value = friendlyPlaybackError(error, true)
                                // 1 retry silencioso antes de desistir.
                                if (retriesNow.value.intValue < 1) {
                                    retriesNow.value.intValue = retriesNow.value.intValue + 1
                                    retryTickNow.value.intValue = retryTickNow.value.intValue + 1
                                    return
                                }
                                failedNow.value.value = true
                            }
                        },
                    )
                }
            }.getOrNull()
        }

    DisposableEffect(Unit) {
        // Keyed on Unit, so this runs only when the composable leaves the composition. Each call
        // is wrapped separately so that a throwing stop() does not skip release().
        onDispose { runCatching { player?.stop() }; runCatching { player?.release() } }
    }

    // Limita a resolução do vídeo conforme o layout: 720p em split, 480p fora dele.
    androidx.compose.runtime.LaunchedEffect(splitMode, audioOn) {
        runCatching {
            // If the parameters cannot be read or rebuilt, the chain yields null and the effect
            // returns without changing anything.
            player?.trackSelectionParameters = player?.trackSelectionParameters?.buildUpon()
                ?.setMaxVideoSize(
                    if (splitMode) 1280 else 854,
                    if (splitMode) 720 else 480,
                )
                ?.build()
                ?: return@LaunchedEffect
        }
    }

    // (Re)carrega ao trocar canal, com 1 retry após ~1.5s se falhou.
    androidx.compose.runtime.LaunchedEffect(streamUrl, retryTick.intValue) {
        // A tick above 0 means a silent retry, so wait before reloading. A tick of 0 is a fresh
        // load, which clears the retry count and the previous error text.
        if (retryTick.intValue > 0) kotlinx.coroutines.delay(1_500)
        else { retries.intValue = 0; tip.value = "" }
        failed.value = false
        // The player is copied to a local so it can be smart-cast after the null check.
        val p = player
        if (p != null && streamUrl.isNotBlank()) {
            runCatching {
                // TIME_UNSET leaves the start position to the player's default. This suits a live
                // stream joining at its live point.
                p.setMediaItem(MediaItem.fromUri(streamUrl), C.TIME_UNSET)
                p.prepare()
                p.playWhenReady = true
            }.onFailure { failed.value = true }
        } else failed.value = true
    }

    androidx.compose.runtime.LaunchedEffect(audioOn) {
        // The stream keeps playing while muted, so turning audio on needs no reload.
        runCatching { player?.volume = if (audioOn) 1f else 0f }
    }

    // In split mode the pane gets square edges and no border. Otherwise it gets 10dp corners and a
    // 2dp border, with the accent colour marking the pane that has audio.
    val corner = if (splitMode) 0.dp else 10.dp
    val shape = RoundedCornerShape(corner)
    Box(
        modifier
            .clip(shape)
            .background(Color.Black)
            .border(
                if (splitMode) 0.dp else 2.dp,
                if (audioOn) ThemeStore.accent2 else Color(0x66FFFFFF),
                shape,
            ),
    ) {
        // The factory runs once per view. If the player is null, the PlayerView stays empty over
        // the black background and the overlay explains why.
        AndroidView(
            factory = { c ->
                PlayerView(c).apply {
                    useController = false
                    setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER)
                    this.player = player
                }
            },
            modifier = Modifier.fillMaxSize(),
        )
        // Rótulo do canal.
        Row(
            Modifier
                .align(Alignment.TopStart)
                .padding(8.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(Color(0xAA000000))
                .padding(horizontal = 8.dp, vertical = 3.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A note symbol before the title marks the pane whose audio is on.
            Text(
                if (audioOn) "♪ $channelTitle" else channelTitle,
                color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.SemiBold,
                maxLines = 1, overflow = TextOverflow.Ellipsis,
            )
        }
        // The translucent layer covers the whole pane above the video and the label.
        if (failed.value) {
            Box(
                Modifier.fillMaxSize().background(Color(0xBB000000)),
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    Modifier.padding(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        "2ª tela indisponível",
                        color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.SemiBold,
                    )
                    // The detail line appears only when an error message was recorded. It is
                    // cleared to empty on each fresh load.
                    if (tip.value.isNotEmpty()) {
                        Text(
                            tip.value,
                            color = Color(0xFFD0D0D6), fontSize = 10.sp,
                            textAlign = TextAlign.Center, maxLines = 3,
                        )
                    }
                }
            }
        }
    }
}

/** Posição da janela PIP baseada em `AstraEnginePrefs.dualPipCorner`. */
fun BoxScope.dualPipModifier(): Modifier = Modifier
    .align(
        when (AstraEnginePrefs.dualPipCorner) {
            // Corner 1 is bottom-left, 2 top-right and 3 top-left. Any other value falls to
            // bottom-right. Corners 2 and 3 get 56dp of top padding; 0 and 1 get 120dp of bottom
            // padding instead.
            1 -> Alignment.BottomStart
            2 -> Alignment.TopEnd
            3 -> Alignment.TopStart
            else -> Alignment.BottomEnd
        },
    )
    .padding(
        start = 24.dp, top = if (AstraEnginePrefs.dualPipCorner >= 2) 56.dp else 0.dp,
        end = 24.dp, bottom = if (AstraEnginePrefs.dualPipCorner >= 2) 0.dp else 120.dp,
    )
    // Largura da janela PIP conforme `dualPipSize`; índice fora da lista usa 300dp.
    .width(
        AstraEnginePrefs.DUAL_SIZE_DP.getOrElse(AstraEnginePrefs.dualPipSize) { 300 }.dp,
    )
    // Proporção fixa 16:9.
    .aspectRatio(16f / 9f)
