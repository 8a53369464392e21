package com.cyratra.tv.player

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.cyratra.tv.data.AstraEnginePrefs

object LiveTimeshiftController {
  var tap: LiveTap? = null
    private set

  /** Sobe a cada mudança de [tap]. */
  var version by mutableIntStateOf(0)
    private set

  /**
   * Reading version makes Compose readers of active update whenever tap changes.
   */
  val active: Boolean
    get() = version >= 0 && tap?.closed == false

  fun wanted(url: String, live: Boolean = false) =
    (AstraEnginePrefs.timeshiftEnabled || live) && TapLogic.tappable(url)

  /** Posição actual (ms) no relógio do tap. */
  fun posMs(player: ExoPlayer): Long = baseMs + player.currentPosition.coerceAtLeast(0)

  /**
   * baseMs is the tap-clock time of the byte where the current media item starts. For example,
   * 60_000 plus a player position of 5_000 gives 65_000.
   */
  private var baseMs = 0L

  fun behindMs(player: ExoPlayer): Long = tap?.let { (it.nowMs() - posMs(player)).coerceAtLeast(0) } ?: 0

  fun start(context: Context, player: ExoPlayer, url: String): Boolean {
    tap?.takeIf { it.url == url && !it.closed && it.failure == null }?.let { goLive(player); return true }
    // The old tap is dropped before a new one opens. Each version bump lets observers see the
    // change, including a failed open.
    val old = tap
    tap = null
    old?.release()
    version++
    val t = LiveTaps.open(context, url) ?: run { version++; return false }
    tap = t
    version++
    goLive(player)
    return true
  }

  fun stop() {
    val t = tap ?: return
    tap = null
    t.release()
    version++
  }

  fun goLive(player: ExoPlayer) {
    val t = tap ?: return
    // Live means 2 s behind the newest data, but never before the oldest kept byte.
    val live = (t.nowMs() - LIVE_MARGIN_MS).coerceAtLeast(t.oldestMs())
    // Índice ainda vazio: começa em t.start.
    val pos = if (t.index.size() == 0) t.start else t.index.byteAt(live)
    openAt(player, t, pos)
  }

  /** Reconecta a origem, preservando o buffer. */
  fun reconnect(player: ExoPlayer) {
    val t = tap
    // Without a usable tap, playback falls back to the plain source URL at its live edge.
    if (t == null || t.closed || t.failure != null) {
      if (t != null) {
        val url = t.url
        stop()
        runCatching {
          player.setMediaItem(MediaItem.fromUri(url), C.TIME_UNSET)
          player.prepare()
          player.playWhenReady = true
        }
      } else {
        player.seekToDefaultPosition()
        player.prepare()
      }
      return
    }
    // Cortar a ligação ao provedor basta: o downloader religa, o que chegou ao ficheiro fica, e
    // goLive() volta ao vivo.
    t.kick()
    goLive(player)
  }

  fun seekBy(player: ExoPlayer, deltaMs: Long) {
    val t = tap ?: return
    val now = t.nowMs()
    // The target stays at least 1.5 s behind now. With now 120_000, a target of 118_000 is under 3
    // s from live, so it jumps to live.
    val target = (posMs(player) + deltaMs).coerceAtMost(now - 1_500L).coerceAtLeast(t.oldestMs())
    if (now - target < GO_LIVE_THRESHOLD_MS) return goLive(player)
    val resume = player.playWhenReady
    openAt(player, t, t.index.byteAt(target))
    player.playWhenReady = resume || deltaMs != 0L // em pausa, um salto retoma a reprodução.
  }

  private fun openAt(player: ExoPlayer, t: LiveTap, pos: Long): Boolean {
    baseMs = t.index.msAt(pos)
    return runCatching {
        player.setMediaItem(MediaItem.fromUri("tap://${t.id}/$pos.ts"), 0)
        player.prepare()
        player.playWhenReady = true
        true
      }
      .getOrElse {
        // A failed open drops the tap.
        stop()
        false
      }
  }

  private const val LIVE_MARGIN_MS = 2_000L
  private const val GO_LIVE_THRESHOLD_MS = 3_000L
}
