package com.cyratra.tv.player

/**
 * Pure rules of the audio/video and subtitle delays. Audio keeps the real clock: a positive A/V
 * delay holds the audio back by moving the video clock ahead, and a positive subtitle delay shows
 * each cue later by moving the text clock back.
 */
object AvSyncLogic {
    const val MAX_AV_MS = 2_000
    const val MAX_SUB_MS = 10_000

    fun clampAv(ms: Int): Int = ms.coerceIn(-MAX_AV_MS, MAX_AV_MS)

    fun clampSub(ms: Int): Int = ms.coerceIn(-MAX_SUB_MS, MAX_SUB_MS)

    /** Signed text for a delay, with the same minus sign as the buttons: "+100 ms", "−250 ms", "0 ms". */
    fun formatOffset(ms: Int): String = when {
        ms > 0 -> "+$ms ms"
        ms < 0 -> "\u2212${-ms} ms"
        else -> "0 ms"
    }

    /** Position the video renderer sees. Example: 10 s with a 100 ms delay renders the frame of 10.1 s. */
    fun videoPositionUs(positionUs: Long, avDelayMs: Int): Long = (positionUs + avDelayMs * 1000L).coerceAtLeast(0L)

    /** Position the text renderer sees. Example: 10 s with a 250 ms delay shows the cues of 9.75 s. */
    fun textPositionUs(positionUs: Long, subDelayMs: Int): Long = (positionUs - subDelayMs * 1000L).coerceAtLeast(0L)
}
