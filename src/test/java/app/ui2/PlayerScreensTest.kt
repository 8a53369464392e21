/*
 * Drives the live and episode players through the app's own start. The catalog load turns
 * auto-resume on, each test saves a last played item, and picking the profile reopens that item.
 * Tests then wait on the player's state and the visible texts, send channel keys, or advance the
 * main looper's clock before leaving. The checks cover the channel banner, zapping through a
 * category with wraparound at its start, and the position saved for an episode.
 */
package app.ui2

import android.os.Looper
import android.view.KeyEvent
import androidx.media3.common.Player
import com.cyratra.tv.AppHarness
import com.cyratra.tv.data.MediaType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The live and episode players, reached through MainActivity as the app reaches them at start:
 * the last played item reopens (that setting on) once the profile is chosen.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerScreensTest : AppHarness() {
    /**
     * Built at construction, before any test starts the app, so auto-resume is already on when the
     * profile is picked; the !! fails the test when loading yields no catalog.
     */
    private val catalog = run {
        repository.preferences.setAutoResumeLastPlayed(true)
        runBlocking { repository.loadCatalog() }.catalog!!
    }

    /** Starts the app and picks the profile; the last played item then opens. */
    private fun start() {
        launch()
        assertTrue(root.dump(), screen.step("click Ana"))
    }

    /**
     * True only when each given text matches some node's exact text; an empty argument list gives
     * true.
     */
    private fun showing(vararg texts: String) = texts.all { text -> root.walk().any { it.text == text } }

    private fun playsChannel(name: String) {
        // Looks the channel up by name so that the saved id is the loaded catalog's; first throws
        // if no channel has that name.
        repository.preferences.saveLastPlayedMedia(MediaType.LIVE, catalog.live.first { it.name == name }.id, null)
        start()
        waitFor { player()?.playbackState == Player.STATE_READY }
    }

    @Test
    fun aLiveChannelPlaysUnderItsBanner() {
        playsChannel("Canal Notícias")
        waitFor { showing("Canal Notícias", "Canal 1/4", "Jornal da Manhã") }
        // Home's row title is absent, so the player covers the screen rather than home.
        assertEquals(null, root.find("Filmes em alta"))
        assertEquals(catalog.live.first { it.name == "Canal Notícias" }.id, repository.preferences.lastLiveChannelId())
    }

    @Test
    fun channelKeysZapThroughTheCategory() {
        playsChannel("Canal Notícias")
        key(KeyEvent.KEYCODE_CHANNEL_UP)
        waitFor { showing("Esporte Total", "Canal 2/4", "Gols da Rodada") && player()?.playbackState == Player.STATE_READY }
        key(KeyEvent.KEYCODE_CHANNEL_DOWN)
        waitFor { showing("Canal Notícias", "Canal 1/4") }
        key(KeyEvent.KEYCODE_CHANNEL_DOWN)
        // Before the first channel comes the category's last one.
        waitFor { showing("Flamengo TV", "Canal 4/4") }
    }

    @Test
    fun anEpisodeKeepsItsPositionWhenLeft() {
        val series = catalog.series.single()
        val episode = runBlocking { repository.seriesDetails(series) }.episodesBySeason.getValue(1).first()
        repository.preferences.saveLastPlayedMedia(MediaType.SERIES, series.id, episode.id)
        start()
        waitFor { player()?.playbackState == Player.STATE_READY }
        // Advances the main looper's clock six seconds, so the playback position passes the 6_000
        // ms that the saved state must reach.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        screen.step("back")
        waitFor { player() == null }
        val saved = repository.preferences.playbackState(episode.id)
        assertTrue("saved at ${saved.positionMs}", saved.hasProgress && saved.positionMs >= 6_000L)
    }
}
