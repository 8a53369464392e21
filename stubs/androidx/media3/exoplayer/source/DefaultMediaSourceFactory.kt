// Stand-in for media3's DefaultMediaSourceFactory (not served here). It holds the data source
// factory, extractors factory and load error policy the player uses. A Session opens the media
// item's URI through that data source chain and identifies it: an HLS playlist is read whole and
// gives the tracks it declares (EXT-X-STREAM-INF lines: one video group, with BANDWIDTH and
// AVERAGE-BANDWIDTH as bitrates; EXT-X-MEDIA lines: one group per audio or subtitle rendition);
// otherwise the extractors the factory makes sniff it, and the one that takes it reads until it
// publishes its SeekMap (duration, seekable), each track it gives being one group; an MP4's movie header gives its duration. The
// session then reads on, on the player's loader thread, so the buffered position is how far the
// reading has got: bytes over length times duration, or the MPEG-TS clock (PCR) read so far. A
// source without a known length, or a media playlist without EXT-X-ENDLIST, is live.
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
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.PositionHolder
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.TrackOutput
import java.io.IOException

class DefaultMediaSourceFactory @JvmOverloads constructor(
    context: Context,
    private val extractorsFactory: ExtractorsFactory = DefaultExtractorsFactory(),
) {
    private var dataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(context, DefaultHttpDataSource.Factory())
    internal var loadErrorHandlingPolicy: LoadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy()
        private set

    fun setDataSourceFactory(dataSourceFactory: DataSource.Factory) = apply { this.dataSourceFactory = dataSourceFactory }

    fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy) =
        apply { this.loadErrorHandlingPolicy = loadErrorHandlingPolicy }

    internal class Loaded(
        val groups: List<TrackGroup>,
        val live: Boolean,
        val durationMs: Long = C.TIME_UNSET,
        val seekable: Boolean = false,
    )

    /**
     * One media item being read, on loader threads, one at a time: [open], then [readOn] with run
     * 0; a [seek] gives the run that reads on from its new place. [stop] and seek end the run under
     * way once its current read returns. The source is closed by the reading thread, when reading
     * ends, fails or is stopped.
     */
    internal inner class Session(private val item: MediaItem) {
        private val lock = Any()
        private val uri = Uri.parse(item.uri)
        private var source: DataSource? = null
        private var input: SourceInput? = null
        private var extractor: Extractor? = null
        private var seekMap: SeekMap? = null
        private var length = C.LENGTH_UNSET.toLong()
        private var durationMs = C.TIME_UNSET
        /** Media time where the current reading started, and the first and last PCR read since. */
        private var startMs = 0L
        private var firstPcr = -1L
        private var lastPcr = -1L
        private var packetOffset = 0
        @Volatile private var run = 0
        @Volatile private var stopped = false
        /** How far the reading has got in media time, or C.TIME_UNSET when that cannot be told. */
        @Volatile var bufferedMs = C.TIME_UNSET
            private set
        @Volatile var ended = false
            private set

        /** Opens and identifies the item; throws the data source's IOException. */
        fun open(): Loaded = synchronized(lock) {
            try {
                identify()
            } catch (e: Throwable) {
                finish()
                throw e
            }
        }

        private fun identify(): Loaded {
            val input = reopen(0L)
            length = input.length
            val head = input.peekUpTo(8)
            if (head.isEmpty()) throw ParserException("No data from ${item.uri}")
            val live = length == C.LENGTH_UNSET.toLong()
            if (item.mimeType == MimeTypes.APPLICATION_M3U8 || isPlaylist(head, head.size)) {
                val text = input.peekUpTo(64 * 1024)
                finish()
                return playlist(String(text, Charsets.UTF_8))
            }
            input.resetPeekPosition()
            extractor = extractorsFactory.createExtractors(uri, source!!.responseHeaders).firstOrNull { e ->
                val taken = try { e.sniff(input) } catch (_: java.io.EOFException) { false }
                input.resetPeekPosition()
                taken
            }
            extractor?.let { e ->
                val tracks = ArrayList<TrackGroup>()
                e.init(object : ExtractorOutput {
                    override fun track(id: Int, type: Int) = TrackOutput { format -> tracks += TrackGroup(type, listOf(format)) }
                    override fun endTracks() = Unit
                    override fun seekMap(seekMap: SeekMap) { this@Session.seekMap = seekMap }
                })
                val holder = PositionHolder()
                while (seekMap == null && step(e, holder) != Extractor.RESULT_END_OF_INPUT) Unit
                durationMs = seekMap?.durationUs?.takeIf { it != C.TIME_UNSET }?.let { it / 1000 } ?: C.TIME_UNSET
                updateBuffered()
                return Loaded(tracks.toList(), live, durationMs, seekMap?.isSeekable == true)
            }
            val whole = if (isMp4(head, head.size)) input.peekUpTo(64 * 1024) else head
            input.resetPeekPosition()
            durationMs = mp4DurationMs(whole, whole.size)
            return Loaded(emptyList(), live, durationMs, seekable = !live && durationMs != C.TIME_UNSET)
        }

        /** Reads on until the end, a [stop] or another run; [progress] hears each step, [error] a failed read. */
        fun readOn(mine: Int, progress: () -> Unit, error: (IOException) -> Unit) {
            synchronized(lock) {
                try {
                    val buf = ByteArray(16 * 1024)
                    val holder = PositionHolder()
                    while (run == mine && !ended && !stopped) {
                        val e = extractor
                        if (e != null) {
                            if (step(e, holder) == Extractor.RESULT_END_OF_INPUT) ended = true
                        } else {
                            val input = this.input ?: break
                            val n = input.read(buf, 0, buf.size)
                            if (n == C.RESULT_END_OF_INPUT) ended = true else clock(buf, n)
                        }
                        updateBuffered()
                        progress()
                    }
                } catch (e: IOException) {
                    if (run == mine && !stopped) error(e)
                    finish()
                } finally {
                    if (ended || stopped) finish()
                }
            }
        }

        /** Reading restarts at the byte that holds [positionMs], where the item tells it; returns the new run. */
        fun seek(positionMs: Long): Int {
            val mine = ++run
            synchronized(lock) {
                if (stopped) return mine
                val map = seekMap
                val e = extractor
                val timeUs = positionMs * 1000
                val at = when {
                    e != null && map != null && map.isSeekable -> map.getSeekPoints(timeUs).first.position
                    e == null && length > 0 && durationMs > 0 -> positionMs * length / durationMs
                    else -> return mine
                }
                e?.seek(at, timeUs)
                startMs = positionMs
                firstPcr = -1L
                ended = false
                reopen(at)
                updateBuffered()
            }
            return mine
        }

        fun stop() {
            stopped = true
            run++
        }

        private fun step(e: Extractor, holder: PositionHolder): Int {
            val result = e.read(input!!, holder)
            if (result == Extractor.RESULT_SEEK) reopen(holder.position)
            return result
        }

        private fun reopen(position: Long): SourceInput {
            source?.let { runCatching { it.close() } }
            val s = dataSourceFactory.createDataSource()
            source = s
            val opened = s.open(DataSpec(uri, position))
            val total = if (opened == C.LENGTH_UNSET.toLong()) opened else if (length > 0) length else position + opened
            packetOffset = 0
            return SourceInput(s, position, total).also { input = it }
        }

        private fun finish() {
            source?.let { runCatching { it.close() } }
            source = null
            input = null
        }

        private fun updateBuffered() {
            val at = input?.position ?: return
            bufferedMs = when {
                durationMs > 0 && length > 0 -> (at * durationMs / length).coerceAtMost(durationMs)
                lastPcr >= 0 -> startMs + (lastPcr - firstPcr) / 90
                else -> C.TIME_UNSET
            }
        }

        /** Takes the PCR of each MPEG-TS packet header in [buf] that carries one. */
        private fun clock(buf: ByteArray, n: Int) {
            var i = packetOffset
            while (i + 12 <= n) {
                if (buf[i] == 0x47.toByte() && (buf[i + 3].toInt() shr 5 and 1) == 1 && buf[i + 4] >= 7 && (buf[i + 5].toInt() and 0x10) != 0) {
                    val pcr = ((buf[i + 6].toLong() and 0xFF) shl 25) or ((buf[i + 7].toLong() and 0xFF) shl 17) or
                        ((buf[i + 8].toLong() and 0xFF) shl 9) or ((buf[i + 9].toLong() and 0xFF) shl 1) or ((buf[i + 10].toLong() and 0x80) shr 7)
                    if (firstPcr < 0) firstPcr = pcr
                    lastPcr = pcr
                }
                i += 188
            }
            packetOffset = ((packetOffset - n) % 188 + 188) % 188
        }
    }

    /** An ExtractorInput over an opened data source, starting at [start]; peeked bytes wait in a buffer. */
    internal class SourceInput(private val source: DataSource, start: Long, override val length: Long) : ExtractorInput {
        override var position = start
            private set
        private var pending = ByteArray(0)
        private var filled = 0
        private var peeked = 0

        /** Peeks until [size] bytes or the end, from the peek position. */
        fun peekUpTo(size: Int): ByteArray {
            val out = ByteArray(size)
            var n = 0
            while (n < size) {
                val r = peek(out, n, size - n)
                if (r == C.RESULT_END_OF_INPUT) break
                n += r
            }
            return out.copyOf(n)
        }

        override fun peek(target: ByteArray, offset: Int, length: Int): Int {
            if (peeked == filled) {
                if (pending.size < filled + length) pending = pending.copyOf(filled + length)
                val r = source.read(pending, filled, length)
                if (r == C.RESULT_END_OF_INPUT) return r
                filled += r
            }
            val n = minOf(length, filled - peeked)
            System.arraycopy(pending, peeked, target, offset, n)
            peeked += n
            return n
        }

        override fun resetPeekPosition() { peeked = 0 }

        override fun read(target: ByteArray, offset: Int, length: Int): Int {
            if (length == 0) return 0
            val n = if (filled > 0) {
                minOf(length, filled).also { n ->
                    System.arraycopy(pending, 0, target, offset, n)
                    System.arraycopy(pending, n, pending, 0, filled - n)
                    filled -= n
                    peeked = maxOf(0, peeked - n)
                }
            } else source.read(target, offset, length)
            if (n != C.RESULT_END_OF_INPUT) position += n
            return n
        }

        override fun readFully(target: ByteArray, offset: Int, length: Int) {
            var done = 0
            while (done < length) {
                val r = read(target, offset + done, length - done)
                if (r == C.RESULT_END_OF_INPUT) throw java.io.EOFException()
                done += r
            }
        }

        override fun skipFully(length: Int) {
            val scratch = ByteArray(minOf(length, 64 * 1024).coerceAtLeast(1))
            var left = length
            while (left > 0) {
                val r = read(scratch, 0, minOf(left, scratch.size))
                if (r == C.RESULT_END_OF_INPUT) throw java.io.EOFException()
                left -= r
            }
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
                    averageBitrate = v["AVERAGE-BANDWIDTH"]?.toIntOrNull() ?: -1,
                    peakBitrate = v["BANDWIDTH"]?.toIntOrNull() ?: -1,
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
        // A media playlist's segments give its duration once it is complete, and a window to seek in.
        val segments = lines.filter { it.startsWith("#EXTINF:") }.mapNotNull { it.substringAfter(':').substringBefore(',').toDoubleOrNull() }
        val complete = "#EXT-X-ENDLIST" in text
        return Loaded(
            groups,
            live = variants.isEmpty() && !complete,
            durationMs = if (complete && segments.isNotEmpty()) (segments.sum() * 1000).toLong() else C.TIME_UNSET,
            seekable = segments.isNotEmpty(),
        )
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
