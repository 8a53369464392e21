/*
 * Checks the pure helpers the player code rests on: TapLogic for the timeshift buffer and
 * recording names, plus StallLogic, MkvSeekLogic, BufferLogic, AvSyncLogic, the load error policy
 * with its user messages, and HostFailoverEngine. Each test feeds fixed numbers and asserts exact
 * results, so the expected values serve as worked examples of each rule. Only the failover test
 * touches shared state, and it resets that state in finally.
 */
package com.cyratra.tv.player

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.LoadErrorInfo
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * The pure rules that timeshift, recording, the stall watchdog, MKV seeking, the adaptive buffer,
 * A/V sync, load error recovery and host failover rest on.
 */
class PlayerRulesTest {
    private val mib = 1024L * 1024

    @Test
    fun tapTextsAndFileNames() {
        // A negative time shows as 0:00, and hours appear only past an hour, so 3 725 000 ms gives
        // 1:02:05.
        assertEquals("0:00", TapLogic.behindText(-5_000))
        assertEquals("1:05", TapLogic.behindText(65_000))
        assertEquals("1:02:05", TapLogic.behindText(3_725_000))
        // A slash becomes an underscore and padding is trimmed. A blank channel and title give a
        // name starting with Gravacao, and when both are present they join as channel - title.
        val name = TapLogic.fileName(" Canal/1 ", "Canal/1", 0)
        assertTrue(name, name.startsWith("Canal_1 ") && name.endsWith(".ts"))
        assertTrue(TapLogic.fileName("", "  ", 0).startsWith("Gravacao "))
        assertTrue(TapLogic.fileName("A", "B", 0).startsWith("A - B "))
    }

    @Test
    fun tapBufferBudgetAndCut() {
        // The expected values fit 16 MiB chunks. 33 MiB falls in chunk 2, and 17 MiB is 1 MiB into
        // its chunk. Keeping the last 10 of 40 MiB would start at 30 MiB, which rounds down to the
        // chunk start at 16 MiB; under the limit nothing is cut.
        assertEquals(0L, TapLogic.keepFrom(5 * mib, 10 * mib))
        assertEquals(16 * mib, TapLogic.keepFrom(40 * mib, 10 * mib))
        // A budget of 100 is granted in full, 10 is raised to 48 MiB, and with 420 MiB as the
        // second argument the budget is 0.
        assertEquals(100 * mib, TapLogic.budget(100, 500 * mib))
        assertEquals(48 * mib, TapLogic.budget(10, 500 * mib))
        assertEquals(0L, TapLogic.budget(100, 420 * mib))
        assertEquals(2L, TapLogic.chunkOf(33 * mib))
        assertEquals(mib, TapLogic.offsetIn(17 * mib))
    }

    @Test
    fun onlyPlainHttpStreamsAreTappable() {
        // The scheme check ignores case, and only the path's extension counts: M3U8 in the query
        // still passes, while .m3u8 and .mkv paths fail, as does rtmp.
        assertTrue(TapLogic.tappable("http://host/live/u/p/1.ts?token=M3U8"))
        assertTrue(TapLogic.tappable("HTTPS://host/live/u/p/1"))
        assertFalse(TapLogic.tappable("http://host/list.M3U8?x=1"))
        assertFalse(TapLogic.tappable("http://host/movie/1.mkv"))
        assertFalse(TapLogic.tappable("rtmp://host/live"))
    }

    @Test
    fun timeIndexInterpolatesBothWaysAndTrims() {
        val index = TapLogic.TimeIndex()
        index.add(1_000, 0)
        index.add(3_000, 400)
        index.add(2_000, 500) // time going back: ignored
        index.add(5_000, 300) // bytes going back: ignored
        assertEquals(2, index.size())
        // Byte 100 lies a quarter of the way from 0 to 400, so the time is 1 000 + 0.25 × 2 000 =
        // 1 500 ms. Outside the range, both lookups clamp to the end points.
        assertEquals(1_500L, index.msAt(100))
        assertEquals(200L, index.byteAt(2_000))
        assertEquals(1_000L, index.msAt(-1))
        assertEquals(400L, index.byteAt(9_000))
        index.add(4_000, 600)
        // Cutting at byte 450 drops the point at 0 but keeps the one at 400, the last one at or
        // below the cut, so the index now starts at 3 000 ms.
        index.trimBefore(450)
        assertEquals(3_000L, index.firstMs())
        assertEquals(4_000L, index.lastMs())
    }

    @Test
    fun stallsCountOnlyInsideTheWindow() {
        var history = emptyList<Long>()
        for (t in listOf(0L, 10_000L, 30_000L)) history = StallLogic.add(history, t)
        // Three stalls are too many at 30 000, but at 65 000 the stall at 0 has left the window,
        // leaving two. Adding one at 100 000 drops every older entry, and the history is capped at
        // 10.
        assertTrue(StallLogic.tooMany(history, 30_000))
        assertFalse(StallLogic.tooMany(history, 65_000))
        history = StallLogic.add(history, 100_000)
        assertEquals(listOf(100_000L), history)
        for (t in 1..20) history = StallLogic.add(history, 100_000L + t)
        assertEquals(10, history.size)
    }

    @Test
    fun mkvSeekEstimatesAndFindsClusters() {
        // The estimate falls short of the proportional point: 10 % of 1 000 000 would be 100 000,
        // but it gives 80 000. A zero duration gives 0.
        assertEquals(80_000L, MkvSeekLogic.estimate(10_000_000, 100_000_000, 1_000_000))
        assertEquals(0L, MkvSeekLogic.estimate(10_000_000, 0, 1_000_000))
        val buf = byteArrayOf(
            0, 0x1F, 0x43, 0xB6.toByte(), 0x75, 0x80.toByte(), 0x00, // cluster id, no timecode
            0x1F, 0x43, 0xB6.toByte(), 0x75, 0x81.toByte(),            // cluster id + size
            0xBF.toByte(), 0x84.toByte(), 1, 2, 3, 4,                  // CRC32 element
            0xE7.toByte(), 0x82.toByte(), 0x01, 0x02,                  // timecode 258
        )
        // The first cluster id has no timecode after it, so the hit is the one at offset 7. With
        // the last byte cut off, that timecode is incomplete and nothing is found.
        assertEquals(MkvSeekLogic.Hit(7, 258), MkvSeekLogic.findCluster(buf, buf.size))
        assertNull(MkvSeekLogic.findCluster(buf, buf.size - 1))
    }

    @Test
    fun mkvSeekRefinesAwayFromRepeatedOvershoot() {
        val points = listOf(MkvSeekLogic.Point(600, 60_000_000), MkvSeekLogic.Point(550, 55_000_000))
        // Plain interpolation would give 480; two overshoots halve the distance above.
        assertEquals(425L, MkvSeekLogic.refine(50_000_000, points, 100_000_000, 1_000))
        // A result 7 000 000 short of the target counts as close, but 1 600 000 past it does not.
        assertTrue(MkvSeekLogic.closeEnough(43_000_000, 50_000_000))
        assertFalse(MkvSeekLogic.closeEnough(51_600_000, 50_000_000))
    }

    @Test
    fun bufferLevelsScaleAndLearn() {
        assertEquals(2, BufferLogic.level(0, 2))
        assertEquals(0, BufferLogic.level(1, 2))
        assertEquals(2, BufferLogic.level(3, 0))
        val mb = 1024 * 1024
        // Scaling at step 1 multiplies every entry by 1.5 except the third, which stays 1 250, so
        // 28 MB becomes 42 MB; an unset -1 byte value stays -1.
        assertArrayEquals(intArrayOf(30_000, 60_000, 1_250, 9_000, 42 * mb), BufferLogic.scale(intArrayOf(20_000, 40_000, 1_250, 6_000, 28 * mb), 1))
        assertEquals(-1, BufferLogic.scale(intArrayOf(30_000, 60_000, 1_500, 8_000, -1), 2)[4])
        // A 28 MB limit is cut to 16 MB against 64 MiB. An unset one becomes 64 MB against 1024
        // MiB and stays -1 against Long.MAX_VALUE.
        assertEquals(16 * mb, BufferLogic.byteLimit(28 * mb, 64 * mib))
        assertEquals(64 * mb, BufferLogic.byteLimit(-1, 1024 * mib))
        assertEquals(-1, BufferLogic.byteLimit(-1, Long.MAX_VALUE))
        assertEquals(1, BufferLogic.bump(0, 0))
        assertEquals(2, BufferLogic.bump(0, 2))
        assertEquals(0, BufferLogic.bump(1, 0))
        // With 0 first, a true run lowers 2 to 1 and zeroes the second value, a false one keeps 2
        // and also zeroes it, and at 0 a true run only counts 6 up to 7. With 2 first, the pair
        // comes back unchanged.
        assertArrayEquals(intArrayOf(1, 0), BufferLogic.afterPlayback(0, 2, 4, true))
        assertArrayEquals(intArrayOf(2, 0), BufferLogic.afterPlayback(0, 2, 4, false))
        assertArrayEquals(intArrayOf(0, 7), BufferLogic.afterPlayback(0, 0, 6, true))
        assertArrayEquals(intArrayOf(2, 4), BufferLogic.afterPlayback(2, 2, 4, true))
        // A clean result needs a non-zero first value, a second above 30 000 (61 000 passes) and
        // false as the flag.
        assertTrue(BufferLogic.isClean(1_000, 61_000, false))
        assertFalse(BufferLogic.isClean(1_000, 30_000, false))
        assertFalse(BufferLogic.isClean(0, 90_000, false))
        assertFalse(BufferLogic.isClean(1_000, 90_000, true))
    }

    @Test
    fun avSyncClampsShiftsAndFormats() {
        // A/V offsets are capped at 2 000 ms and subtitle offsets floored at -10 000 ms. Negatives
        // print with the Unicode minus sign, and zero prints without any sign.
        assertEquals(2_000, AvSyncLogic.clampAv(2_100))
        assertEquals(-10_000, AvSyncLogic.clampSub(-12_000))
        assertEquals("+100 ms", AvSyncLogic.formatOffset(100))
        assertEquals("\u2212250 ms", AvSyncLogic.formatOffset(-250))
        assertEquals("0 ms", AvSyncLogic.formatOffset(0))
        // Offsets in ms are applied in µs: 100 ms adds 100 000 to the video position, and 250 ms
        // is taken from the text position, which never goes below 0.
        assertEquals(10_100_000L, AvSyncLogic.videoPositionUs(10_000_000, 100))
        assertEquals(9_750_000L, AvSyncLogic.textPositionUs(10_000_000, 250))
        assertEquals(0L, AvSyncLogic.textPositionUs(100_000, 250))
    }

    @Test
    fun loadErrorsAreRetriedOnlyWhenTheyCanRecover() {
        val policy = IptvLoadErrorPolicy()
        val spec = DataSpec(Uri.parse("http://host/live/1.ts"))
        fun status(code: Int) = InvalidResponseCodeException(code, null, spec)
        fun delay(e: IOException) = policy.getRetryDelayMsFor(LoadErrorInfo(e, 2))
        // A 404 is final, while 429, 408 and 503 get a retry delay; an unverified TLS peer is
        // never retried.
        assertEquals(C.TIME_UNSET, delay(status(404)))
        assertTrue(delay(status(429)) != C.TIME_UNSET && delay(status(408)) != C.TIME_UNSET && delay(status(503)) != C.TIME_UNSET)
        assertEquals(C.TIME_UNSET, delay(IOException(SSLPeerUnverifiedException("peer"))))
        assertTrue(IptvLoadErrorPolicy.isPermanentHttp(451) && !IptvLoadErrorPolicy.isPermanentHttp(429))
        fun failure(code: Int) = ExoPlaybackException.createForSource(status(code), PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS)
        assertEquals(503, IptvLoadErrorPolicy.httpStatusOf(failure(503)))
        assertEquals(0, IptvLoadErrorPolicy.httpStatusOf(IOException()))
        // The live wording (second argument true) follows the status: 512 mentions a block, 503
        // instability, and the 404 message begins with Canal.
        assertTrue(friendlyPlaybackError(failure(512), true).contains("bloqueado"))
        assertTrue(friendlyPlaybackError(failure(503), true).contains("instável"))
        assertTrue(friendlyPlaybackError(failure(404), true).startsWith("Canal"))
    }

    @Test
    fun failoverNormalizesHostsAndRewritesUrls() {
        assertEquals("http://host:8080", HostFailoverEngine.normalize(" host:8080/ "))
        assertEquals("https://h.tv/base", HostFailoverEngine.normalize("https://h.tv/base/"))
        assertNull(HostFailoverEngine.normalize("http://h.tv/p?x=1"))
        assertNull(HostFailoverEngine.normalize("  "))
        try {
            // The primary repeated in upper case and the host containing a space are dropped,
            // leaving one backup. Rewriting matches only at a host boundary, so a.tvx is left
            // alone.
            HostFailoverEngine.configure("http://a.tv", listOf("b.tv:81", "HTTP://A.TV", "bad host"))
            assertEquals(listOf("http://a.tv/live/1.ts", "http://b.tv:81/live/1.ts"), HostFailoverEngine.candidates("http://a.tv/live/1.ts"))
            assertEquals(listOf("http://a.tvx/1.ts"), HostFailoverEngine.candidates("http://a.tvx/1.ts"))
            HostFailoverEngine.markWorking("http://b.tv:81/live/1.ts")
            // Marking a URL as working puts its host first in later candidate lists.
            assertEquals(listOf("http://b.tv:81/x", "http://a.tv/x"), HostFailoverEngine.candidates("http://a.tv/x"))
        } finally {
            HostFailoverEngine.configure("", emptyList())
        }
    }
}
