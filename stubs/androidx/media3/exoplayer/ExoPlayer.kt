// Stand-in for media3's ExoPlayer (not served here), with ExoPlaybackException, DefaultLoadControl
// and DecoderCounters. A plain player, not a decoder: prepare() has its media source factory open
// the media item through the project's data source chain and read its first bytes off the main
// thread. Success reports the declared tracks and STATE_READY, and the position then runs with the
// clock while it plays; a failed load is retried as the load error policy says and, when that
// gives up, reported as a source ExoPlaybackException whose cause is the IOException. Listeners
// are called on the main looper; the player is used from the main thread.
package androidx.media3.exoplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.ParserException
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.metadata.MetadataOutput
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.text.TextOutput
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.exoplayer.video.VideoRendererEventListener
import java.io.FileNotFoundException
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.concurrent.thread

class ExoPlayer private constructor(builder: Builder) : Player {
    class Builder @JvmOverloads constructor(
        internal val context: Context,
        internal val renderersFactory: RenderersFactory = DefaultRenderersFactory(context),
    ) {
        internal var mediaSourceFactory = DefaultMediaSourceFactory(context)

        fun setMediaSourceFactory(mediaSourceFactory: DefaultMediaSourceFactory) = apply { this.mediaSourceFactory = mediaSourceFactory }
        /** Buffer sizes, wake locks and seek increments mean nothing without a decoder here. */
        fun setLoadControl(loadControl: DefaultLoadControl) = this
        fun setWakeMode(wakeMode: Int) = this
        fun setSeekBackIncrementMs(seekBackIncrementMs: Long) = this
        fun setSeekForwardIncrementMs(seekForwardIncrementMs: Long) = this
        fun build() = ExoPlayer(this)
    }

    private val handler = Handler(Looper.getMainLooper())
    private val sourceFactory = builder.mediaSourceFactory
    private val listeners = CopyOnWriteArraySet<Player.Listener>()
    private val events = ArrayDeque<(Player.Listener) -> Unit>()
    private var dispatching = false
    private var item: MediaItem? = null
    private var loaded: DefaultMediaSourceFactory.Loaded? = null
    /** Bumped by every new load, stop and release, so answers of older loads are dropped. */
    private var generation = 0
    private var errorCount = 0
    private var released = false
    private var basePositionMs = 0L
    /** elapsedRealtime when the position last started running; -1 while it stands still. */
    private var runningSince = -1L
    private var speed = 1f

    init {
        // The renderers are made as media3 makes them; none decode here.
        builder.renderersFactory.createRenderers(
            handler,
            object : VideoRendererEventListener {},
            object : AudioRendererEventListener {},
            object : TextOutput {},
            object : MetadataOutput {},
        )
    }

    var playbackState = Player.STATE_IDLE
        private set
    var isPlaying = false
        private set
    var playerError: PlaybackException? = null
        private set
    var currentTracks: Tracks = Tracks.EMPTY
        private set
    val currentCues = CueGroup(emptyList())
    var videoFormat: Format? = null
        private set
    var audioFormat: Format? = null
        private set
    val videoDecoderCounters: DecoderCounters? get() = null
    var isCurrentMediaItemLive = false
        private set
    var isCurrentMediaItemSeekable = false
        private set
    /** The duration the container's header declares (an MP4's), else unknown; stop keeps it. */
    var duration: Long = C.TIME_UNSET
        private set
    var volume = 1f
    var repeatMode = Player.REPEAT_MODE_OFF
    var videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
    var videoChangeFrameRateStrategy = 0

    var playWhenReady = false
        set(value) {
            field = value
            updatePlaying()
        }

    var trackSelectionParameters: TrackSelectionParameters = DefaultTrackSelector.Parameters.DEFAULT
        set(value) {
            field = value
            loaded?.let { selectTracks(it) }
        }

    val currentPosition: Long
        get() = if (runningSince < 0) basePositionMs
        else basePositionMs + ((SystemClock.elapsedRealtime() - runningSince) * speed).toLong()
    val bufferedPosition: Long get() = currentPosition
    val totalBufferedDuration: Long get() = bufferedPosition - currentPosition

    fun addListener(listener: Player.Listener) { listeners.add(listener) }
    fun removeListener(listener: Player.Listener) { listeners.remove(listener) }

    fun setMediaItem(mediaItem: MediaItem) = setMediaItem(mediaItem, 0L)

    /** A prepared player loads the new item at once; an idle one waits for prepare(). */
    fun setMediaItem(mediaItem: MediaItem, startPositionMs: Long) {
        item = mediaItem
        generation++
        loaded = null
        duration = C.TIME_UNSET
        moveTo(if (startPositionMs == C.TIME_UNSET) 0L else startPositionMs)
        if (currentTracks.groups.isNotEmpty()) {
            currentTracks = Tracks.EMPTY
            videoFormat = null
            audioFormat = null
            emit { it.onTracksChanged(Tracks.EMPTY) }
        }
        if (playbackState != Player.STATE_IDLE) load()
    }

    fun prepare() {
        if (released || playbackState != Player.STATE_IDLE) return
        playerError = null
        errorCount = 0
        if (item == null) setState(Player.STATE_ENDED) else load()
    }

    fun play() { playWhenReady = true }
    fun pause() { playWhenReady = false }

    fun seekTo(positionMs: Long) {
        val old = Player.PositionInfo(currentPosition)
        moveTo(positionMs.coerceAtLeast(0L))
        emit { it.onPositionDiscontinuity(old, Player.PositionInfo(basePositionMs), Player.DISCONTINUITY_REASON_SEEK) }
    }

    fun seekToDefaultPosition() = seekTo(0L)

    fun setPlaybackParameters(playbackParameters: PlaybackParameters) {
        moveTo(currentPosition)
        speed = playbackParameters.speed
    }

    fun setAudioAttributes(audioAttributes: AudioAttributes, handleAudioFocus: Boolean) {}
    fun setHandleAudioBecomingNoisy(handleAudioBecomingNoisy: Boolean) {}

    fun stop() {
        generation++
        loaded = null
        playerError = null
        setState(Player.STATE_IDLE)
    }

    fun release() {
        if (released) return
        released = true
        generation++
        basePositionMs = currentPosition
        runningSince = -1L
        listeners.clear()
        playbackState = Player.STATE_IDLE
        isPlaying = false
    }

    private fun load() {
        val mediaItem = item ?: return
        val gen = ++generation
        setState(Player.STATE_BUFFERING)
        thread(isDaemon = true, name = "ExoPlayer:Loader") {
            val result = runCatching { sourceFactory.load(mediaItem) }
            handler.post { if (gen == generation && !released) onLoaded(result) }
        }
    }

    private fun onLoaded(result: Result<DefaultMediaSourceFactory.Loaded>) {
        val media = result.getOrElse { e ->
            val io = e as? IOException ?: IOException(e)
            val policy = sourceFactory.loadErrorHandlingPolicy
            errorCount++
            val delay = policy.getRetryDelayMsFor(LoadErrorHandlingPolicy.LoadErrorInfo(io, errorCount))
            if (delay != C.TIME_UNSET && errorCount <= policy.getMinimumLoadableRetryCount(C.DATA_TYPE_MEDIA)) {
                val gen = generation
                handler.postDelayed({ if (gen == generation && !released) load() }, delay)
            } else {
                fail(ExoPlaybackException.createForSource(io, errorCodeOf(io)))
            }
            return
        }
        errorCount = 0
        loaded = media
        duration = media.durationMs
        isCurrentMediaItemLive = media.live
        isCurrentMediaItemSeekable = !media.live
        selectTracks(media)
        setState(Player.STATE_READY)
        emit { it.onRenderedFirstFrame() }
    }

    private fun fail(error: PlaybackException) {
        playerError = error
        emit { it.onPlayerError(error) }
        setState(Player.STATE_IDLE)
    }

    private fun selectTracks(media: DefaultMediaSourceFactory.Loaded) {
        val tracks = DefaultTrackSelector.select(media.groups, trackSelectionParameters)
        if (tracks.sameSelection(currentTracks) && currentTracks.groups.isNotEmpty()) return
        currentTracks = tracks
        fun selected(type: Int) = tracks.groups.filter { it.type == type }
            .firstNotNullOfOrNull { g -> (0 until g.length).firstOrNull { g.isTrackSelected(it) }?.let { g.getTrackFormat(it) } }
        val video = selected(C.TRACK_TYPE_VIDEO)
        val sizeChanged = video != null && video.width > 0 && (video.width != videoFormat?.width || video.height != videoFormat?.height)
        videoFormat = video
        audioFormat = selected(C.TRACK_TYPE_AUDIO)
        emit { it.onTracksChanged(tracks) }
        if (sizeChanged) emit { it.onVideoSizeChanged(VideoSize(video.width, video.height)) }
    }

    private fun setState(state: Int) {
        if (state != playbackState) {
            playbackState = state
            emit { it.onPlaybackStateChanged(state) }
        }
        updatePlaying()
    }

    /** Playing is READY with playWhenReady; the position runs only then. */
    private fun updatePlaying() {
        val playing = !released && playbackState == Player.STATE_READY && playWhenReady
        if (playing == isPlaying) return
        basePositionMs = currentPosition
        runningSince = if (playing) SystemClock.elapsedRealtime() else -1L
        isPlaying = playing
        emit { it.onIsPlayingChanged(playing) }
    }

    /** Sets the position, which keeps running from there if it was. */
    private fun moveTo(positionMs: Long) {
        basePositionMs = positionMs
        if (runningSince >= 0) runningSince = SystemClock.elapsedRealtime()
    }

    /** Events raised while listeners run are queued and delivered after them, in order. */
    private fun emit(event: (Player.Listener) -> Unit) {
        events.addLast(event)
        if (dispatching) return
        dispatching = true
        try {
            while (events.isNotEmpty()) {
                val next = events.removeFirst()
                listeners.forEach(next)
            }
        } finally {
            dispatching = false
        }
    }

    private fun errorCodeOf(e: IOException) = when {
        e is HttpDataSource.InvalidResponseCodeException -> PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS
        e is HttpDataSource.HttpDataSourceException && e.cause is SocketTimeoutException -> PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT
        e is HttpDataSource.HttpDataSourceException -> PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED
        e is FileNotFoundException -> PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND
        e is ParserException -> PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED
        else -> PlaybackException.ERROR_CODE_IO_UNSPECIFIED
    }
}

class ExoPlaybackException private constructor(val type: Int, cause: Throwable, errorCode: Int) :
    PlaybackException(cause.message, cause, errorCode) {
    /** The format a renderer failed on; there are no renderer errors here. */
    val rendererFormat: Format? = null

    companion object {
        const val TYPE_SOURCE = 0
        @JvmStatic fun createForSource(cause: IOException, errorCode: Int) = ExoPlaybackException(TYPE_SOURCE, cause, errorCode)
    }
}

/** Buffer sizes; kept as given, since nothing is buffered for decoding here. */
class DefaultLoadControl private constructor(
    val minBufferMs: Int,
    val maxBufferMs: Int,
    val bufferForPlaybackMs: Int,
    val bufferForPlaybackAfterRebufferMs: Int,
    val targetBufferBytes: Int,
) {
    class Builder {
        private var durations = intArrayOf(50_000, 50_000, 1_000, 2_000)
        private var targetBytes = -1
        fun setBufferDurationsMs(minBufferMs: Int, maxBufferMs: Int, bufferForPlaybackMs: Int, bufferForPlaybackAfterRebufferMs: Int) =
            apply { durations = intArrayOf(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs) }
        fun setTargetBufferBytes(targetBufferBytes: Int) = apply { targetBytes = targetBufferBytes }
        fun setPrioritizeTimeOverSizeThresholds(prioritizeTimeOverSizeThresholds: Boolean) = this
        fun build() = DefaultLoadControl(durations[0], durations[1], durations[2], durations[3], targetBytes)
    }
}

/** Decoder statistics; no decoder runs here, so the player has none to give. */
class DecoderCounters {
    var renderedOutputBufferCount = 0
    var droppedBufferCount = 0
    fun ensureUpdated() {}
}
