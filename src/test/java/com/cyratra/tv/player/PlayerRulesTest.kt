package com.cyratra.tv.player

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The pure rules that timeshift, recording, the stall watchdog and MKV seeking rest on. */
class PlayerRulesTest {
    private val mib = 1024L * 1024

    @Test
    fun tapTextsAndFileNames() {
        assertEquals("0:00", TapLogic.behindText(-5_000))
        assertEquals("1:05", TapLogic.behindText(65_000))
        assertEquals("1:02:05", TapLogic.behindText(3_725_000))
        val name = TapLogic.fileName(" Canal/1 ", "Canal/1", 0)
        assertTrue(name, name.startsWith("Canal_1 ") && name.endsWith(".ts"))
        assertTrue(TapLogic.fileName("", "  ", 0).startsWith("Gravacao "))
        assertTrue(TapLogic.fileName("A", "B", 0).startsWith("A - B "))
    }

    @Test
    fun tapBufferBudgetAndCut() {
        assertEquals(0L, TapLogic.keepFrom(5 * mib, 10 * mib))
        assertEquals(16 * mib, TapLogic.keepFrom(40 * mib, 10 * mib))
        assertEquals(100 * mib, TapLogic.budget(100, 500 * mib))
        assertEquals(48 * mib, TapLogic.budget(10, 500 * mib))
        assertEquals(0L, TapLogic.budget(100, 420 * mib))
        assertEquals(2L, TapLogic.chunkOf(33 * mib))
        assertEquals(mib, TapLogic.offsetIn(17 * mib))
    }

    @Test
    fun onlyPlainHttpStreamsAreTappable() {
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
        assertEquals(1_500L, index.msAt(100))
        assertEquals(200L, index.byteAt(2_000))
        assertEquals(1_000L, index.msAt(-1))
        assertEquals(400L, index.byteAt(9_000))
        index.add(4_000, 600)
        index.trimBefore(450)
        assertEquals(3_000L, index.firstMs())
        assertEquals(4_000L, index.lastMs())
    }

    @Test
    fun stallsCountOnlyInsideTheWindow() {
        var history = emptyList<Long>()
        for (t in listOf(0L, 10_000L, 30_000L)) history = StallLogic.add(history, t)
        assertTrue(StallLogic.tooMany(history, 30_000))
        assertFalse(StallLogic.tooMany(history, 65_000))
        history = StallLogic.add(history, 100_000)
        assertEquals(listOf(100_000L), history)
        for (t in 1..20) history = StallLogic.add(history, 100_000L + t)
        assertEquals(10, history.size)
    }

    @Test
    fun mkvSeekEstimatesAndFindsClusters() {
        assertEquals(80_000L, MkvSeekLogic.estimate(10_000_000, 100_000_000, 1_000_000))
        assertEquals(0L, MkvSeekLogic.estimate(10_000_000, 0, 1_000_000))
        val buf = byteArrayOf(
            0, 0x1F, 0x43, 0xB6.toByte(), 0x75, 0x80.toByte(), 0x00, // cluster id, no timecode
            0x1F, 0x43, 0xB6.toByte(), 0x75, 0x81.toByte(),            // cluster id + size
            0xBF.toByte(), 0x84.toByte(), 1, 2, 3, 4,                  // CRC32 element
            0xE7.toByte(), 0x82.toByte(), 0x01, 0x02,                  // timecode 258
        )
        assertEquals(MkvSeekLogic.Hit(7, 258), MkvSeekLogic.findCluster(buf, buf.size))
        assertNull(MkvSeekLogic.findCluster(buf, buf.size - 1))
    }

    @Test
    fun mkvSeekRefinesAwayFromRepeatedOvershoot() {
        val points = listOf(MkvSeekLogic.Point(600, 60_000_000), MkvSeekLogic.Point(550, 55_000_000))
        // Plain interpolation would give 480; two overshoots halve the distance above.
        assertEquals(425L, MkvSeekLogic.refine(50_000_000, points, 100_000_000, 1_000))
        assertTrue(MkvSeekLogic.closeEnough(43_000_000, 50_000_000))
        assertFalse(MkvSeekLogic.closeEnough(51_600_000, 50_000_000))
    }
}
