// Stand-in for media3's Matroska extractor (not served here). It reads a Matroska file's layout,
// not its samples: sniff checks the EBML header's DocType; read walks the elements, takes the
// Segment Info's TimecodeScale and Duration, gives each Tracks entry to the output as a track with
// its Format (type, codec as a sample MIME type, language, name, picture size, channels), notes a
// Cues index (or a SeekHead entry pointing to one) and, on reaching the first Cluster, ends the
// tracks and publishes its SeekMap: seekable only with an index
// (whose points are not read: every time maps to the first Cluster), with the declared duration. Clusters are then skipped one per read; after a seek, reading
// resumes at the position given, which is a Cluster's start.
package androidx.media3.extractor.mkv

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.PositionHolder
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.SeekPoint
import java.nio.ByteBuffer

open class MatroskaExtractor : Extractor {
    private var output: ExtractorOutput? = null
    private var timecodeScale = 1_000_000L
    private var durationUs = C.TIME_UNSET
    private var cues = false
    private var seekMapSent = false
    private var tracksSent = false
    /** End of the Segment's body, or -1 while unknown (an unsized Segment). */
    private var segmentEnd = -1L

    override fun sniff(input: ExtractorInput): Boolean {
        val head = ByteArray(64)
        var n = 0
        while (n < head.size) {
            val r = input.peek(head, n, head.size - n)
            if (r == C.RESULT_END_OF_INPUT) break
            n += r
        }
        if (n < 4 || ByteBuffer.wrap(head).int != EBML) return false
        val text = String(head, 0, n, Charsets.ISO_8859_1)
        return "matroska" in text || "webm" in text
    }

    override fun init(output: ExtractorOutput) {
        this.output = output
    }

    override fun read(input: ExtractorInput, seekPosition: PositionHolder): Int {
        if (segmentEnd >= 0 && input.position >= segmentEnd) return Extractor.RESULT_END_OF_INPUT
        val start = input.position
        val id = readId(input) ?: return Extractor.RESULT_END_OF_INPUT
        val size = readSize(input)
        when (id) {
            // Master elements whose children are read in turn.
            SEGMENT -> if (size >= 0) segmentEnd = input.position + size
            SEEK_HEAD, SEEK, INFO, TRACKS -> Unit
            TRACK_ENTRY -> trackEntry(ByteArray(size.toInt()).also { input.readFully(it, 0, it.size) })
            SEEK_ID -> if (readUnsigned(input, size).toInt() == CUES) cues = true
            TIMECODE_SCALE -> timecodeScale = readUnsigned(input, size)
            DURATION -> {
                val bytes = ByteArray(size.toInt()).also { input.readFully(it, 0, it.size) }
                val value = if (size == 4L) ByteBuffer.wrap(bytes).float.toDouble() else ByteBuffer.wrap(bytes).double
                durationUs = (value * timecodeScale / 1000).toLong()
            }
            CUES -> {
                cues = true
                skip(input, size)
            }
            CLUSTER -> {
                if (!seekMapSent) {
                    seekMapSent = true
                    if (tracksSent) output?.endTracks()
                    output?.seekMap(LayoutSeekMap(cues, durationUs, start))
                }
                skip(input, size)
            }
            else -> skip(input, size)
        }
        return Extractor.RESULT_CONTINUE
    }

    override fun seek(position: Long, timeUs: Long) {}

    /** A TrackEntry's children, read from its body: the track goes to the output with its format. */
    private fun trackEntry(body: ByteArray) {
        val buf = ByteBuffer.wrap(body)
        var number = 0
        var type = 0
        var codec = ""
        var language = "eng"
        var name: String? = null
        var width = -1
        var height = -1
        var channels = -1
        fun children(end: Int) {
            while (buf.position() < end) {
                val first = buf.get().toInt() and 0xFF
                var id = first
                repeat(Integer.numberOfLeadingZeros(first) - 24) { id = (id shl 8) or (buf.get().toInt() and 0xFF) }
                val sizeFirst = buf.get().toInt() and 0xFF
                val length = Integer.numberOfLeadingZeros(sizeFirst) - 23
                var size = sizeFirst and (0xFF shr length)
                repeat(length - 1) { size = (size shl 8) or (buf.get().toInt() and 0xFF) }
                val at = buf.position()
                fun unsigned() = (0 until size).fold(0L) { v, i -> (v shl 8) or (body[at + i].toLong() and 0xFF) }.toInt()
                fun text() = String(body, at, size, Charsets.UTF_8).trimEnd('\u0000')
                when (id) {
                    VIDEO, AUDIO -> { children(at + size); continue }
                    TRACK_NUMBER -> number = unsigned()
                    TRACK_TYPE -> type = unsigned()
                    CODEC_ID -> codec = text()
                    LANGUAGE -> language = text()
                    NAME -> name = text()
                    PIXEL_WIDTH -> width = unsigned()
                    PIXEL_HEIGHT -> height = unsigned()
                    CHANNELS -> channels = unsigned()
                }
                buf.position(at + size)
            }
        }
        children(body.size)
        val trackType = when (type) {
            1 -> C.TRACK_TYPE_VIDEO
            2 -> C.TRACK_TYPE_AUDIO
            0x11 -> C.TRACK_TYPE_TEXT
            else -> return
        }
        tracksSent = true
        output?.track(number, trackType)?.format(
            Format(id = number.toString(), label = name, language = language, sampleMimeType = CODECS[codec],
                width = width, height = height, channelCount = channels),
        )
    }

    override fun release() {}

    private class LayoutSeekMap(private val seekable: Boolean, private val durationUs: Long, private val start: Long) : SeekMap {
        override fun isSeekable() = seekable
        override fun getDurationUs() = durationUs
        override fun getSeekPoints(timeUs: Long) = SeekMap.SeekPoints(SeekPoint(0, start))
    }

    private fun skip(input: ExtractorInput, size: Long) {
        var left = size
        while (left > 0) {
            val step = minOf(left, Int.MAX_VALUE.toLong()).toInt()
            input.skipFully(step)
            left -= step
        }
    }

    /** An element ID (1 to 4 bytes, marker bits kept), or null at the end of the input. */
    private fun readId(input: ExtractorInput): Int? {
        val first = ByteArray(1)
        if (input.read(first, 0, 1) == C.RESULT_END_OF_INPUT) return null
        val b = first[0].toInt() and 0xFF
        val length = Integer.numberOfLeadingZeros(b) - 23
        if (length !in 1..4) throw androidx.media3.common.ParserException("Bad Matroska element ID at ${input.position - 1}")
        var id = b
        repeat(length - 1) { id = (id shl 8) or readByte(input) }
        return id
    }

    /** An element's data size, or -1 for "unknown" (all value bits set). */
    private fun readSize(input: ExtractorInput): Long {
        val b = readByte(input)
        val length = Integer.numberOfLeadingZeros(b) - 23
        if (length !in 1..8) throw androidx.media3.common.ParserException("Bad Matroska size at ${input.position - 1}")
        var value = (b and (0xFF shr length)).toLong()
        var allOnes = value == (0xFF shr length).toLong()
        repeat(length - 1) {
            val next = readByte(input)
            allOnes = allOnes && next == 0xFF
            value = (value shl 8) or next.toLong()
        }
        return if (allOnes) -1 else value
    }

    private fun readUnsigned(input: ExtractorInput, size: Long): Long {
        var value = 0L
        repeat(size.toInt()) { value = (value shl 8) or readByte(input).toLong() }
        return value
    }

    private fun readByte(input: ExtractorInput): Int {
        val one = ByteArray(1)
        input.readFully(one, 0, 1)
        return one[0].toInt() and 0xFF
    }

    private companion object {
        const val EBML = 0x1A45DFA3
        const val SEGMENT = 0x18538067
        const val SEEK_HEAD = 0x114D9B74
        const val SEEK = 0x4DBB
        const val SEEK_ID = 0x53AB
        const val INFO = 0x1549A966
        const val TIMECODE_SCALE = 0x2AD7B1
        const val DURATION = 0x4489
        const val CUES = 0x1C53BB6B
        const val CLUSTER = 0x1F43B675
        const val TRACKS = 0x1654AE6B
        const val TRACK_ENTRY = 0xAE
        const val TRACK_NUMBER = 0xD7
        const val TRACK_TYPE = 0x83
        const val CODEC_ID = 0x86
        const val LANGUAGE = 0x22B59C
        const val NAME = 0x536E
        const val VIDEO = 0xE0
        const val PIXEL_WIDTH = 0xB0
        const val PIXEL_HEIGHT = 0xBA
        const val AUDIO = 0xE1
        const val CHANNELS = 0x9F
        /** Matroska codec IDs and the sample MIME types they stand for. */
        val CODECS = mapOf(
            "V_MPEG4/ISO/AVC" to "video/avc", "V_MPEGH/ISO/HEVC" to "video/hevc", "V_VP9" to "video/x-vnd.on2.vp9",
            "V_AV1" to "video/av01", "A_AAC" to "audio/mp4a-latm", "A_AC3" to "audio/ac3", "A_EAC3" to "audio/eac3",
            "S_TEXT/WEBVTT" to "text/vtt", "S_TEXT/UTF8" to "application/x-subrip", "S_TEXT/ASS" to "text/x-ssa",
        )
    }
}
