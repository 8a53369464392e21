package com.cyratra.tv

import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.compose.ui.NamedModifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.ComposeView
import androidx.media3.exoplayer.ExoPlayer
import com.cyratra.tv.data.SourceConfig
import com.cyratra.tv.data.SourceType
import com.cyratra.tv.player.LunaPlaybackRegistry
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.IptvPanel
import stubserver.StubServer
import java.time.Duration

/**
 * The set-up shared by the tests that run the app through MainActivity (and by the start command):
 * the stand-in IPTV panel, saved as the app's source unless [source] is false, and the profile Ana,
 * made the active one (what a test saves for the last played item is the active profile's) unless
 * [profile] is false. The panel and any server handed to [serve] stop when the test ends.
 */
abstract class AppHarness(source: Boolean = true, profile: Boolean = true) {
    protected val panel = IptvPanel().start()
    protected val repository = (RuntimeEnvironment.getApplication() as Astra4KApplication).repository
    protected lateinit var activity: MainActivity
    protected lateinit var screen: AppStart.Screen
    protected val root: LayoutNode get() = screen.root
    private val stops = mutableListOf<() -> Unit>(panel::stop)

    init {
        if (source) repository.saveSource(SourceConfig(SourceType.XTREAM, "Painel", panel.baseUrl, "demo", "s3cret", "", ""))
        if (profile) repository.preferences.setActiveProfile(repository.preferences.createProfile("Ana", 0).id)
    }

    /**
     * The app's players are released as a finishing MainActivity releases them (the test's activity
     * is never destroyed), so none reads on into the next test and its shared live tap; then the servers stop.
     */
    @After
    fun stopServers() {
        LunaPlaybackRegistry.releaseAll()
        stops.reversed().forEach { it() }
    }

    /** Points the system property [setting] at [server] until the test ends, when the property is restored. */
    protected fun <S : StubServer<S>> serve(server: S, setting: String): S {
        val before = System.getProperty(setting)
        System.setProperty(setting, server.baseUrl)
        stops += {
            if (before == null) System.clearProperty(setting) else System.setProperty(setting, before)
            server.stop()
        }
        return server
    }

    /** Launches MainActivity and lets its first screen settle. */
    protected fun launch(): AppStart.Screen {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        screen = AppStart.Screen(activity)
        screen.settle()
        return screen
    }

    /** Launches the app and picks Ana at the "who is watching" choice, which the saved source leads to. */
    protected fun home(): AppStart.Screen {
        launch()
        assertNull(root.find("Conectar"))
        assertNotNull(root.dump(), root.find("Quem está assistindo?"))
        assertTrue(root.dump(), screen.step("click Ana"))
        screen.settle()
        return screen
    }

    /** The player whose picture the screen shows. */
    protected fun player(): ExoPlayer? = root.findAll("ContentFrame").firstOrNull()
        ?.elements<NamedModifier>()?.firstOrNull { it.name == "player" }?.args?.firstOrNull() as ExoPlayer?

    /** Runs what is due on the main looper (without moving its clock) until [condition] holds. */
    protected fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out on:\n" + root.dump() }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * A remote key, sent to the app's ComposeView, which hands it to its focused node (under
     * Robolectric no view of MainActivity's window holds focus, so the activity passes keys on to
     * none); then a moment between presses, as a hand leaves: the focus moves that follow a key are done.
     */
    protected fun key(code: Int) {
        val view = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
        view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }
}
