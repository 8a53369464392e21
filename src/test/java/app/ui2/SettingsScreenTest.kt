/*
 * Exercises the settings sections end to end; most tests start MainActivity, pick the profile and
 * open Ajustes. Two local servers back the tests: an IptvPanel serving the Xtream source saved at
 * construction, and an UpdatePanel whose address is passed through a system property before the
 * app starts. Actions go through act, which asserts each step with a screen dump and then settles.
 * Results are read back from the preferences, the engine's preferences file, the servers' recorded
 * requests and the screen tree. After each test the players are released, both servers stopped and
 * the property pointed elsewhere.
 */
package app.ui2

import android.content.Context
import com.cyratra.tv.AppStart
import com.cyratra.tv.Astra4KApplication
import com.cyratra.tv.MainActivity
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.player.AstraDiagnostics
import com.cyratra.tv.player.AstraMemEngine
import com.cyratra.tv.player.DeadLinksStore
import com.cyratra.tv.player.DeviceCapabilities
import com.cyratra.tv.data.MediaType
import com.cyratra.tv.data.SourceConfig
import com.cyratra.tv.data.SourceType
import com.cyratra.tv.player.LunaPlaybackRegistry
import androidx.compose.ui.NamedModifier
import app.theme3.ThemeStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.IptvPanel
import stubserver.UpdatePanel

/** The settings screen as the app opens it from home (Ajustes), through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private val panel = IptvPanel().start()
    /**
     * Set during construction, before settings() builds the activity, so the update check at start
     * reaches this server.
     */
    private val updates = UpdatePanel().start().also { System.setProperty("update.panel", it.baseUrl) }
    private val app = RuntimeEnvironment.getApplication() as Astra4KApplication
    private val prefs = app.repository.preferences
    /**
     * A getter, so each access calls getSharedPreferences again with the engine file's name and
     * private mode.
     */
    private val engineFile get() = app.getSharedPreferences("astra4k_engine_prefs", Context.MODE_PRIVATE)
    private lateinit var screen: AppStart.Screen

    init {
        // Stored before MainActivity is built, so the app starts with a configured source that
        // points at this test's panel.
        app.repository.saveSource(SourceConfig(SourceType.XTREAM, "Painel", panel.baseUrl, "demo", "s3cret", "", ""))
        // The last played item is the profile's: one saved here is Ana's.
        prefs.setActiveProfile(prefs.createProfile("Ana", 0).id)
    }

    @After
    fun stop() {
        // As a finishing MainActivity does: no player reads on into the next test.
        LunaPlaybackRegistry.releaseAll()
        panel.stop()
        updates.stop()
        // Points the property at a fixed local address, so a later read does not reach this test's
        // stopped update server.
        System.setProperty("update.panel", "http://127.0.0.1:9")
    }

    /** Starts the app, picks the profile and opens the settings. */
    private fun settings() {
        // Robolectric's setup drives the activity through create, start and resume; the screen
        // wraps the resulting activity.
        screen = AppStart.Screen(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        screen.settle()
        act("click Ana")
        act("click Ajustes")
    }

    private fun act(step: String) {
        // The dump in the failure message shows the screen tree when a step finds nothing to act
        // on.
        assertTrue(step + "\n" + screen.root.dump(), screen.step(step))
        screen.settle()
    }

    /**
     * Finds the label's node, goes to its parent and requires exactly one Switch there, returning
     * its text, which the tests compare with on or off.
     */
    private fun switchOf(label: String) = screen.root.find(label)!!.parent!!.findAll("Switch").single().text

    @Test
    fun togglesFlipAndPersistInTheirOwnPreferences() {
        settings()
        val autoPlay = "Reprodução automática de filmes e episódios"
        val before = prefs.autoPlay()
        act("click Geral")
        act("click $autoPlay")
        assertEquals(!before, prefs.autoPlay())
        // With autoPlay true before the click, it turns false and the switch must read off.
        assertEquals(if (before) "off" else "on", switchOf(autoPlay))

        val autoFps = "Auto-FPS (sincronizar taxa de atualização da TV com o vídeo)"
        val engineBefore = AstraEnginePrefs.autoFps
        act("back")
        act("click Player e motor")
        assertNotNull(screen.root.find("MOTOR DE STREAMING & BUFFER ANTI-TRAVAMENTO"))
        act("click $autoFps")
        assertEquals(!engineBefore, AstraEnginePrefs.autoFps)
        // The default passed is the old value, so this holds only if the flipped value was written
        // to this file under auto_fps.
        assertEquals(!engineBefore, engineFile.getBoolean("auto_fps", engineBefore))
        assertEquals(if (engineBefore) "off" else "on", switchOf(autoFps))
    }

    @Test
    fun restoreBringsTheEngineSettingsBackToTheirDefaults() {
        AstraEnginePrefs.setAutoFps(app, false)
        AstraEnginePrefs.setBufferMode(app, 3)
        AstraEnginePrefs.setSubStyle(app, size = 3)
        settings()
        act("click Restaurar tudo")
        act("click Restaurar todos os ajustes agora")
        assertNotNull(screen.root.find("Padrões restaurados com sucesso!"))
        assertTrue(AstraEnginePrefs.autoFps)
        assertEquals(0, AstraEnginePrefs.bufferMode)
        assertEquals(1, AstraEnginePrefs.subSize)
        // The restore removes the buffer_mode key rather than storing 0 in it.
        assertFalse(engineFile.contains("buffer_mode"))
    }

    @Test
    fun updateCheckAtStartPromptsWithTheNotesAndTheCheckAskedSaysNoneAtTheSameVersion() {
        settings()
        // The silent check at start found the panel's newer release: its prompt, version and notes.
        assertNotNull(screen.root.find("NimbusTV 2.0.6-mobile"))
        assertNotNull(screen.root.find("Correções no failover de servidores e no guia de programação."))
        // Exactly one check happened at start, and it sent version code 106; the release it
        // prompted for is newer.
        assertEquals(106, updates.checks.single().getInt("version_code"))
        act("click Atualizar agora")
        val opened = shadowOf(app).nextStartedActivity
        // Atualizar agora opens the panel's download URL for code 107 as the next started
        // activity, and the prompt then closes.
        assertEquals(updates.baseUrl + "/downloads/107.apk", opened.dataString)
        assertEquals(null, screen.root.find("NimbusTV 2.0.6-mobile"))

        // With nothing published beyond 106, the requested check finds no newer release and shows
        // the up-to-date message, making two checks in all.
        updates.publishedUpTo = 106
        act("click Verificar atualização")
        act("click Verificar atualização agora")
        assertNotNull(screen.root.find("O Astra4K já está atualizado (2.0.5-mobile)."))
        assertEquals(2, updates.checks.size)
    }

    /** The colour of the app's themed container, the first background drawn. */
    private fun containerColor() = screen.root.walk().flatMap { it.elements<NamedModifier>() }
        .first { it.name == "background" }.args.first()

    @Test
    fun aThemeChosenAppliesAtOnce() {
        settings()
        assertEquals(ThemeStore.themePresets.first().accent, containerColor())
        act("click Aparência e cores")
        act("click Nebula")
        assertTrue(ThemeStore.isNebulaTheme)
        assertEquals(ThemeStore.themePresets.single { it.id == "nebula" }.accent, containerColor())
        assertEquals("nebula", prefs.themeId())
    }

    @Test
    fun theUserAgentAndBackupServerSetAreSentAndUsedWhenThePrimaryFails() {
        val backup = IptvPanel().start()
        try {
            settings()
            act("click Rede e failover")
            // The user agent is saved on its own with Salvar, and the backup list with Aplicar.
            act("type USER-AGENT & SERVIDORES XTREAM RESERVA = Caixa/1.0")
            act("click Salvar")
            act("type Servidores reserva (um por linha ou vírgula \u2014 failover automático se o principal cair): = ${backup.baseUrl}")
            act("click Aplicar")
            // The channel last played reopens at the next start, while the primary host fails.
            prefs.setAutoResumeLastPlayed(true)
            prefs.saveLastPlayedMedia(MediaType.LIVE, "101", null)
            // Set after the settings are applied and before the restart, so the resumed channel is
            // first asked of the primary; the assertions show it was then asked of the backup with
            // the saved user agent.
            panel.failPath("/live/")
            act("restart")
            act("click Ana")
            val path = "/live/demo/s3cret/101.ts"
            assertTrue(panel.requests(path) > 0)
            assertTrue(backup.requests(path) > 0)
            assertEquals("Caixa/1.0", backup.userAgent(path))
        } finally {
            // Stopped in finally, so the backup server is shut down even when an assertion fails.
            backup.stop()
        }
    }

    @Test
    fun theSourceSwitchesToM3uAndBackAndDisconnectsToTheForm() {
        settings()
        act("click Listas e fonte")
        act("click Gerenciar Fonte")
        assertNotNull(screen.root.find(panel.baseUrl))
        act("click M3U")
        act("type URL M3U = ${panel.baseUrl}/get.php?username=demo&password=s3cret&type=m3u_plus&output=ts")
        act("type URL EPG (opcional) = ${panel.baseUrl}/xmltv.php?username=demo&password=s3cret")
        act("click Conectar")
        assertEquals(SourceType.M3U, prefs.sourceConfig().type)
        // Connecting fetched both the playlist URL and the guide URL.
        assertTrue(panel.requests("/get.php") > 0 && panel.requests("/xmltv.php") > 0)
        act("click Ao Vivo")
        assertNotNull(screen.root.find("Notícias"))

        act("click Ajustes")
        act("click Listas e fonte")
        // The source summary now names the M3U type together with the name kept from the earlier
        // Xtream config.
        assertNotNull(screen.root.find("M3U \u2022 Painel"))
        act("click Gerenciar Fonte")
        act("click Xtream")
        act("type Servidor = ${panel.baseUrl}")
        act("type Usuário = demo")
        act("type Senha = s3cret")
        act("click Conectar")
        assertEquals(SourceType.XTREAM, prefs.sourceConfig().type)
        // Counted before refreshing, so a larger count after Atualizar Conteúdo proves the refresh
        // asked the API again.
        val asked = panel.requests("/player_api.php")
        act("click Ajustes")
        act("click Listas e fonte")
        act("click Atualizar Conteúdo")
        assertTrue(panel.requests("/player_api.php") > asked)

        act("click Desconectar Fonte")
        // Disconnecting clears the source config and shows the source form; connecting from that
        // form returns to Ajustes.
        assertNotNull(screen.root.find("Fonte de conteúdo"))
        assertFalse(prefs.sourceConfig().isConfigured())
        act("type Servidor = ${panel.baseUrl}")
        act("type Usuário = demo")
        act("type Senha = s3cret")
        act("click Conectar")
        assertTrue(prefs.sourceConfig().isConfigured())
        assertNotNull(screen.root.find("Ajustes"))
    }

    @Test
    fun deadLinksAreCountedHiddenAndCleared() {
        val url = "${panel.baseUrl}/live/demo/s3cret/101.ts"
        // As the player marks a stream that keeps failing.
        repeat(3) { DeadLinksStore.markFailed(app, url, fatalHttp = false) }
        settings()
        act("click Rede e failover")
        assertNotNull(screen.root.find("1 link(s) marcado(s)"))
        val hide = "Ocultar links marcados como offline repetidamente"
        val hidden = AstraEnginePrefs.hideDeadLinks
        act("click $hide")
        assertEquals(!hidden, AstraEnginePrefs.hideDeadLinks)
        assertEquals(if (hidden) "off" else "on", switchOf(hide))
        act("click Limpar lista de links mortos")
        assertNotNull(screen.root.find("0 link(s) marcado(s)"))
        // Clearing resets the count to zero and also unmarks the URL itself.
        assertFalse(DeadLinksStore.isDead(url))
    }

    @Test
    fun diagnosticsShowTheVersionMemoryCapabilitiesBufferLastEventAndLastCrash() {
        // A crash caught by the app's crash log, thrown from the app's own code.
        val crash = IllegalStateException("boom").apply {
            // A single frame from the app's player controller, so the crash line names that file
            // and position.
            stackTrace = arrayOf(StackTraceElement("com.cyratra.tv.player.LunaPlayerController", "play", "LunaPlayerController.kt", 88))
        }
        // The default handler is called directly, without throwing; with no handler installed, the
        // safe call does nothing and the crash assertion below fails.
        Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), crash)
        AstraDiagnostics.report("Erro de reprodução: HTTP 503")
        settings()
        act("click Diagnóstico")
        // The expected texts are built from the engine and capability calls at test time, not from
        // fixed values.
        assertNotNull(screen.root.find("Memória RAM: ${AstraMemEngine.totalRamMb(app)} MB \u2022 Perfil: ${AstraMemEngine.tierLabel(app)}"))
        assertNotNull(screen.root.find("Decodificação Vídeo: " + DeviceCapabilities.summary(app)))
        assertNotNull(screen.root.find("Último evento do player: " + AstraDiagnostics.lastPlaybackEvent))
        assertTrue(AstraDiagnostics.lastPlaybackEvent.endsWith("HTTP 503"))
        assertNotNull(screen.root.find("Último crash: IllegalStateException \u00b7 LunaPlayerController.kt:88"))
        assertTrue(screen.root.walk().any { it.text.orEmpty().startsWith("Versão: Astra4K 2.0.5-mobile") })
        assertTrue(screen.root.walk().any { it.text.orEmpty().startsWith("Buffer efetivo: ") })
    }

    @Test
    fun storageClearsTheImageCacheAndTheDonationPageShowsItsQrCode() {
        val imageCache = java.io.File(app.cacheDir, "astra_image_cache").apply { mkdirs() }
        // A file inside the cache directory, so clearing must delete a non-empty directory; the
        // check below requires the directory itself to be gone.
        java.io.File(imageCache, "logo.png").writeBytes(byteArrayOf(1, 2, 3))
        settings()
        act("click Armazenamento")
        act("click Limpar cache de imagens e catálogo")
        assertNotNull(screen.root.find("Cache limpo!"))
        assertFalse(imageCache.exists())
        act("back")
        act("click Doação")
        assertNotNull(screen.root.find("livepix.gg/usuario"))
        // The QR code is a Canvas under the same parent as the donation text.
        assertTrue(screen.root.find("livepix.gg/usuario")!!.parent!!.findAll("Canvas").isNotEmpty())
    }

    @Test
    fun screenOffPausesAndReleasesTheWakeLockAndScreenOnResumes() {
        // This test skips settings(): the resumed channel plays straight after the profile is
        // picked.
        prefs.setAutoResumeLastPlayed(true)
        prefs.saveLastPlayedMedia(MediaType.LIVE, "101", null)
        screen = AppStart.Screen(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        screen.settle()
        act("click Ana")
        // Robolectric's shadow keeps the most recently created wake lock; playback is expected to
        // hold it.
        val lock = org.robolectric.shadows.ShadowPowerManager.getLatestWakeLock()
        assertTrue(lock.isHeld)
        val player = screen.root.findAll("ContentFrame").first()
            .elements<NamedModifier>().first { it.name == "player" }.args.first() as androidx.media3.exoplayer.ExoPlayer
        assertTrue(player.playWhenReady)
        // Broadcast through the application context; settling runs the main looper, so any
        // receiver has handled it before the checks.
        app.sendBroadcast(android.content.Intent(android.content.Intent.ACTION_SCREEN_OFF))
        screen.settle()
        assertFalse(player.playWhenReady)
        assertFalse(lock.isHeld)
        app.sendBroadcast(android.content.Intent(android.content.Intent.ACTION_SCREEN_ON))
        screen.settle()
        assertTrue(player.playWhenReady)
        // The latest lock is read again, because resuming may acquire a new lock instead of
        // reusing the released one.
        assertTrue(org.robolectric.shadows.ShadowPowerManager.getLatestWakeLock().isHeld)
    }

    @Test
    fun aChannelWhoseFallbackStreamWasMarkedDeadIsHiddenUntilCleared() {
        // The player marks the source it last tried, here the channel's .m3u8 fallback.
        DeadLinksStore.markFailed(app, "${panel.baseUrl}/live/demo/s3cret/104.m3u8", fatalHttp = true)
        settings()
        act("click Rede e failover")
        // Clicking flips the setting, so it is clicked only when hiding is off.
        if (!AstraEnginePrefs.hideDeadLinks) act("click Ocultar links marcados como offline repetidamente")
        act("click Ao Vivo")
        act("click Todos")
        assertNotNull(screen.root.find("Arena Sports"))
        assertEquals(null, screen.root.find("Flamengo TV"))
        act("click Ajustes")
        act("click Rede e failover")
        act("click Limpar lista de links mortos")
        act("click Ao Vivo")
        act("click Todos")
        assertNotNull(screen.root.find("Flamengo TV"))
    }
}
