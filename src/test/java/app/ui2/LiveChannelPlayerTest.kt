package app.ui2

import androidx.compose.ui.NamedModifier
import androidx.compose.ui.node.LayoutNode
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.cyratra.tv.AppStart
import com.cyratra.tv.Astra4KApplication
import com.cyratra.tv.MainActivity
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.data.MediaType
import com.cyratra.tv.data.SourceConfig
import com.cyratra.tv.data.SourceType
import com.cyratra.tv.player.LunaPlaybackRegistry
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.IptvPanel

/** The live channel's player options: recall of the previous channel, and timeshift. */
@RunWith(RobolectricTestRunner::class)
class LiveChannelPlayerTest {
    private val panel = IptvPanel().start()
    private val app = RuntimeEnvironment.getApplication() as Astra4KApplication
    private val repository = app.repository
    private val catalog = run {
        repository.saveSource(SourceConfig(SourceType.XTREAM, "Painel", panel.baseUrl, "demo", "s3cret", "", ""))
        repository.preferences.setActiveProfile(repository.preferences.createProfile("Ana", 0).id)
        repository.preferences.setAutoResumeLastPlayed(true)
        runBlocking { repository.loadCatalog() }.catalog!!
    }
    private lateinit var screen: AppStart.Screen
    private val root: LayoutNode get() = screen.root

    @After
    fun stop() {
        // As a finishing MainActivity does: no player reads on into the next test.
        LunaPlaybackRegistry.releaseAll()
        AstraEnginePrefs.setTimeshiftEnabled(app, false)
        panel.stop()
    }

    private fun step(line: String) {
        assertTrue(line + "\n" + root.dump(), screen.step(line))
        screen.step("wait 300")
    }

    /** Lets time pass on the screen until [condition] holds. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out on:\n" + root.dump() }
            screen.step("wait 100")
        }
    }

    private fun player(): ExoPlayer? = root.findAll("ContentFrame").firstOrNull()
        ?.elements<NamedModifier>()?.firstOrNull { it.name == "player" }?.args?.firstOrNull() as ExoPlayer?

    private fun id(name: String) = catalog.live.first { it.name == name }.id

    /** Channel [name] plays, reopened at start as the last one played. */
    private fun playsChannel(name: String) {
        repository.preferences.saveLastPlayedMedia(MediaType.LIVE, id(name), null)
        screen = AppStart.Screen(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        screen.settle()
        step("click Ana")
        waitFor { player()?.playbackState == Player.STATE_READY }
    }

    /** A tap shows the controls; one over the channel's banner only hides the banner. */
    private fun showControls() = repeat(2) {
        // Apart, so that two taps are no double tap (a step on the picture's half).
        if (root.find("Configurações") == null) step("tap ContentFrame").also { screen.step("wait 700") }
    }

    private fun option(text: String) {
        showControls()
        step("click Configurações")
        step("click $text")
    }

    /** The seconds the live button says the picture is behind live: 0 when it reads AO VIVO, 1 when it names none. */
    private fun behindSec(): Int {
        fun button() = root.walk().mapNotNull { it.text }.firstOrNull { it == "AO VIVO" || it.startsWith("Seguir ao vivo") }
        // It shows with the controls, which hide 6 s after the last touch.
        val label = button() ?: run { showControls(); button()!! }
        if (label == "AO VIVO") return 0
        val (m, s) = Regex("(\\d+):(\\d\\d)").find(label)?.destructured ?: return 1
        return m.toInt() * 60 + s.toInt()
    }

    @Test
    fun recallGoesBackToTheChannelLeftAndThenToTheOneAfterIt() {
        playsChannel("Canal Notícias")
        step("key CHANNEL_UP")
        waitFor { repository.preferences.lastLiveChannelId() == id("Esporte Total") }
        option("↩ Canal anterior (Último visto)")
        waitFor { repository.preferences.lastLiveChannelId() == id("Canal Notícias") && player()?.playbackState == Player.STATE_READY }
        assertTrue(root.dump(), root.find("Canal Notícias") != null)
        // The channel recalled from becomes the previous one in turn.
        option("↩ Canal anterior (Último visto)")
        waitFor { repository.preferences.lastLiveChannelId() == id("Esporte Total") }
    }

    @Test
    fun zappingWrapsBackFromTheFirstChannelButNotOnFromTheLast() {
        playsChannel("Canal Notícias")
        step("key CHANNEL_DOWN")
        waitFor { repository.preferences.lastLiveChannelId() == id("Flamengo TV") }
        step("key CHANNEL_UP")
        screen.step("wait 2000")
        assertEquals(id("Flamengo TV"), repository.preferences.lastLiveChannelId())
    }

    @Test
    fun withTimeshiftOnTheChannelOpenedAfterTheListsFirstPlaysWithoutReconnecting() {
        AstraEnginePrefs.setTimeshiftEnabled(app, true)
        screen = AppStart.Screen(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        screen.settle()
        step("click Ana")
        // The list's preview plays its first channel, then Esportes' first, handed on to the player.
        step("click Ao Vivo")
        step("click Text \"Esportes\"")
        step("click Assistir")
        waitFor { player()?.playbackState == Player.STATE_READY }
        screen.step("wait 5000")
        assertEquals(id("Esporte Total"), repository.preferences.lastLiveChannelId())
        assertTrue(root.dump(), root.walk().none { it.text?.startsWith("Reconectando") == true })
        assertEquals(Player.STATE_READY, player()?.playbackState)
    }

    @Test
    fun withTimeshiftOnAPausedChannelFallsBehindStepsBackAndFollowsLiveAgain() {
        AstraEnginePrefs.setTimeshiftEnabled(app, true)
        playsChannel("Canal Notícias")
        waitFor { behindSec() == 0 }
        // The tap keeps what it has received since the channel opened: enough for a step back.
        screen.step("wait 12000")
        step("key MEDIA_PLAY_PAUSE")
        screen.step("wait 4000")
        waitFor { behindSec() >= 5 }
        val paused = behindSec()
        option("⏪ Voltar 10s (Timeshift)")
        // Ten seconds further back, and playing from there: the lag holds.
        waitFor { behindSec() >= paused + 9 && player()?.isPlaying == true }
        val back = behindSec()
        screen.step("wait 3000")
        assertTrue(root.dump(), behindSec() in back - 1..back + 1)
        option("● Seguir ao Vivo")
        waitFor { behindSec() == 0 && player()?.isPlaying == true }
    }
}
