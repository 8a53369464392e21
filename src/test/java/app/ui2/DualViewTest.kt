package app.ui2

import android.os.Looper
import androidx.compose.ui.node.LayoutNode
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.compose.ui.NamedModifier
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
 * The live player's second screen and its brightness drag, reached through MainActivity: the last
 * played channel reopens (that setting on) once the profile is chosen.
 */
@RunWith(RobolectricTestRunner::class)
class DualViewTest {
    private val panel = IptvPanel().start()
    private val repository = (RuntimeEnvironment.getApplication() as Astra4KApplication).repository
    private val catalog = run {
        repository.saveSource(SourceConfig(SourceType.XTREAM, "Painel", panel.baseUrl, "demo", "s3cret", "", ""))
        repository.preferences.setActiveProfile(repository.preferences.createProfile("Ana", 0).id)
        repository.preferences.setAutoResumeLastPlayed(true)
        runBlocking { repository.loadCatalog() }.catalog!!
    }
    private lateinit var activity: MainActivity
    private lateinit var screen: AppStart.Screen
    private val root: LayoutNode get() = screen.root

    @After
    fun stop() = panel.stop()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out on:\n" + root.dump() }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun step(line: String) {
        assertTrue(line + "\n" + root.dump(), screen.step(line))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    /** Channel [name] plays, reopened at start as the last one played. */
    private fun playsChannel(name: String) {
        repository.preferences.saveLastPlayedMedia(MediaType.LIVE, catalog.live.first { it.name == name }.id, null)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        screen = AppStart.Screen(activity)
        screen.settle()
        step("click Ana")
        waitFor {
            val player = root.findAll("ContentFrame").firstOrNull()?.elements<NamedModifier>()
                ?.firstOrNull { it.name == "player" }?.args?.firstOrNull() as ExoPlayer?
            player?.playbackState == Player.STATE_READY
        }
    }

    /** The second screen: the picked channel's own player view under its name. */
    private fun secondScreen(): LayoutNode? =
        root.walk().firstOrNull { n -> n.children.any { it.kind == "AndroidView" && it.text == "PlayerView" } }

    @Test
    fun aSecondChannelPickedInTheOptionsPlaysBesideTheFirstUntilClosed() {
        playsChannel("Canal Notícias")
        step("tap ContentFrame")
        step("click Configurações")
        step("click Dual View: Abrir 2º canal")
        waitFor { root.find("Escolher 2º Canal (Dual View)") != null }
        step("click Arena Sports")
        waitFor { secondScreen() != null }
        assertTrue(root.dump(), secondScreen()!!.walk().any { it.text == "Arena Sports" })
        assertEquals(null, root.find("Escolher 2º Canal (Dual View)"))
        // "Fechar 2ª tela" closes it: the options hand the channel callback none.
        step("click Configurações")
        step("click Fechar 2ª tela")
        waitFor { secondScreen() == null }
    }

    @Test
    fun aDragUpTheLeftHalfBrightensTheScreen() {
        playsChannel("Canal Notícias")
        step("drag ContentFrame 0.25,0.7 0.25,0.3")
        val brightness = activity.window.attributes.screenBrightness
        // The window followed the system setting, so the drag starts from half.
        assertTrue("at $brightness", brightness > 0.5f)
        waitFor { root.find("Brilho " + (brightness * 100).toInt() + "%") != null }
    }
}
