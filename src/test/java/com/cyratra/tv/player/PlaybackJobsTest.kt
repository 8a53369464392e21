package com.cyratra.tv.player

import android.content.Context
import android.os.Looper
import androidx.media3.common.Player
import com.cyratra.tv.data.AstraEnginePrefs
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * The playback jobs, through the app's player set-up (rememberLunaPlayerController composed as
 * the player screens compose it) on a loopback stream server.
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackJobsTest {
    private val activity = Robolectric.buildActivity(c.i_2::class.java).setup().get()
    private val context: Context = activity.applicationContext
    private val streams = Streams()
    private val server = MockWebServer().apply { dispatcher = streams }

    /** Live paths stream about 10 s of TS packets; .m3u8 paths get a master playlist. Counts requests by path. */
    private class Streams : Dispatcher() {
        @Volatile var status = 200
        val requests = ConcurrentHashMap<String, Int>()
        override fun dispatch(request: RecordedRequest): MockResponse {
            requests.merge(request.path!!, 1, Int::plus)
            return when {
                status != 200 -> MockResponse().setResponseCode(status)
                request.path!!.endsWith(".m3u8") -> MockResponse().setBody(
                    """
                    #EXTM3U
                    #EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID="a",LANGUAGE="pt",NAME="Português",CHANNELS="2",URI="pt.m3u8"
                    #EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID="a",LANGUAGE="en",NAME="English",CHANNELS="6",URI="en.m3u8"
                    #EXT-X-STREAM-INF:BANDWIDTH=5000000,RESOLUTION=1920x1080,CODECS="avc1.640028,mp4a.40.2",AUDIO="a"
                    1080.m3u8
                    """.trimIndent(),
                )
                else -> MockResponse().setChunkedBody(Buffer().write(ByteArray(188 * 20_000) { 0x47 }), 16 * 1024)
                    .throttleBody(32 * 1024L, 100, TimeUnit.MILLISECONDS)
            }
        }
    }

    @Before
    fun setUp() {
        AstraEnginePrefs.resetEngineSettings(context)
        HostFailoverEngine.configure("", emptyList())
    }

    @After
    fun tearDown() {
        LunaPlaybackRegistry.releaseAll()
        LiveTimeshiftController.stop()
        server.shutdown()
    }

    /**
     * Composes the app's player set-up, rememberLunaPlayerController, with what the live channel
     * screen (live) or the episode screen (not live) hands it; a new play replaces the last one's
     * composition, whose leaving releases its controller.
     */
    private fun play(url: String, live: Boolean, key: String = ""): LunaPlayerController {
        var controller: LunaPlayerController? = null
        val view = q2.l1_2(activity)
        view.setContent {
            controller = rememberLunaPlayerController(url, aggressiveRecovery = live, reusePlayerOnUrlChange = live, streamKey = key)
        }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        return checkNotNull(controller) { "no controller" }
    }

    /** Runs the main looper, stepping its clock [stepMs] per turn, until [done] (20 s real at most). */
    private fun until(stepMs: Long = 50, done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.nanoTime() + 20_000_000_000
        while (true) {
            looper.idle()
            if (done()) return
            check(System.nanoTime() < end) { "timed out" }
            Thread.sleep(5)
            looper.idleFor(Duration.ofMillis(stepMs))
        }
    }

    @Test
    fun liveUrlPlaysWithTheUsersAgent() {
        AstraEnginePrefs.setCustomUserAgent(context, " Caixa/1.0 ")
        val c = play(server.url("/live/u/p/1.ts").toString(), live = true)
        until { c.playbackState == Player.STATE_READY }
        assertTrue(c.isPlaying)
        assertEquals("Caixa/1.0", server.takeRequest().getHeader("User-Agent"))
    }

    @Test
    fun failingPrimaryHostFailsOverToBackup() {
        val backup = MockWebServer().apply { dispatcher = Streams() }
        streams.status = 503
        try {
            // The settings' backup server field, with the source's server as the primary.
            AstraEnginePrefs.setBackupServersRaw(context, backup.url("/").toString(), server.url("/").toString())
            val c = play(server.url("/live/u/p/2.ts").toString(), live = true)
            until { c.playbackState == Player.STATE_READY }
            assertEquals("/live/u/p/2.ts", backup.takeRequest().path)
            assertEquals(null, c.playbackError)
        } finally {
            backup.shutdown()
        }
    }

    @Test
    fun timeshiftSeeksBackAndReturnsToLiveEdge() {
        AstraEnginePrefs.setTimeshiftEnabled(context, true)
        val c = play(server.url("/live/u/p/3.ts").toString(), live = true)
        assertTrue(c.timeshiftActive)
        until { c.playbackState == Player.STATE_READY }
        // About 4 s of the channel reach the tap's buffer, with the player's clock kept in step.
        repeat(40) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        c.seekBack10()
        assertTrue(c.liveBehind)
        assertTrue(LiveTimeshiftController.behindMs(c.player) >= 3_000)
        until { c.playbackState == Player.STATE_READY }
        c.seekForward10()
        assertTrue(LiveTimeshiftController.behindMs(c.player) < 3_000)
        c.returnToLiveEdge()
        assertFalse(c.liveBehind)
    }

    @Test
    fun aStepBackBeforeTheTimeshiftBufferFillsStaysLive() {
        AstraEnginePrefs.setTimeshiftEnabled(context, true)
        val c = play(server.url("/live/u/p/5.ts").toString(), live = true)
        // The tap holds under 1.5 s yet: the step goes to the live edge.
        c.seekBack10()
        until { c.playbackState == Player.STATE_READY }
        assertTrue(LiveTimeshiftController.behindMs(c.player) < 3_000)
    }

    @Test
    fun recordingTheWatchedChannelSharesItsConnectionAndIsListed() {
        AstraEnginePrefs.setTimeshiftEnabled(context, true)
        val url = server.url("/live/u/p/9.ts").toString()
        val c = play(url, live = true, key = "ch9")
        until { c.playbackState == Player.STATE_READY }
        val rec = AstraRecorder.startRecording(context, "ch9", "Canal 9", "Jogo", url)!!
        until { rec.bytes > 0 }
        AstraRecorder.stopRecording(context, "ch9")
        until { AstraRecorder.active.isEmpty() }
        // The recording copies from the player's own tap: the panel sees one connection.
        assertEquals(1, streams.requests["/live/u/p/9.ts"])
        val listed = AstraRecorder.listRecordings(context).single { it.file == rec.file }
        assertEquals("Canal 9" to "Jogo", listed.channel to listed.title)
        assertTrue(listed.bytes > 0 && !listed.running && listed.endMs >= listed.startMs)
        assertTrue(File(rec.file.path.removeSuffix(".ts") + ".json").isFile)
    }

    @Test
    fun repeatedFatalFailuresMarkADeadLinkUntilItPlays() {
        streams.status = 500
        val url = server.url("/movie/u/p/7.mp4").toString()
        val c = play(url, live = false)
        until(stepMs = 1_000) { c.playbackError != null }
        // Each of the controller's 4 tries (the first and its 3 retries) loads 7 times: the first
        // load and the 6 retries of the load error policy.
        assertEquals(4 * 7, streams.requests["/movie/u/p/7.mp4"])
        repeat(2) {
            assertFalse(DeadLinksStore.isDead(url))
            c.retryNow()
            until(stepMs = 1_000) { c.playbackError != null }
        }
        assertTrue(DeadLinksStore.isDead(url))
        streams.status = 200
        c.retryNow()
        until { c.playbackState == Player.STATE_READY }
        assertFalse(DeadLinksStore.isDead(url))
    }

    @Test
    fun rememberedTrackChoiceIsAppliedOnTheNextPlay() {
        val url = server.url("/movie/u/p/8.m3u8").toString()
        fun LunaPlayerController.audioLanguage() = audioTracks.single { it.key == selectedAudioTrackKey }.language
        val first = play(url, live = false, key = "movie:8")
        until { first.selectedAudioTrackKey != null }
        assertEquals("pt", first.audioLanguage())
        first.selectAudioTrack(first.audioTracks.single { it.language == "en" })
        val second = play(url, live = false, key = "movie:8")
        assertTrue(first.isReleased)
        until { second.selectedAudioTrackKey != null }
        assertEquals("en", second.audioLanguage())
    }
}
