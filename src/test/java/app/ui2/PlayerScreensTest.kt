package app.ui2

import android.os.Looper
import android.view.KeyEvent
import androidx.compose.runtime.Composable
import androidx.compose.ui.NamedModifier
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.catalog.CatalogViewModel
import app.catalog.Screen
import app.theme3.ThemeStore
import com.cyratra.tv.data.LunaRepository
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

/** The live and episode players, hosted as the app hosts its content, against the IPTV panel. */
@RunWith(RobolectricTestRunner::class)
class PlayerScreensTest {
    class Host : c.i_2()

    private val panel = IptvPanel().start()
    private val repository = LunaRepository(RuntimeEnvironment.getApplication())
    private val viewModel: CatalogViewModel
    private val activity = Robolectric.buildActivity(Host::class.java).setup().get()
    private val view = q2.l1_2(activity)

    init {
        val source = SourceConfig(SourceType.XTREAM, "Painel", panel.baseUrl + "/", "demo", "s3cret", "", "")
        runBlocking { repository.loadCatalog(source, true) }
        repository.saveSource(source)
        viewModel = CatalogViewModel(repository)
        runBlocking { viewModel.loadCatalog(false) }
        activity.setContentView(view)
    }

    @After
    fun stop() = panel.stop()

    private fun show(content: @Composable () -> Unit) {
        view.setContent { ThemeStore.ThemeContent(content) }
    }

    /** Runs what is due on the main looper (without moving its clock) until [condition] holds. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out on:\n" + view.root.dump() }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun key(code: Int) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The player whose picture the screen shows. */
    private fun player(): ExoPlayer? = view.root.findAll("ContentFrame").firstOrNull()
        ?.elements<NamedModifier>()?.firstOrNull { it.name == "player" }?.args?.firstOrNull() as ExoPlayer?

    private fun showing(vararg texts: String) = texts.all { text -> view.root.walk().any { it.text == text } }

    private fun channel(name: String) = viewModel.catalog.live.first { it.name == name }

    @Test
    fun aLiveChannelPlaysUnderItsBanner() {
        show { ChannelScreen(viewModel, channel("Canal Notícias")) }
        waitFor { player()?.playbackState == Player.STATE_READY }
        assertTrue(view.root.dump(), showing("Canal Notícias", "Canal 1/4", "Jornal da Manhã"))
        assertEquals(channel("Canal Notícias").id, repository.preferences.lastLiveChannelId())
    }

    @Test
    fun upAndDownZapThroughTheCategory() {
        show { ChannelScreen(viewModel, channel("Canal Notícias")) }
        waitFor { player()?.playbackState == Player.STATE_READY }
        key(KeyEvent.KEYCODE_DPAD_UP)
        waitFor { showing("Esporte Total", "Canal 2/4", "Gols da Rodada") && player()?.playbackState == Player.STATE_READY }
        key(KeyEvent.KEYCODE_DPAD_DOWN)
        waitFor { showing("Canal Notícias", "Canal 1/4") }
        key(KeyEvent.KEYCODE_DPAD_DOWN)
        // Before the first channel comes the category's last one.
        waitFor { showing("Flamengo TV", "Canal 4/4") }
    }

    @Test
    fun anEpisodeKeepsItsPositionWhenLeft() {
        val series = viewModel.catalog.series.single()
        val episode = runBlocking { viewModel.loadSeriesDetails(series) }!!.episodesBySeason.getValue(1).first()
        viewModel.pushScreen(Screen.VodPlayer(series, episode))
        show {
            val screen = viewModel.screen
            if (screen is Screen.VodPlayer) EpisodePlayerScreen(viewModel, screen.item, screen.episode)
        }
        waitFor { player()?.playbackState == Player.STATE_READY }
        assertEquals(44 * 60_000L, player()!!.duration)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        waitFor { player() == null }
        val saved = repository.preferences.playbackState(episode.id)
        assertTrue("saved at ${saved.positionMs}", saved.hasProgress && saved.positionMs >= 6_000L)
        assertEquals(Screen.Home, viewModel.screen)
    }
}
