package com.cyratra.tv.player

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.media3.common.C
import androidx.media3.exoplayer.ForwardingRenderer
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.RenderersFactory
import com.cyratra.tv.data.AstraEnginePrefs

/**
 * App-level A/V + sub sync. Both offsets live here (never in ExoPlayer): AV
 * shifts the video clock, subs shift the text clock -- so audio is never
 * touched. The A/V offset is loaded from [AstraEnginePrefs] on [init].
 */
object PlayerSyncEngine {
    var avDelayMs by mutableIntStateOf(0)
        private set
    var subDelayMs by mutableIntStateOf(0)
        private set
    /** Plain copies of the offsets, read by the renderers on the playback thread. */
    @Volatile private var avNow = 0
    @Volatile private var subNow = 0

    fun init(context: Context) {
        AstraEnginePrefs.init(context)
        // The stored offset goes through the same clamp as a user-set one.
        setAvOffset(AstraEnginePrefs.avDelayMs)
    }

    fun setAvOffset(ms: Int) {
        avDelayMs = AvSyncLogic.clampAv(ms)
        // The copy is taken after clamping, so renderers only ever see clamped values.
        avNow = avDelayMs
    }

    fun resetSubOffset() {
        // Zero is written directly, without clamping.
        subDelayMs = 0
        subNow = 0
    }

    fun setSubOffset(ms: Int) {
        subDelayMs = AvSyncLogic.clampSub(ms)
        subNow = subDelayMs
    }

    /**
     * Audio renderers are passed through unwrapped, so audio always keeps the real position and
     * only the video and text clocks move.
     */
    fun wrap(base: RenderersFactory): RenderersFactory = RenderersFactory { handler, video, audio, text, meta ->
        base.createRenderers(handler, video, audio, text, meta).map {
            when (it.trackType) {
                C.TRACK_TYPE_VIDEO -> ShiftedVideoRenderer(it)
                C.TRACK_TYPE_TEXT -> ShiftedTextRenderer(it)
                else -> it
            }
        }.toTypedArray()
    }

    class ShiftedVideoRenderer(r: Renderer) : ForwardingRenderer(r) {
        /**
         * The offset is read on every render call, so a change applies at the next frame without
         * rebuilding the player.
         */
        override fun render(positionUs: Long, elapsedRealtimeUs: Long) =
            super.render(AvSyncLogic.videoPositionUs(positionUs, avNow), elapsedRealtimeUs)
    }

    class ShiftedTextRenderer(r: Renderer) : ForwardingRenderer(r) {
        override fun render(positionUs: Long, elapsedRealtimeUs: Long) =
            super.render(AvSyncLogic.textPositionUs(positionUs, subNow), elapsedRealtimeUs)
    }
}
