package com.cyratra.tv.radio

import android.app.Activity
import android.os.Looper
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.platform.ComposeView
import app.ui.MultiModeLambda
import app.ui.sharedState
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.IptvPanel

/** A radio section's row of stations (MultiModeLambda mode 2): playing one and keeping it as a favourite. */
@RunWith(RobolectricTestRunner::class)
class RadioStationRowTest {
    private val panel = IptvPanel().start()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun tearDown() = panel.stop()

    private fun station(uuid: String, name: String, id: Int) = RadioStation(
        uuid, name, "${panel.baseUrl}/live/demo/s3cret/$id.ts", "", "", listOf("pop", "rock"),
        "BR", "", "", "MP3", 128, 0, 0, false,
    )

    @Test
    fun clickingAStationPlaysItAndItsHeartKeepsItAsFavourite() {
        val player = AstraRadioPlayer(activity)
        val preferences = RadioPreferences(activity)
        val favoritesVersion = mutableIntStateOf(0)
        // A cancelled scope: the click count goes to the public directory, which has no stand-in.
        val scope = object : y6.x_2 { override val coroutineContext = Job().apply { cancel() } }
        val stations = listOf(station("r1", "Rádio Um", 101), station("r2", "Rádio Dois", 102))
        val view = ComposeView(activity)
        view.setContent {
            CompositionLocalProvider(sharedState provides true) {
                LazyRow { MultiModeLambda(stations, player, scope, RadioBrowserClient(), preferences, favoritesVersion, 2).invoke(this) }
            }
        }
        activity.setContentView(view)
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        assertFalse(view.root.allText().contains("AO VIVO"))

        assertTrue(view.root.click("Rádio Um"))
        // The live stream is served at its own pace: under a loaded machine the buffer fills in some seconds.
        val end = System.nanoTime() + 30_000_000_000
        while (!player.isPlaying) {
            check(System.nanoTime() < end) { "timed out" }
            Thread.sleep(10)
            looper.idle()
        }
        assertEquals("r1", player.currentStation?.uuid)
        // The row redraws from the player's state: only the playing station is marked live.
        val text = view.root.allText()
        assertTrue(text, text.indexOf("AO VIVO") in text.indexOf("Rádio Um")..text.indexOf("Rádio Dois"))

        // The first heart is Rádio Um's; the choice is stored per station and survives a new instance.
        assertTrue(view.root.click("Favoritar"))
        looper.idle()
        assertTrue(RadioPreferences(activity).isFavorite("r1"))
        assertFalse(preferences.isFavorite("r2"))
        assertEquals(1, favoritesVersion.intValue)
        assertTrue(view.root.click("Favoritar"))
        assertFalse(RadioPreferences(activity).isFavorite("r1"))

        player.togglePlayPause()
        looper.idle()
        assertFalse(player.isPlaying)
    }
}
