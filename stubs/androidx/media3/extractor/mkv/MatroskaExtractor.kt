// Stand-in for media3's Matroska extractor (not served here). It reads a Matroska file's layout,
// not its samples: sniff checks the EBML header's DocType; read walks the elements, takes the
// Segment Info's TimecodeScale and Duration, notes a Cues index (or a SeekHead entry pointing to
// one) and, on reaching the first Cluster, publishes its SeekMap: seekable only with an index
// (whose points are not read: every time maps to the first Cluster), with the declared duration. Clusters are then skipped one per read; after a seek, reading
// resumes at the position given, which is a Cluster's start.
package androidx.media3.extractor.mkv

import androidx.media3.common.C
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
            SEEK_HEAD, SEEK, INFO -> Unit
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
                    output?.seekMap(LayoutSeekMap(cues, durationUs, start))
                }
                skip(input, size)
            }
            else -> skip(input, size)
        }
        return Extractor.RESULT_CONTINUE
    }

    override fun seek(position: Long, timeUs: Long) {}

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
    }
}
