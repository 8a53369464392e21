/*
 * Checks TrackMemoryStore under Robolectric: a saved audio, subtitle and flag choice reads back
 * for its title, and a blank title gives null. The store is then padded straight through its
 * SharedPreferences, and a new save must drop the oldest entry while still keeping a fresh choice
 * for an older title.
 */
package com.cyratra.tv.player

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TrackMemoryStoreTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun remembersPerTitleAndEvictsTheOldest() {
        TrackMemoryStore.save(context, "movie:1", "por", null, true)
        assertEquals(TrackMemoryStore.Selection("por", null, true), TrackMemoryStore.get(context, "movie:1"))
        assertNull(TrackMemoryStore.get(context, ""))
        val prefs = context.getSharedPreferences("astra4k_track_memory", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        // Entry i is written with i+1 before the '#', so old:0 carries the lowest number and is
        // the one expected to go once movie:2 is saved.
        for (i in 0 until 301) editor.putString("old:$i", "${i + 1}#eng||0")
        editor.commit()
        TrackMemoryStore.save(context, "movie:2", "eng", "por", false)
        assertNull(TrackMemoryStore.get(context, "old:0"))
        assertEquals("por", TrackMemoryStore.get(context, "movie:2")?.subLang)
        // A new choice for the oldest title kept is saved, not evicted with its old one.
        TrackMemoryStore.save(context, "old:2", "spa", null, false)
        assertEquals("spa", TrackMemoryStore.get(context, "old:2")?.audioLang)
    }
}
