package com.cyratra.tv.radio

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * The radio screen's audio player: one ExoPlayer that plays a station's stream. The station, the
 * playing flag and the buffering flag are Compose state, so the rows that show them redraw.
 */
class AstraRadioPlayer(context: Context) {

    /** The station last asked to play; it stays set while paused or after an error. */
    var currentStation by mutableStateOf<RadioStation?>(null)
        private set
    var isPlaying by mutableStateOf(false)
        private set
    var isBuffering by mutableStateOf(false)
        private set

    private val player = ExoPlayer.Builder(context).build().apply {
        addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                this@AstraRadioPlayer.isPlaying = isPlaying
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                isBuffering = playbackState == Player.STATE_BUFFERING
            }

            override fun onPlayerError(error: PlaybackException) {
                isBuffering = false
            }
        })
    }

    /** Plays [station]'s stream from its start, replacing whatever was playing. */
    fun play(station: RadioStation) {
        currentStation = station
        val item = MediaItem.Builder()
            .setUri(station.streamUrl)
            .setMimeType(if (station.hls) MimeTypes.APPLICATION_M3U8 else null)
            .build()
        player.setMediaItem(item)
        player.prepare()
        player.playWhenReady = true
    }

    /** Pauses the current station, or resumes it; after an error, resuming loads it again. */
    fun togglePlayPause() {
        val station = currentStation ?: return
        if (player.playWhenReady && player.playerError == null) player.pause()
        else if (player.playbackState == Player.STATE_IDLE) play(station)
        else player.play()
    }

    /** Stops the stream and frees the player, when the radio screen leaves. */
    fun release() = player.release()
}
