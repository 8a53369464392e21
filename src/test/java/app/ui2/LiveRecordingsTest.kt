package app.ui2

import android.os.Looper
import androidx.compose.ui.NamedModifier
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.cyratra.tv.AppStart
import com.cyratra.tv.Astra4KApplication
import com.cyratra.tv.MainActivity
import com.cyratra.tv.data.LunaPreferences
import com.cyratra.tv.data.MediaType
import com.cyratra.tv.data.SourceConfig
import com.cyratra.tv.data.SourceType
import com.cyratra.tv.player.AstraRecorder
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
import org.robolectric.Shadows.shadowOf
import stubserver.IptvPanel

/** The recordings library (Ajustes › Armazenamento, "Gravações locais"), reached through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class LiveRecordingsTest {
    private val panel = IptvPanel().start()
    private val app = RuntimeEnvironment.getApplication() as Astra4KApplication
    private val repository = app.repository
    private lateinit var screen: AppStart.Screen

    init {
        repository.saveSource(SourceConfig(SourceType.XTREAM, "Painel", panel.baseUrl, "demo", "s3cret", "", ""))
        repository.preferences.createProfile("Ana", 0)
    }

    @After
    fun stop() {
        // As a finishing MainActivity does: no player reads on into the next test.
        LunaPlaybackRegistry.releaseAll()
        AstraRecorder.active.toList().forEach { AstraRecorder.stopRecording(app, it.channelId) }
        panel.stop()
    }

    private fun act(step: String) {
        assertTrue(step + "\n" + screen.root.dump(), screen.step(step))
        screen.settle()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out on:\n" + screen.root.dump() }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun player(): ExoPlayer? = screen.root.findAll("ContentFrame").firstOrNull()
        ?.elements<NamedModifier>()?.firstOrNull { it.name == "player" }?.args?.firstOrNull() as ExoPlayer?

    @Test
    fun aRecordedChannelIsListedAndPlaysFromItsFile() {
        // A recording of a panel channel, made from the stream address the app resolves for it.
        val channel = runBlocking { repository.loadCatalog() }.catalog!!.live.first { it.name == "Canal Notícias" }
        val rec = AstraRecorder.startRecording(app, channel.id, channel.name, "Jornal da Manhã", repository.streamUrls(channel).first())!!
        waitFor { rec.bytes > 0 }
        AstraRecorder.stopRecording(app, channel.id)
        waitFor { AstraRecorder.active.isEmpty() }

        screen = AppStart.Screen(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        screen.settle()
        act("click Ana")
        act("click Ajustes")
        act("click Armazenamento")
        assertTrue(screen.root.dump(), screen.root.find("GRAVAÇÕES LOCAIS (1)") != null)
        val row = screen.root.walk().single { it.text?.endsWith("• Assistir") == true }
        assertTrue(screen.root.dump(), screen.root.find("Jornal da Manhã") != null)
        val streamPath = java.net.URI(repository.streamUrls(channel).first()).path
        val asked = panel.requests(streamPath)
        // Clicked without settling: a recording this short plays to its end, and its player closes.
        assertTrue(screen.step("click ${row.text}"))
        // "Assistir" plays the recording from its own file: the panel's stream is not asked again. A
        // recording stopped after its first bytes may be read to its end before it can start.
        waitFor { player()?.playbackState.let { it == Player.STATE_READY || it == Player.STATE_ENDED } }
        assertEquals(asked, panel.requests(streamPath))
        // It plays as a movie of its own, "rec_" and the file's name, which the profile keeps as played last.
        val file = AstraRecorder.listRecordings(app).single().file
        assertEquals(LunaPreferences.LastPlayed(MediaType.MOVIE, "rec_" + file.name, null), repository.preferences.lastPlayedMedia())
    }
}
