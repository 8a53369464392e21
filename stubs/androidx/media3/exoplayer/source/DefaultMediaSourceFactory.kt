// Stand-in for media3's DefaultMediaSourceFactory (not served here). It holds the data source
// factory and load error policy the player uses; a load opens the media item's URI through that
// data source chain, reads its first bytes and closes it. What the stream declares gives the
// tracks: an HLS playlist's EXT-X-STREAM-INF lines (one video group) and EXT-X-MEDIA lines (one
// group per audio or subtitle rendition). A source without a known length, or a media playlist
// without EXT-X-ENDLIST, is live.
package androidx.media3.exoplayer.source

import android.content.Context
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.ParserException
import androidx.media3.common.TrackGroup
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.ExtractorsFactory

class DefaultMediaSourceFactory @JvmOverloads constructor(
    context: Context,
    extractorsFactory: ExtractorsFactory = DefaultExtractorsFactory(),
) {
    private var dataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(context, DefaultHttpDataSource.Factory())
    internal var loadErrorHandlingPolicy: LoadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy()
        private set

    fun setDataSourceFactory(dataSourceFactory: DataSource.Factory) = apply { this.dataSourceFactory = dataSourceFactory }

    fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy) =
        apply { this.loadErrorHandlingPolicy = loadErrorHandlingPolicy }

    internal class Loaded(val groups: List<TrackGroup>, val live: Boolean, val durationMs: Long = C.TIME_UNSET)

    /** Runs off the main thread; throws the data source's IOException. */
    internal fun load(item: MediaItem): Loaded {
        val source = dataSourceFactory.createDataSource()
        try {
            val length = source.open(DataSpec(Uri.parse(item.uri)))
            // A playlist is read whole (up to 64 KiB); any other stream only up to its first bytes.
            val buf = ByteArray(64 * 1024)
            var n = 0
            while (n < buf.size) {
                val read = source.read(buf, n, buf.size - n)
                if (read == C.RESULT_END_OF_INPUT) break
                n += read
                if (n >= 8 && item.mimeType != MimeTypes.APPLICATION_M3U8 && !isPlaylist(buf, n) && !isMp4(buf, n)) break
            }
            if (n == 0) throw ParserException("No data from ${item.uri}")
            if (!isPlaylist(buf, n)) return Loaded(emptyList(), live = length == C.LENGTH_UNSET.toLong(), durationMs = mp4DurationMs(buf, n))
            return playlist(String(buf, 0, n, Charsets.UTF_8))
        } finally {
            runCatching { source.close() }
        }
    }

    private fun isPlaylist(buf: ByteArray, n: Int) = String(buf, 0, minOf(n, 7), Charsets.US_ASCII) == "#EXTM3U"

    /** An MP4 file starts with its file type box; it is read whole (up to 64 KiB) for its header. */
    private fun isMp4(buf: ByteArray, n: Int) = n >= 8 && String(buf, 4, 4, Charsets.US_ASCII) == "ftyp"

    /** The duration an MP4 movie header (mvhd, version 0) declares, or TIME_UNSET without one. */
    private fun mp4DurationMs(buf: ByteArray, n: Int): Long {
        if (!isMp4(buf, n)) return C.TIME_UNSET
        val at = String(buf, 0, n, Charsets.ISO_8859_1).indexOf("mvhd")
        if (at < 0 || at + 24 > n) return C.TIME_UNSET
        val header = java.nio.ByteBuffer.wrap(buf, at + 4, 20)
        if (header.get().toInt() != 0) return C.TIME_UNSET
        header.position(at + 16)
        val timescale = header.int.toLong()
        val duration = header.int.toLong() and 0xFFFFFFFFL
        return if (timescale > 0) duration * 1000 / timescale else C.TIME_UNSET
    }

    private fun playlist(text: String): Loaded {
        val lines = text.lines().map { it.trim() }
        val variants = lines.filter { it.startsWith("#EXT-X-STREAM-INF:") }.map(::attributes)
        val renditions = lines.filter { it.startsWith("#EXT-X-MEDIA:") }.map(::attributes)
        val audioMime = variants.firstNotNullOfOrNull { mimeOf(it["CODECS"], "audio/") }
        val groups = ArrayList<TrackGroup>()
        if (variants.isNotEmpty()) {
            groups += TrackGroup(C.TRACK_TYPE_VIDEO, variants.mapIndexed { i, v ->
                val size = v["RESOLUTION"]?.split('x')
                Format(
                    id = "video:$i",
                    sampleMimeType = mimeOf(v["CODECS"], "video/"),
                    width = size?.getOrNull(0)?.toIntOrNull() ?: -1,
                    height = size?.getOrNull(1)?.toIntOrNull() ?: -1,
                    frameRate = v["FRAME-RATE"]?.toFloatOrNull() ?: -1f,
                )
            })
        }
        for (r in renditions) {
            val type = when (r["TYPE"]) {
                "AUDIO" -> C.TRACK_TYPE_AUDIO
                "SUBTITLES" -> C.TRACK_TYPE_TEXT
                else -> continue
            }
            groups += TrackGroup(type, listOf(Format(
                id = "${r["GROUP-ID"]}:${r["NAME"]}",
                label = r["NAME"],
                language = r["LANGUAGE"],
                sampleMimeType = if (type == C.TRACK_TYPE_AUDIO) audioMime else "text/vtt",
                channelCount = r["CHANNELS"]?.substringBefore('/')?.toIntOrNull() ?: -1,
            )))
        }
        // Audio muxed into the variants (no audio rendition) is one more audio track.
        if (renditions.none { it["TYPE"] == "AUDIO" } && audioMime != null) {
            groups += TrackGroup(C.TRACK_TYPE_AUDIO, listOf(Format(id = "audio", sampleMimeType = audioMime)))
        }
        return Loaded(groups, live = variants.isEmpty() && "#EXT-X-ENDLIST" !in text)
    }

    private fun attributes(line: String): Map<String, String> =
        ATTRIBUTE.findAll(line.substringAfter(':')).associate { it.groupValues[1] to it.groupValues[2].removeSurrounding("\"") }

    /** The MIME type of the first codec in an RFC 6381 CODECS list that starts with [prefix]. */
    private fun mimeOf(codecs: String?, prefix: String): String? = codecs?.split(',')?.firstNotNullOfOrNull { codec ->
        when (codec.trim().substringBefore('.').lowercase()) {
            "avc1", "avc3" -> "video/avc"
            "hvc1", "hev1" -> "video/hevc"
            "av01" -> "video/av01"
            "vp09" -> "video/x-vnd.on2.vp9"
            "mp4a" -> "audio/mp4a-latm"
            "ac-3" -> "audio/ac3"
            "ec-3" -> "audio/eac3"
            else -> null
        }?.takeIf { it.startsWith(prefix) }
    }

    private companion object {
        val ATTRIBUTE = Regex("""([A-Z0-9-]+)=("[^"]*"|[^,]*)""")
    }
}
