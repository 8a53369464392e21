/*
 * Wraps Matroska extractors so that a file with a known duration and byte length, but whose own
 * seek map is not seekable, can still be seeked by estimate. The Factory builds the default
 * extractors and replaces each one backed by a MatroskaExtractor with this wrapper. When the
 * delegate publishes a non-seekable map, init swaps in EstimatedMap and sets estimating. A later
 * seek with positive time and position turns on scanning: read then searches 64 KiB windows for
 * Clusters, records their byte and time points, and issues further RESULT_SEEK jumps. Once a
 * Cluster is close enough, the delegate is re-seeked there and reads normally.
 */
package com.cyratra.tv.player

import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.PositionHolder
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.SeekPoint
import androidx.media3.extractor.mkv.MatroskaExtractor
import androidx.media3.extractor.text.SubtitleParser

/** Enveloppe un extracteur Matroska : sans index seekable, expose une SeekMap estimée
 *  puis cherche les Clusters par fenêtres de 64 KiB pour affiner la position demandée. */
@OptIn(UnstableApi::class)
class CuelessMkvExtractor(private val delegate: Extractor) : Extractor {

    /**
     * disableCbrSeeking is inverted into the inner factory's constant-bitrate seeking flag, and
     * the TS flags are passed through unchanged.
     */
    class Factory(disableCbrSeeking: Boolean) : ExtractorsFactory {
        private val inner: DefaultExtractorsFactory = DefaultExtractorsFactory()
            .setConstantBitrateSeekingEnabled(!disableCbrSeeking)
            .setTsExtractorFlags(9)

        override fun createExtractors(): Array<Extractor> = wrap(inner.createExtractors())

        override fun createExtractors(
            uri: Uri,
            responseHeaders: Map<String, List<String>>,
        ): Array<Extractor> = wrap(inner.createExtractors(uri, responseHeaders))

        override fun setSubtitleParserFactory(
            f: SubtitleParser.Factory,
        ): ExtractorsFactory {
            inner.setSubtitleParserFactory(f)
            return this
        }

        override fun experimentalSetTextTrackTranscodingEnabled(
            textTrackTranscodingEnabled: Boolean,
        ): ExtractorsFactory {
            inner.experimentalSetTextTrackTranscodingEnabled(textTrackTranscodingEnabled)
            return this
        }

        /**
         * Keeps the array's order and size, and wraps only the entries whose underlying
         * implementation is a MatroskaExtractor.
         */
        private fun wrap(extractors: Array<Extractor>): Array<Extractor> =
            Array(extractors.size) { index ->
                if (extractors[index].underlyingImplementation is MatroskaExtractor) {
                    CuelessMkvExtractor(extractors[index])
                } else {
                    extractors[index]
                }
            }

    }

    /**
     * Both are set only when the estimated map is published; giveUp clears estimating, so later
     * seeks go straight to the delegate.
     */
    internal var durationUs: Long = C.TIME_UNSET
    internal var estimating = false
    /**
     * Stays -1 until read sees an input with a known length, and keeps the last known value when a
     * later input reports none.
     */
    private var length = -1L
    private var scanning = false
    private var targetUs = 0L
    /**
     * Holds the Cluster hits of the current seek; it is cleared on each scanning seek and read by
     * refine and settle.
     */
    private val points = ArrayList<MkvSeekLogic.Point>()
    private var hops = 0
    private var windows = 0
    private val buf = ByteArray(WINDOW)

    override fun sniff(input: ExtractorInput) = delegate.sniff(input)

    override fun init(output: ExtractorOutput) {
        delegate.init(object : ExtractorOutput by output {
            override fun seekMap(seekMap: SeekMap) {
                val dur = seekMap.durationUs
                // Passes the map through when it is already seekable, or when the duration or byte
                // length is missing, because the estimate needs both numbers.
                if (seekMap.isSeekable || dur == C.TIME_UNSET || dur <= 0 || length <= 0) {
                    output.seekMap(seekMap)
                    return
                }
                durationUs = dur
                estimating = true
                output.seekMap(EstimatedMap(dur, length))
            }
        })
    }

    override fun read(input: ExtractorInput, seekPosition: PositionHolder): Int {
        // Updated before delegating, so the length is already known if the delegate publishes its
        // seek map during this read.
        if (input.length != -1L) length = input.length
        return if (scanning) scan(input, seekPosition) else delegate.read(input, seekPosition)
    }

    override fun seek(position: Long, timeUs: Long) {
        // A seek to time 0 or byte 0 is a plain restart, so no scan is started for it; the
        // delegate is seeked in every case.
        scanning = estimating && timeUs > 0 && position > 0
        if (scanning) {
            targetUs = timeUs
            hops = 0
            windows = 0
            points.clear()
        }
        delegate.seek(position, timeUs)
    }

    override fun release() = delegate.release()
    override fun getUnderlyingImplementation(): Extractor = delegate.underlyingImplementation

    /** Remplit le tampon par peek jusqu'à sa taille ou jusqu'à la fin de l'entrée. */
    private fun peekWindow(input: ExtractorInput): Int {
        var total = 0
        // peek may return fewer bytes than asked, so this loops; near the end of input the result
        // can be below WINDOW.
        while (total < buf.size) {
            val read = input.peek(buf, total, buf.size - total)
            if (read == C.RESULT_END_OF_INPUT) break
            total += read
        }
        return total
    }

    /** Cherche le prochain Cluster puis affine la position jusqu'à approcher targetUs. */
    private fun scan(input: ExtractorInput, holder: PositionHolder): Int {
        var base = input.position
        var len = peekWindow(input)
        var hit = MkvSeekLogic.findCluster(buf, len)
        input.resetPeekPosition()

        while (hit == null) {
            // A window under 64 bytes means the input is almost exhausted; that, or too many empty
            // windows, abandons the scan.
            if (len < 64 || ++windows > MAX_WINDOWS) return giveUp(holder)
            // Keeps the last OVERLAP bytes for the next window, so a Cluster header split across
            // two windows is still found; a full window advances 65504 bytes.
            input.skipFully(len - OVERLAP)
            base = input.position
            len = peekWindow(input)
            hit = MkvSeekLogic.findCluster(buf, len)
            input.resetPeekPosition()
        }

        windows = 0
        val hitPos = base + hit.offset
        val timeUs = hit.timecode * 1000L
        val duration = durationUs
        // Rejects a time past duration plus 5 % plus one second; for a duration of 3 600 000 000
        // µs, the limit is 3 781 000 000 µs.
        if (timeUs > duration + (duration / 20) + 1_000_000L) {
            return giveUp(holder)
        }

        points.add(MkvSeekLogic.Point(hitPos, timeUs))
        if (MkvSeekLogic.closeEnough(timeUs, targetUs)) {
            // Advances to the Cluster start, so the delegate begins parsing at hitPos.
            input.skipFully(hit.offset)
            return handOver(input, holder, hitPos)
        }
        if (++hops >= 10) return settle(input, holder, hitPos, hit.offset)

        val probe = MkvSeekLogic.refine(targetUs, points, durationUs, length)
        // A position hit twice, or a probe equal to this window's start, means another jump would
        // not move forward.
        val stuck = points.count { it.pos == hitPos } > 1
        return if (stuck || probe == base) {
            settle(input, holder, hitPos, hit.offset)
        } else {
            holder.position = probe
            Extractor.RESULT_SEEK
        }
    }

    private fun handOver(input: ExtractorInput, holder: PositionHolder, pos: Long): Int {
        scanning = false
        delegate.seek(pos, targetUs)
        return delegate.read(input, holder)
    }

    /** Revient au point connu le plus proche avant targetUs, sinon reprend la lecture ici. */
    private fun settle(input: ExtractorInput, holder: PositionHolder, pos: Long, skip: Int): Int {
        // Picks the latest recorded point at or before targetUs, so playback starts no later than
        // the requested time.
        val target = points
            .filter { it.timeUs <= targetUs }
            .maxByOrNull { it.timeUs }
        // Jumps there with scanning off, so the delegate reads that point normally on the next
        // call.
        if (target != null && target.pos != pos) {
            scanning = false
            delegate.seek(target.pos, targetUs)
            holder.position = target.pos
            return Extractor.RESULT_SEEK
        }
        input.skipFully(skip)
        return handOver(input, holder, pos)
    }

    /**
     * Drops the estimate entirely and restarts from byte 0 and time 0.
     */
    private fun giveUp(holder: PositionHolder): Int {
        scanning = false
        estimating = false
        delegate.seek(0, 0)
        holder.position = 0
        return Extractor.RESULT_SEEK
    }

    class EstimatedMap(private val dur: Long, private val len: Long) : SeekMap {
        override fun isSeekable() = true
        override fun getDurationUs() = dur
        /**
         * Times of 0 or below map to byte 0; all other times are estimated from the duration and
         * length captured when the map was published.
         */
        override fun getSeekPoints(timeUs: Long) = SeekMap.SeekPoints(
            SeekPoint(timeUs, if (timeUs > 0) MkvSeekLogic.estimate(timeUs, dur, len) else 0),
        )
    }

    private companion object {
        /**
         * MAX_WINDOWS times WINDOW bounds the search for one Cluster at about 12 MiB.
         */
        const val WINDOW = 64 * 1024
        const val OVERLAP = 32
        const val MAX_WINDOWS = 192
    }
}
