package app.ui2

import android.os.Looper
import androidx.compose.ui.node.LayoutNode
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
 * The live player's second screen and its brightness drag, reached through MainActivity: the last
 * played channel reopens (that setting on) once the profile is chosen.
 */
@RunWith(RobolectricTestRunner::class)
class DualViewTest : AppHarness() {
    private val catalog = run {
        repository.preferences.setAutoResumeLastPlayed(true)
        runBlocking { repository.loadCatalog() }.catalog!!
    }

    private fun step(line: String) {
        assertTrue(line + "\n" + root.dump(), screen.step(line))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    /** Channel [name] plays, reopened at start as the last one played. */
    private fun playsChannel(name: String) {
        repository.preferences.saveLastPlayedMedia(MediaType.LIVE, catalog.live.first { it.name == name }.id, null)
        launch()
        step("click Ana")
        passUntil { player()?.playbackState == Player.STATE_READY }
    }

    /** Lets time pass, the main looper's clock with it (so a retry of a load comes due), until [done]; 20 s at most. */
    private fun passUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out on:\n" + root.dump() }
            screen.step("wait 200")
        }
    }

    /** The second screen: the picked channel's own player view under its name. */
    private fun secondScreen(): LayoutNode? =
        root.walk().firstOrNull { n -> n.children.any { it.kind == "AndroidView" && it.text == "PlayerView" } }

    /** Canal Notícias plays, and the options' Dual View row opens Arena Sports as its second screen. */
    private fun opensArenaSportsAsTheSecondScreen() {
        playsChannel("Canal Notícias")
        step("tap ContentFrame")
        step("click Configurações")
        step("click Dual View: Abrir 2º canal")
        waitFor { root.find("Escolher 2º Canal (Dual View)") != null }
        step("click Arena Sports")
        waitFor { secondScreen() != null }
    }

    @Test
    fun aSecondChannelPickedInTheOptionsPlaysBesideTheFirstUntilClosed() {
        opensArenaSportsAsTheSecondScreen()
        assertTrue(root.dump(), secondScreen()!!.walk().any { it.text == "Arena Sports" })
        assertEquals(null, root.find("Escolher 2º Canal (Dual View)"))
        // "Fechar 2ª tela" closes it: the options hand the channel callback none.
        step("click Configurações")
        step("click Fechar 2ª tela")
        waitFor { secondScreen() == null }
    }

    @Test
    fun aSecondChannelSwitchedToOneThatFailsIsRetriedThenShownUnavailable() {
        opensArenaSportsAsTheSecondScreen()
        panel.failPath("/live/demo/s3cret/102", 404)
        step("click Configurações")
        step("click Dual View: Trocar 2º canal")
        waitFor { root.find("Escolher 2º Canal (Dual View)") != null }
        step("click Esporte Total")
        passUntil { root.find("2ª tela indisponível") != null }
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
