package com.cyratra.tv.player

import android.content.Context
import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/** The playback jobs, through LunaPlayerController on a loopback stream server. */
@RunWith(RobolectricTestRunner::class)
class PlaybackJobsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val streams = Streams()
    private val server = MockWebServer().apply { dispatcher = streams }

    /** Live paths stream about 10 s of TS packets; .m3u8 paths get a master playlist. */
    private class Streams : Dispatcher() {
        @Volatile var status = 200
        override fun dispatch(request: RecordedRequest): MockResponse = when {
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

    /** Builds the controller with the factory chain of rememberLunaPlayerController. */
    private fun play(url: String, live: Boolean, key: String = ""): LunaPlayerController {
        AstraEnginePrefs.init(context)
        PlayerSyncEngine.init(context)
        val http = DefaultHttpDataSource.Factory()
            .setUserAgent(AstraEnginePrefs.effectiveUserAgent())
            .setAllowCrossProtocolRedirects(true)
        val sources = TapAwareDataSource.Factory(HostFailoverEngine.DataSourceWrapper.Factory(DefaultDataSource.Factory(context, http)))
        val player = ExoPlayer.Builder(context, PlayerSyncEngine.wrap(SoftAudioEngine.createRenderersFactory(context)))
            .setMediaSourceFactory(
                DefaultMediaSourceFactory(context, CuelessMkvExtractor.Factory(live))
                    .setDataSourceFactory(sources)
                    .setLoadErrorHandlingPolicy(IptvLoadErrorPolicy()),
            )
            .setLoadControl(AstraMemEngine.createLoadControl(context))
            .setWakeMode(C.WAKE_MODE_NETWORK)
            .build()
        val timeshift = live && LiveTimeshiftController.wanted(url) && LiveTimeshiftController.start(context, player, url)
        if (!timeshift) {
            if (live) LiveTimeshiftController.stop()
            player.setMediaItem(buildMediaItem(url))
            player.prepare()
            player.playWhenReady = true
        }
        return LunaPlayerController(context, player, listOf(url), false, live, key).also { it.timeshiftActive = timeshift }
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
    fun liveUrlReachesReadyAndPlays() {
        val c = play(server.url("/live/u/p/1.ts").toString(), live = true)
        until { c.playbackState == Player.STATE_READY }
        assertTrue(c.isPlaying)
        assertEquals(AstraEnginePrefs.effectiveUserAgent(), server.takeRequest().getHeader("User-Agent"))
        val at = c.player.currentPosition
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(at + 2_000, c.player.currentPosition)
    }

    @Test
    fun failingPrimaryHostFailsOverToBackup() {
        val backup = MockWebServer().apply { dispatcher = Streams() }
        streams.status = 503
        try {
            HostFailoverEngine.configure(server.url("/").toString(), listOf(backup.url("/").toString()))
            val url = server.url("/live/u/p/2.ts").toString()
            val c = play(url, live = true)
            until { c.playbackState == Player.STATE_READY }
            assertEquals("/live/u/p/2.ts", backup.takeRequest().path)
            assertTrue(HostFailoverEngine.candidates(url).first().startsWith(backup.url("/").toString().trimEnd('/')))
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
    fun recordingWritesItsFileAndMetadataAndIsListed() {
        val rec = AstraRecorder.startRecording(context, "ch9", "Canal 9", "Jogo", server.url("/live/u/p/9.ts").toString())!!
        until { rec.bytes > 0 }
        AstraRecorder.stopRecording(context, "ch9")
        until { AstraRecorder.active.isEmpty() }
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
        repeat(3) {
            assertFalse(DeadLinksStore.isDead(url))
            // Each round runs the media3 retries and the controller's own before it gives up.
            until(stepMs = 1_000) { c.playbackError != null }
            c.retryNow()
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
        first.release()
        val second = play(url, live = false, key = "movie:8")
        until { second.selectedAudioTrackKey != null }
        assertEquals("en", second.audioLanguage())
    }
}
