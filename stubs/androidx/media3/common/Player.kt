// Stand-in for media3's common player types (not served here): the Player interface with its
// listener and state constants, C, MediaItem, MimeTypes, PlaybackException, ParserException,
// PlaybackParameters, AudioAttributes and VideoSize. ExoPlayer (androidx.media3.exoplayer) is
// the one player behind them.
package androidx.media3.common

import java.io.IOException

interface Player {
    /** Called on the main looper, in the order the player's state changed. */
    interface Listener {
        fun onIsPlayingChanged(isPlaying: Boolean) {}
        fun onPlaybackStateChanged(playbackState: Int) {}
        fun onPlayerError(error: PlaybackException) {}
        fun onTracksChanged(tracks: Tracks) {}
        fun onVideoSizeChanged(videoSize: VideoSize) {}
        fun onCues(cueGroup: androidx.media3.common.text.CueGroup) {}
        fun onPositionDiscontinuity(oldPosition: PositionInfo, newPosition: PositionInfo, reason: Int) {}
        fun onRenderedFirstFrame() {}
    }

    class PositionInfo(val positionMs: Long)

    companion object {
        const val STATE_IDLE = 1
        const val STATE_BUFFERING = 2
        const val STATE_READY = 3
        const val STATE_ENDED = 4
        const val REPEAT_MODE_OFF = 0
        const val REPEAT_MODE_ONE = 1
        const val DISCONTINUITY_REASON_SEEK = 1
        const val DISCONTINUITY_REASON_SEEK_ADJUSTMENT = 2
    }
}

object C {
    const val TIME_UNSET = Long.MIN_VALUE + 1
    const val LENGTH_UNSET = -1
    const val RESULT_END_OF_INPUT = -1
    const val TRACK_TYPE_AUDIO = 1
    const val TRACK_TYPE_VIDEO = 2
    const val TRACK_TYPE_TEXT = 3
    const val DATA_TYPE_MEDIA = 1
    const val LANGUAGE_UNDETERMINED = "und"
    const val WAKE_MODE_NETWORK = 2
    const val VIDEO_SCALING_MODE_SCALE_TO_FIT = 1
}

object MimeTypes {
    const val APPLICATION_M3U8 = "application/x-mpegURL"
}

/** What to play: a URI and, when the caller knows it, its MIME type. */
class MediaItem private constructor(internal val uri: String, internal val mimeType: String?) {
    class Builder {
        private var uri = ""
        private var mimeType: String? = null
        /**
         * A null URI is stored as an empty one here, while media3's builder keeps it null and
         * builds an item with no playback URI.
         */
        fun setUri(uri: String?) = apply { this.uri = uri.orEmpty() }
        fun setMimeType(mimeType: String?) = apply { this.mimeType = mimeType }
        fun build() = MediaItem(uri, mimeType)
    }

    companion object {
        @JvmStatic fun fromUri(uri: String) = MediaItem(uri, null)
    }
}

open class PlaybackException(message: String?, cause: Throwable?, val errorCode: Int) : Exception(message, cause) {
    /**
     * Only the twelve codes listed below have a name here; media3 also names the rest of its own
     * codes, and it calls codes at or above its custom base "custom error code".
     */
    val errorCodeName: String get() = NAMES[errorCode] ?: "invalid error code"

    companion object {
        const val ERROR_CODE_IO_UNSPECIFIED = 2000
        const val ERROR_CODE_IO_NETWORK_CONNECTION_FAILED = 2001
        const val ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT = 2002
        const val ERROR_CODE_IO_BAD_HTTP_STATUS = 2004
        const val ERROR_CODE_IO_FILE_NOT_FOUND = 2005
        const val ERROR_CODE_PARSING_CONTAINER_MALFORMED = 3001
        const val ERROR_CODE_PARSING_MANIFEST_MALFORMED = 3002
        const val ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED = 3003
        const val ERROR_CODE_DECODER_INIT_FAILED = 4001
        const val ERROR_CODE_DECODING_FAILED = 4003
        const val ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES = 4004
        const val ERROR_CODE_DECODING_FORMAT_UNSUPPORTED = 4005

        private val NAMES = mapOf(
            ERROR_CODE_IO_UNSPECIFIED to "ERROR_CODE_IO_UNSPECIFIED",
            ERROR_CODE_IO_NETWORK_CONNECTION_FAILED to "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED",
            ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT to "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT",
            ERROR_CODE_IO_BAD_HTTP_STATUS to "ERROR_CODE_IO_BAD_HTTP_STATUS",
            ERROR_CODE_IO_FILE_NOT_FOUND to "ERROR_CODE_IO_FILE_NOT_FOUND",
            ERROR_CODE_PARSING_CONTAINER_MALFORMED to "ERROR_CODE_PARSING_CONTAINER_MALFORMED",
            ERROR_CODE_PARSING_MANIFEST_MALFORMED to "ERROR_CODE_PARSING_MANIFEST_MALFORMED",
            ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED to "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED",
            ERROR_CODE_DECODER_INIT_FAILED to "ERROR_CODE_DECODER_INIT_FAILED",
            ERROR_CODE_DECODING_FAILED to "ERROR_CODE_DECODING_FAILED",
            ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES to "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES",
            ERROR_CODE_DECODING_FORMAT_UNSUPPORTED to "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED",
        )
    }
}

/** The media could not be read as a stream (nothing came, for one). */
class ParserException(message: String) : IOException(message)

class PlaybackParameters(val speed: Float)

class AudioAttributes private constructor() {
    companion object {
        @JvmField val DEFAULT = AudioAttributes()
    }
}

class VideoSize @JvmOverloads constructor(val width: Int, val height: Int, val pixelWidthHeightRatio: Float = 1f)
