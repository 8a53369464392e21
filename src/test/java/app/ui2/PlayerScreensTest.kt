package app.ui2

import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.compose.ui.NamedModifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.ComposeView
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.cyratra.tv.AppStart
import com.cyratra.tv.Astra4KApplication
import com.cyratra.tv.MainActivity
import com.cyratra.tv.data.MediaType
import com.cyratra.tv.data.SourceConfig
import com.cyratra.tv.data.SourceType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.IptvPanel
import java.time.Duration

/**
 * The live and episode players, reached through MainActivity as the app reaches them at start:
 * the last played item reopens (that setting on) once the profile is chosen.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerScreensTest {
    private val panel = IptvPanel().start()
    private val repository = (RuntimeEnvironment.getApplication() as Astra4KApplication).repository
    private val catalog = run {
        repository.saveSource(SourceConfig(SourceType.XTREAM, "Painel", panel.baseUrl, "demo", "s3cret", "", ""))
        // The last played item is the profile's: it is saved while Ana is the active profile.
        repository.preferences.setActiveProfile(repository.preferences.createProfile("Ana", 0).id)
        repository.preferences.setAutoResumeLastPlayed(true)
        runBlocking { repository.loadCatalog() }.catalog!!
    }
    private lateinit var activity: MainActivity
    private lateinit var screen: AppStart.Screen

    @After
    fun stop() = panel.stop()

    /** Starts the app and picks the profile; the last played item then opens. */
    private fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        screen = AppStart.Screen(activity)
        screen.settle()
        assertTrue(root.dump(), screen.step("click Ana"))
    }

    private val root: LayoutNode get() = screen.root

    /** Runs what is due on the main looper (without moving its clock) until [condition] holds. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out on:\n" + root.dump() }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * A remote key, sent to the app's ComposeView, which hands it to its focused node (under
     * Robolectric no view of MainActivity's window holds focus, so the activity passes keys on to none).
     */
    private fun key(code: Int) {
        val view = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
        view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
    }

    /** The player whose picture the screen shows. */
    private fun player(): ExoPlayer? = root.findAll("ContentFrame").firstOrNull()
        ?.elements<NamedModifier>()?.firstOrNull { it.name == "player" }?.args?.firstOrNull() as ExoPlayer?

    private fun showing(vararg texts: String) = texts.all { text -> root.walk().any { it.text == text } }

    private fun playsChannel(name: String) {
        repository.preferences.saveLastPlayedMedia(MediaType.LIVE, catalog.live.first { it.name == name }.id, null)
        start()
        waitFor { player()?.playbackState == Player.STATE_READY }
    }

    @Test
    fun aLiveChannelPlaysUnderItsBanner() {
        playsChannel("Canal Notícias")
        waitFor { showing("Canal Notícias", "Canal 1/4", "Jornal da Manhã") }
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        screen.step("back")
        waitFor { player() == null }
        val saved = repository.preferences.playbackState(episode.id)
        assertTrue("saved at ${saved.positionMs}", saved.hasProgress && saved.positionMs >= 6_000L)
    }
}
