// Stand-in for media3's ExoPlayer (not served here), with ExoPlaybackException, DefaultLoadControl
// and DecoderCounters. A plain player, not a decoder: prepare() has its media source factory open
// the media item through the project's data source chain and identify it on a loader thread,
// which then reads on (see DefaultMediaSourceFactory.Session). Success reports the declared
// tracks, the duration and seekability read, and STATE_READY once the load control's
// bufferForPlaybackMs is read ahead (at once where the buffered position cannot be told); the
// position then runs with the clock while it plays. Where the buffered position is known, a
// position that reaches it is BUFFERING (ENDED once the item is read to its end), and a seek
// restarts the reading at the byte the item's seek map gives. A failed load or read is retried as
// the load error policy says and, when that gives up, reported as a source ExoPlaybackException
// whose cause is the IOException. Listeners are called on the main looper; the player is used
// from the main thread; stop and release end the reading and close its source.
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
        internal var loadControl = DefaultLoadControl.Builder().build()

        fun setMediaSourceFactory(mediaSourceFactory: DefaultMediaSourceFactory) = apply { this.mediaSourceFactory = mediaSourceFactory }
        /** How much is read ahead before playing (at the start and after running dry). */
        fun setLoadControl(loadControl: DefaultLoadControl) = apply { this.loadControl = loadControl }
        /** Wake locks and seek increments mean nothing without a decoder here. */
        fun setWakeMode(wakeMode: Int) = this
        fun setSeekBackIncrementMs(seekBackIncrementMs: Long) = this
        fun setSeekForwardIncrementMs(seekForwardIncrementMs: Long) = this
        fun build() = ExoPlayer(this)
    }

    private val handler = Handler(Looper.getMainLooper())
    private val sourceFactory = builder.mediaSourceFactory
    private val loadControl = builder.loadControl
    private var session: DefaultMediaSourceFactory.Session? = null
    /** Whether READY has been reached since the last load, and whether the buffer ran dry since. */
    private var shown = false
    private var rebuffering = false
    private val bufferCheck = Runnable { checkBuffer() }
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
    /** How far the item has been read, in media time; the position where that cannot be told. */
    val bufferedPosition: Long
        get() = session?.bufferedMs?.takeIf { it != C.TIME_UNSET }?.coerceAtLeast(currentPosition) ?: currentPosition
    val totalBufferedDuration: Long get() = bufferedPosition - currentPosition

    fun addListener(listener: Player.Listener) { listeners.add(listener) }
    fun removeListener(listener: Player.Listener) { listeners.remove(listener) }

    fun setMediaItem(mediaItem: MediaItem) = setMediaItem(mediaItem, 0L)

    /** A prepared player loads the new item at once; an idle one waits for prepare(). */
    fun setMediaItem(mediaItem: MediaItem, startPositionMs: Long) {
        item = mediaItem
        generation++
        endSession()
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
        val s = session ?: return
        if (loaded?.seekable != true || playbackState == Player.STATE_IDLE) return
        // The reading restarts where the item puts the new position, and plays once read ahead again.
        val gen = generation
        val target = basePositionMs
        if (playbackState != Player.STATE_BUFFERING) setState(Player.STATE_BUFFERING)
        thread(isDaemon = true, name = "ExoPlayer:Loader") {
            try {
                val run = s.seek(target)
                handler.post { if (gen == generation && !released) checkBuffer() }
                read(s, gen, run)
            } catch (e: IOException) {
                handler.post { if (gen == generation && !released) onLoaded(Result.failure(e)) }
            }
        }
    }

    fun seekToDefaultPosition() = seekTo(0L)

    val playbackParameters: PlaybackParameters get() = PlaybackParameters(speed)

    fun setPlaybackParameters(playbackParameters: PlaybackParameters) {
        moveTo(currentPosition)
        speed = playbackParameters.speed
        if (isPlaying) handler.post(bufferCheck)
    }

    fun setAudioAttributes(audioAttributes: AudioAttributes, handleAudioFocus: Boolean) {}
    fun setHandleAudioBecomingNoisy(handleAudioBecomingNoisy: Boolean) {}

    fun stop() {
        generation++
        endSession()
        loaded = null
        playerError = null
        setState(Player.STATE_IDLE)
    }

    fun release() {
        if (released) return
        released = true
        generation++
        endSession()
        basePositionMs = currentPosition
        runningSince = -1L
        listeners.clear()
        playbackState = Player.STATE_IDLE
        isPlaying = false
    }

    private fun load() {
        val mediaItem = item ?: return
        val gen = ++generation
        endSession()
        val s = sourceFactory.Session(mediaItem)
        session = s
        shown = false
        rebuffering = false
        setState(Player.STATE_BUFFERING)
        thread(isDaemon = true, name = "ExoPlayer:Loader") {
            val result = runCatching { s.open() }
            handler.post { if (gen == generation && !released) onLoaded(result) }
            if (result.isSuccess) read(s, gen, 0)
        }
    }

    /** Reads on (on the loader thread), telling the player at most every 100 ms how far it got. */
    private fun read(s: DefaultMediaSourceFactory.Session, gen: Int, run: Int) {
        var told = 0L
        s.readOn(
            run,
            progress = {
                val now = System.nanoTime()
                if (now - told >= 100_000_000L || s.ended) {
                    told = now
                    handler.post { if (gen == generation && !released) checkBuffer() }
                }
            },
            error = { e -> handler.post { if (gen == generation && !released) onLoaded(Result.failure(e)) } },
        )
    }

    private fun endSession() {
        session?.stop()
        session = null
        handler.removeCallbacks(bufferCheck)
    }

    /**
     * READY once enough is read ahead, BUFFERING when the position reaches what was read, ENDED
     * when that is the item's end; where the buffered position cannot be told, READY.
     */
    private fun checkBuffer() {
        val s = session ?: return
        if (loaded == null || playbackState == Player.STATE_IDLE) return
        handler.removeCallbacks(bufferCheck)
        val buffered = s.bufferedMs
        val position = currentPosition
        val need = if (rebuffering) loadControl.bufferForPlaybackAfterRebufferMs else loadControl.bufferForPlaybackMs
        when {
            buffered == C.TIME_UNSET -> setReady()
            position >= buffered && s.ended -> {
                if (isPlaying) moveTo(buffered)
                setState(Player.STATE_ENDED)
            }
            position >= buffered -> {
                // A running position stops where the reading is; a seek target waits there.
                if (isPlaying) moveTo(buffered)
                rebuffering = shown
                setState(Player.STATE_BUFFERING)
            }
            playbackState == Player.STATE_READY || s.ended || buffered - position >= need -> setReady()
        }
        // A playing position reaches what was read at this time, unless more arrives first.
        if (playbackState == Player.STATE_READY && isPlaying && buffered != C.TIME_UNSET) {
            handler.postDelayed(bufferCheck, ((buffered - position) / speed).toLong().coerceAtLeast(1L))
        }
    }

    private fun setReady() {
        if (playbackState == Player.STATE_READY) return
        setState(Player.STATE_READY)
        if (!shown) {
            shown = true
            emit { it.onRenderedFirstFrame() }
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
        isCurrentMediaItemSeekable = media.seekable
        selectTracks(media)
        checkBuffer()
    }

    private fun fail(error: PlaybackException) {
        endSession()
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
        if (playing && session != null) handler.post(bufferCheck)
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

/** Buffer sizes: the player waits for bufferForPlayback(AfterRebuffer)Ms read ahead; the rest are kept as given. */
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
