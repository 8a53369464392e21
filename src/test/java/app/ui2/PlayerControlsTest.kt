package app.ui2

import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.compose.ui.NamedModifier
import androidx.compose.ui.platform.ComposeView
import androidx.media3.common.Player
import com.cyratra.tv.AppHarness
import com.cyratra.tv.player.PlayerSyncEngine
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The player's own controls on a movie started from home's hero, reached through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class PlayerControlsTest : AppHarness() {
    init {
        runBlocking { repository.loadCatalog() }
    }

    private fun click(text: String) {
        assertTrue(root.dump(), screen.step("click $text"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    private fun showsControls() = root.walk().any { it.text == "Play/Pause" }

    /** Home's hero movie plays. */
    private fun playHeroMovie() {
        home()
        assertTrue(root.dump(), screen.step("click Assistir"))
        waitFor { player()?.playbackState == Player.STATE_READY }
        // The screen's polling reads the movie's length.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun okShowsTheControlsAndTheArrowsSeek() {
        playHeroMovie()
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        waitFor { showsControls() }
        // Up reaches the seek bar; three presses to the right move its cursor 30 s; OK seeks there.
        val from = player()!!.currentPosition
        key(KeyEvent.KEYCODE_DPAD_UP)
        repeat(3) { key(KeyEvent.KEYCODE_DPAD_RIGHT) }
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        // The cursor starts at the position the screen last read, up to its polling step behind.
        assertTrue("at ${player()!!.currentPosition}", player()!!.currentPosition >= from + 29_000)
        // The controls hide after a while; OK then shows them again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        waitFor { !showsControls() }
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        waitFor { showsControls() }
    }

    @Test
    fun theSpeedSheetSetsThePlayersSpeed() {
        playHeroMovie()
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        click("Configurações")
        click("Velocidade: 1×")
        click("1.5×")
        assertEquals(1.5f, player()!!.playbackParameters.speed)
        assertTrue(root.dump(), root.find("Velocidade de Reprodução") == null)
    }

    @Test
    fun theSyncPanelMovesTheAudioAndTheSubtitles() {
        playHeroMovie()
        val audio = PlayerSyncEngine.avDelayMs
        val subtitles = PlayerSyncEngine.subDelayMs
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        click("Configurações")
        click("Sincronia Áudio / Legendas")
        click("Áudio +100 ms")
        click("Legenda +250 ms")
        assertEquals(audio + 100, PlayerSyncEngine.avDelayMs)
        assertEquals(subtitles + 250, PlayerSyncEngine.subDelayMs)
    }

    @Test
    fun aTapShowsAndHidesTheControlsAndADragOnTheRightSetsTheVolume() {
        playHeroMovie()
        assertTrue(screen.step("tap ContentFrame"))
        // A tap is told from a double tap once the double-tap timeout has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        waitFor { showsControls() }
        assertTrue(screen.step("tap ContentFrame"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        waitFor { !showsControls() }
        // Up the right half of the screen: the music volume goes up and the hint shows it.
        val audio = activity.getSystemService(android.media.AudioManager::class.java)
        val volume = audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC)
        assertTrue(screen.step("drag ContentFrame 0.75,0.7 0.75,0.3"))
        assertTrue("at ${audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC)}", audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC) > volume)
        waitFor { root.walk().any { it.text?.startsWith("Volume ") == true } }
    }

    @Test
    fun theTopBarRotatesTheScreenAndEntersPictureInPicture() {
        playHeroMovie()
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        val before = activity.requestedOrientation
        click("Rotacionar tela")
        assertTrue("was $before", activity.requestedOrientation == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        click("Rotacionar tela")
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        click("Picture-in-Picture")
        assertTrue(activity.isInPictureInPictureMode)
    }

    @Test
    fun aLiveChannelWhoseHostStallsReportsItsReconnection() {
        // The channel last played reopens once the profile is chosen.
        repository.preferences.setAutoResumeLastPlayed(true)
        repository.preferences.saveLastPlayedMedia(com.cyratra.tv.data.MediaType.LIVE, "101", null)
        launch()
        assertTrue(root.dump(), screen.step("click Ana"))
        waitFor { player()?.playbackState == Player.STATE_READY }
        // The host stops sending; once the read-ahead is played the stall watchdog reconnects and says so.
        failLiveAndAwaitReconnect()
    }

    @Test
    fun aDoubleTapOnTheRightHalfGoesForwardAStep() {
        playHeroMovie()
        val view = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
        val picture = root.findAll("ContentFrame").single()
        val metrics = activity.resources.displayMetrics
        val at = androidx.compose.ui.geometry.Offset(metrics.widthPixels * 0.8f, metrics.heightPixels * 0.5f)
        val from = player()!!.currentPosition
        repeat(2) {
            view.pointer(androidx.compose.ui.input.pointer.PointerEventType.Press, at, picture)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40))
            view.pointer(androidx.compose.ui.input.pointer.PointerEventType.Release, at)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60))
        }
        waitFor { root.walk().any { it.text == "Avançar 10s" && it.kind == "Text" } }
        assertTrue("at ${player()!!.currentPosition}", player()!!.currentPosition >= from + 9_000)
        // A double tap is no tap: the controls stay hidden.
        assertTrue(root.dump(), !showsControls())
    }

    @Test
    fun aDragAlongTheSeekBarSeeksToThePointUnderTheFinger() {
        playHeroMovie()
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        waitFor { showsControls() }
        // The seek bar's track carries the bar's two pointer handlers (tap and drag); it spans the window here.
        val track = root.walk().first { n ->
            n.elements<androidx.compose.ui.input.pointer.PointerInputHandlerElement>().any { it.handler is PlayerGestureHandler }
        }
        val view = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
        val width = activity.resources.displayMetrics.widthPixels.toFloat()
        val y = activity.resources.displayMetrics.heightPixels * 0.9f
        val duration = player()!!.duration
        view.pointer(androidx.compose.ui.input.pointer.PointerEventType.Press, androidx.compose.ui.geometry.Offset(width * 0.2f, y), track)
        for (k in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            view.pointer(androidx.compose.ui.input.pointer.PointerEventType.Move, androidx.compose.ui.geometry.Offset(width * (0.2f + 0.03f * k), y))
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Still held at half the width: the drag, not a tap on release, has moved playback to half the length.
        val at = player()!!.currentPosition
        assertTrue("at $at of $duration", at >= duration * 45 / 100 && at <= duration * 55 / 100)
        view.pointer(androidx.compose.ui.input.pointer.PointerEventType.Release, androidx.compose.ui.geometry.Offset(width * 0.5f, y))
    }

    /** The text tracks the player plays now, by language. */
    private fun subtitlesOn() = player()!!.currentTracks.groups
        .filter { it.type == androidx.media3.common.C.TRACK_TYPE_TEXT && it.isTrackSelected(0) }.map { it.getTrackFormat(0).language }

    @Test
    fun subtitlesOffInTheSheetStopsTheMoviesTextTrack() {
        playHeroMovie()
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        // The movie declares a Portuguese and an English subtitle track; none plays at first.
        assertEquals(emptyList<String>(), subtitlesOn())
        click("Legendas")
        click("Português")
        assertEquals(listOf("por"), subtitlesOn())
        click("Legendas")
        click("Desligadas")
        assertEquals(emptyList<String>(), subtitlesOn())
        assertTrue(root.dump(), root.find("Nenhuma legenda disponível neste conteúdo.") == null)
    }

    @Test
    fun theAspectSheetFillsThePicture() {
        playHeroMovie()
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        click("Configurações")
        click("Proporção: Ajustar")
        click("Preencher")
        val frame = root.findAll("ContentFrame").single()
        assertEquals(androidx.compose.ui.layout.ContentScale.FillBounds, frame.elements<NamedModifier>().first { it.name == "contentScale" }.args.single())
    }

    @Test
    fun theSleepTimerClosesThePlayerWhenItsTimeIsUp() {
        playHeroMovie()
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        click("Configurações")
        click("Sleep Timer: Off")
        click("15 minutos")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14))
        assertTrue(player() != null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        waitFor { player() == null }
    }

    @Test
    fun backClosesTheSheetThenTheControlsThenThePlayer() {
        playHeroMovie()
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        click("Configurações")
        assertTrue(screen.step("back"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(root.dump(), root.find("Opções do Player") == null && showsControls())
        assertTrue(screen.step("back"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(root.dump(), !showsControls() && player() != null)
        assertTrue(screen.step("back"))
        waitFor { player() == null }
    }

    @Test
    fun aLiveChannelOpenedFromItsListRecoversAsALiveOne() {
        home()
        for (step in listOf("click Ao Vivo", "click Todos", "click Assistir")) {
            assertTrue(root.dump(), screen.step(step))
            screen.settle()
        }
        waitFor { player()?.playbackState == Player.STATE_READY }
        // The list's preview hands its player to the channel's screen, which keeps it: it reconnects as a live one does.
        failLiveAndAwaitReconnect()
    }

    /** The host stops answering the live streams; the screen is to say that it reconnects. */
    private fun failLiveAndAwaitReconnect() {
        panel.failPath("/live/")
        val end = System.currentTimeMillis() + 40_000
        while (root.walk().none { it.text == "Conexão lenta — reconectando (1)…" }) {
            check(System.currentTimeMillis() < end) { root.dump() }
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun anOpenedSheetTakesTheFocusOnItsFirstRow() {
        playHeroMovie()
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        click("Configurações")
        val focused = root.walk().filter { it.focused }.toList()
        assertEquals(root.dump(), "Qualidade do vídeo", focused.single().allText())
    }
}
