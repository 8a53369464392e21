package com.cyratra.tv.player

import kotlin.math.pow

/**
 * Byte-offset estimation and cluster scanning used when seeking in Matroska streams.
 */
object MkvSeekLogic {

    data class Point(val pos: Long, val timeUs: Long)
    data class Hit(val offset: Int, val timecode: Long)

    private val CLUSTER = byteArrayOf(0x1F, 0x43.toByte(), 0xB6.toByte(), 0x75.toByte())
    private const val TIMECODE_ID = 0xE7
    private const val CRC32_ID = 0xBF
    const val LEAD_US = 2_000_000L
    const val BEFORE_US = 8_000_000L
    const val AFTER_US = 1_500_000L
    const val MAX_HOPS = 10

    fun estimate(targetUs: Long, durationUs: Long, sizeBytes: Long): Long {
        if (durationUs <= 0 || sizeBytes <= 0) return 0L
        // Aims LEAD_US early so the landing cluster starts before the target. For example, a 10 s
        // target in a 100 s, 1,000,000-byte file gives 80,000.
        val t = (targetUs - LEAD_US).coerceIn(0L, durationUs)
        return (sizeBytes.toDouble() * t / durationUs).toLong().coerceIn(0L, sizeBytes - 1)
    }

    /** First cluster whose leading timecode element parses, scanning from [start]. */
    fun findCluster(buf: ByteArray, limit: Int, start: Int = 0): Hit? {
        var i = if (start >= 0) start else 0
        while (i + 4 <= limit) {
            if (buf[i] == CLUSTER[0] && buf[i + 1] == CLUSTER[1]
                && buf[i + 2] == CLUSTER[2] && buf[i + 3] == CLUSTER[3]
            ) {
                // A pattern with no parsable timecode is treated as a chance match, and the scan
                // moves on by one byte.
                timecodeAfter(buf, limit, i + 4)?.let { return Hit(i, it) }
            }
            i++
        }
        return null
    }

    private fun timecodeAfter(buf: ByteArray, limit: Int, offset: Int): Long? {
        val vint1 = vintLength(buf, limit, offset) ?: return null
        var p = offset + vint1
        if (p >= limit) return null
        // An optional CRC32 element may precede the timecode.
        if ((buf[p].toInt() and 0xFF) == CRC32_ID) {
            if (p + 6 > limit) return null
            // The CRC32 element must declare size 4 (0x84), so ID, size and payload span 6 bytes.
            if ((buf[p + 1].toInt() and 0xFF) != 0x84) return null
            p += 6
        }
        if (p + 2 > limit) return null
        if ((buf[p].toInt() and 0xFF) != TIMECODE_ID) return null
        val lenByte = buf[p + 1].toInt() and 0xFF
        // Only one-byte size vints for 1 to 8 data bytes are accepted.
        if (lenByte !in 0x81..0x88) return null
        val size = lenByte and 0x7F
        if (p + 2 + size > limit) return null
        var v = 0L
        for (i in 0 until size) v = (v shl 8) or (buf[p + 2 + i].toLong() and 0xFF)
        return v
    }

    /** Total vint length from its marker byte; null when truncated at the buffer edge. */
    private fun vintLength(buf: ByteArray, limit: Int, offset: Int): Int? {
        if (offset >= limit) return null
        val lead = buf[offset].toInt() and 0xFF
        if (lead == 0) return null // no marker bit within 8 bytes; treat as not-a-cluster
        // For a byte widened to an int, the marker bit position gives the length: 0x80 gives 24 -
        // 23 = 1, and 0x01 gives 31 - 23 = 8.
        val length = Integer.numberOfLeadingZeros(lead) - 23
        return if (offset + length <= limit) length else null
    }

    /**
     * Interpolates a byte position for [targetUs] between the nearest known points below and
     * above it, damping the side that the most recent points kept landing on.
     */
    fun refine(targetUs: Long, points: List<Point>, durationUs: Long, sizeBytes: Long): Long {
        // The same lead as estimate, so both functions aim at the same time.
        val target = (targetUs - LEAD_US).coerceAtLeast(0L)
        val maxPos = (sizeBytes - 1).coerceAtLeast(0L)
        // Normalize origin + tail so the scan above the target always has two neighbours.
        val sorted = (points + Point(0, 0) + Point(sizeBytes, durationUs))
            .filter { it.timeUs <= target }.maxByOrNull { it.timeUs }
            ?: Point(0, 0)
        val hi = (points + Point(0, 0) + Point(sizeBytes, durationUs))
            .filter { it.timeUs > target && it.pos > sorted.pos }
            .minByOrNull { it.timeUs }
            ?: Point(sizeBytes, durationUs)
        // Without a valid bracket above, the lower point is returned as it is.
        if (hi.timeUs <= sorted.timeUs || hi.pos <= sorted.pos) return sorted.pos.coerceIn(0L, maxPos)
        val mostlyAbove = (points.lastOrNull()?.timeUs ?: -1L) > target
        val recent = points.asReversed()
            .takeWhile { (it.timeUs > target) == mostlyAbove }
        // Each extra consecutive point on the same side halves that side's distance. For example,
        // three overshoots give 0.25, so equal distances yield ratio 0.2 and pull the guess back
        // below.
        val adjust = if (recent.size < 2) 1.0 else 0.5.pow(recent.size - 1)
        val below = (target - sorted.timeUs).toDouble()
        val above = (hi.timeUs - target).toDouble()
        val belowAdj = if (mostlyAbove) below * adjust else below
        val aboveAdj = if (mostlyAbove) above else above * adjust
        val ratio = belowAdj / (belowAdj + aboveAdj)
        return (sorted.pos + ratio * (hi.pos - sorted.pos)).toLong().coerceIn(0L, maxPos)
    }

    /**
     * Accepts landing up to 8 s before or 1.5 s after the target.
     */
    fun closeEnough(timeUs: Long, targetUs: Long): Boolean =
        timeUs <= targetUs + AFTER_US && timeUs >= targetUs - BEFORE_US
}
