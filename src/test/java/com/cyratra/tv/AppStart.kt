package com.cyratra.tv

import android.app.ActivityManager
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.compose.ui.NamedModifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.platform.ComposeView
import androidx.media3.exoplayer.ExoPlayer
import java.io.File
import com.cyratra.tv.sports.SportsEngine
import com.cyratra.tv.player.LunaPlaybackRegistry
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager
import stubserver.IptvPanel
import stubserver.RadioDirectory
import stubserver.SportsData
import stubserver.UpdatePanel

/**
 * The program's start: `mvn -q test -Dtest=AppStart [-Dscript=path]`. Starts the stand-in
 * servers, launches the application and MainActivity, then plays the script's steps, printing the
 * screen after each. Steps, one a line (`#` starts a comment; `{panel}` is the IPTV panel's
 * address):
 *   type <label> = <text>   types into the text field under or inside that label
 *   click <text>            clicks what shows that text
 *   click <Kind> "<text>"   clicks the first node of that kind showing that text, as the screen prints it
 *   hold <text>             long-presses what shows that text
 *   tap <text>              taps what shows that text (or the first node of that kind, e.g. ContentFrame)
 *   drag <text> <x>,<y> <x>,<y>   drags on it from one point to another (fractions of the screen)
 *   key <name> [n]          sends a key (n times), e.g. DPAD_DOWN, DPAD_CENTER, MEDIA_PLAY_PAUSE
 *   back                    presses back
 *   wait <ms>               lets that much time pass
 *   restart                 closes the activity and starts it again (what was saved stays)
 * and the host's own steps (what the servers and the device do; `{backup}` is a second panel's address):
 *   panel fail <path> [status]   the panel answers 503 (or that status) under that path
 *   panel clear                  the panel answers again
 *   panel log <path>             prints the requests each panel got for it and the User-Agent last sent
 *   update publish <code>        the update panel publishes the releases up to that version code
 *   screen off|on                the device's screen turns off or on; prints the wake lock and the players
 *   look <text>                  prints the colours drawn from the root down to what shows that text
 */
@RunWith(RobolectricTestRunner::class)
class AppStart : AppHarness(source = false, profile = false) {

    @Test
    fun start() {
        println("IPTV panel at ${panel.baseUrl} (user demo, password s3cret)")
        val backup = IptvPanel().start()
        println("Backup IPTV panel at ${backup.baseUrl}")
        val radio = serve(RadioDirectory().start(), "radio.directory")
        println("Radio directory at ${radio.baseUrl}")
        val sports = serve(SportsData().start(), SportsEngine.BASE_URL_PROPERTY)
        println("Sports data at ${sports.baseUrl}")
        // -Dupdate.published=<version_code> leaves the newer releases unpublished.
        val updates = serve(UpdatePanel(publishedUpTo = System.getProperty("update.published")?.toIntOrNull() ?: Int.MAX_VALUE).start(), "update.panel")
        println("Update panel at ${updates.baseUrl}")
        // A device of 4 GB, as the diagnostics and the memory tier read it.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java))
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4096L shl 20 })
        val screen = launch()
        screen.show("start")
        val script = System.getProperty("script")?.takeIf { it.isNotBlank() } ?: return
        for (raw in File(script).readLines()) {
            val line = raw.replace("{panel}", panel.baseUrl).replace("{backup}", backup.baseUrl).trim()
            if (line.isEmpty() || line.startsWith("#")) continue
            val report = host(line, screen, panel, backup, updates)
            val done = report != null || screen.step(line)
            screen.settle()
            if (report == null || line.startsWith("screen ")) screen.show(if (done) line else "$line  (nothing to act on)") else println("== $line")
            report?.let(::println)
        }
        backup.stop()
    }

    /** Plays a host step (see the class comment) and returns what it reports, or null for a user's step. */
    private fun host(line: String, screen: Screen, panel: IptvPanel, backup: IptvPanel, updates: UpdatePanel): String? {
        val words = line.split(' ')
        return when ("${words[0]} ${words.getOrNull(1)}") {
            "panel fail" -> { panel.failPath(words[2], words.getOrNull(3)?.toInt() ?: 503); "the panel fails ${words[2]}" }
            "panel clear" -> { panel.clearFailures(); "the panel answers again" }
            "panel log" -> listOf("panel" to panel, "backup" to backup).joinToString("\n") { (name, p) ->
                "$name: ${p.requests(words[2])} request(s), User-Agent ${p.userAgent(words[2])}"
            }
            "update publish" -> { updates.publishedUpTo = words[2].toInt(); "the update panel publishes up to ${words[2]}" }
            "screen off", "screen on" -> {
                RuntimeEnvironment.getApplication().sendBroadcast(Intent(if (words[1] == "off") Intent.ACTION_SCREEN_OFF else Intent.ACTION_SCREEN_ON))
                screen.settle()
                val players = screen.root.walk().flatMap { it.elements<NamedModifier>() }.filter { it.name == "player" }
                    .map { if ((it.args.first() as ExoPlayer).playWhenReady) "playing" else "paused" }.toList()
                "wake lock ${if (ShadowPowerManager.getLatestWakeLock()?.isHeld == true) "held" else "released"}; players: $players"
            }
            else -> if (words[0] != "look") null else {
                val node = screen.root.find(line.substringAfter(' ')) ?: return "nothing shows that"
                node.ancestors().reversed().mapIndexedNotNull { depth, n ->
                    val colours = n.elements<NamedModifier>().filter { m -> m.args.any { it is Color } }
                    if (colours.isEmpty() && n !== node) null
                    else "  ".repeat(depth) + n.kind + (n.text?.let { " \"$it\"" } ?: "") +
                        colours.joinToString("") { m -> " ${m.name}(${m.args.filterIsInstance<Color>().joinToString()})" }
                }.joinToString("\n")
            }
        }
    }

    /** Drives the activity's screen as a user would, through the node tree of its ComposeView. */
    class Screen(private var activity: android.app.Activity) {
        val root get() = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).root

        fun step(line: String): Boolean {
            val verb = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "").trim()
            return when (verb) {
                "type" -> root.type(rest.substringBefore('=').trim(), rest.substringAfter('=', "").trim())
                "click" -> KIND_TEXT.matchEntire(rest)?.destructured?.let { (kind, text) ->
                    val click = root.walk().firstOrNull { it.kind == kind && it.text == text }?.ancestors()
                        ?.firstNotNullOfOrNull { n -> n.elements<androidx.compose.ui.node.ClickElement>().firstOrNull { it.enabled } }
                    click?.onClick?.invoke()
                    click != null
                } ?: root.click(rest)
                "hold" -> {
                    val long = root.walk().filter { it.text == rest }.firstNotNullOfOrNull { target ->
                        target.ancestors().firstNotNullOfOrNull { n -> n.elements<androidx.compose.ui.node.ClickElement>().firstOrNull { it.enabled }?.onLongClick }
                    }
                    long?.invoke()
                    // Without a long click, the finger stays down past the long-press timeout.
                    long != null || touch(rest) { node, at ->
                        view.pointer(PointerEventType.Press, at, node)
                        pass(600)
                        view.pointer(PointerEventType.Release, at)
                    }
                }
                "tap" -> touch(rest) { node, at ->
                    view.pointer(PointerEventType.Press, at, node)
                    pass(50)
                    view.pointer(PointerEventType.Release, at)
                }
                "drag" -> {
                    val parts = rest.split(' ')
                    val (from, to) = parts.takeLast(2).map { p -> p.split(',').map(String::toFloat).let { screenPoint(it[0], it[1]) } }
                    touch(parts.dropLast(2).joinToString(" ")) { node, _ ->
                        view.pointer(PointerEventType.Press, from, node)
                        for (k in 1..10) {
                            pass(16)
                            view.pointer(PointerEventType.Move, from + (to - from).let { d -> Offset(d.x * k / 10, d.y * k / 10) })
                        }
                        view.pointer(PointerEventType.Release, to)
                    }
                }
                "key" -> {
                    val code = KeyEvent.keyCodeFromString("KEYCODE_${rest.substringBefore(' ')}")
                    repeat(rest.substringAfter(' ', "1").toInt()) {
                        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
                        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
                        pass(20)
                    }
                    true
                }
                "back" -> {
                    @Suppress("DEPRECATION")
                    activity.onBackPressed()
                    true
                }
                "wait" -> {
                    pass(rest.toLong())
                    true
                }
                "restart" -> {
                    activity.finish()
                    // Finishing, the activity would be destroyed and release its players; here it is not.
                    LunaPlaybackRegistry.releaseAll()
                    activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
                    true
                }
                else -> throw IllegalArgumentException("unknown step: $line")
            }
        }

        private val view get() = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView

        /** A point of the screen from its fractions of the window's width and height. */
        private fun screenPoint(x: Float, y: Float): Offset =
            activity.resources.displayMetrics.let { Offset(x * it.widthPixels, y * it.heightPixels) }

        /** Finds what shows [target] (or the first node of that kind) and touches it as [gesture] does, from the screen's centre. */
        private fun touch(target: String, gesture: (androidx.compose.ui.node.LayoutNode, Offset) -> Unit): Boolean {
            val node = root.find(target) ?: root.findAll(target).firstOrNull() ?: return false
            gesture(node, screenPoint(0.5f, 0.5f))
            return true
        }

        /**
         * Lets background work and the main looper run until the screen stops changing. A running
         * clock, playback position or countdown (`m:ss`, `HH:mm`, `10s`) is no change: otherwise a playing
         * video would keep the screen unsettled until its controls hide again.
         */
        fun settle() {
            var last = ""
            var same = 0
            repeat(400) {
                pass(50)
                val now = root.dump().replace(TIMES, "#:##")
                same = if (now == last) same + 1 else 0
                last = now
                if (same >= 20) return
            }
        }

        private fun pass(ms: Long) {
            val end = System.currentTimeMillis() + ms
            do {
                // The main looper's clock (the player's position) moves as the wall clock (the stand-in servers'
                // streams) has since the last step, up to 100 ms at a time, so a busy screen slows it, not stalls.
                val now = System.nanoTime()
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(((now - lastStep) / 1_000_000).coerceIn(10, 100)))
                lastStep = now
                Thread.sleep(10)
            } while (System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
        }

        private var lastStep = System.nanoTime()

        private val KIND_TEXT = Regex("(\\w+) \"(.*)\"")

        private val TIMES = Regex("\\d+:\\d\\d|\"\\d+s\"")

        fun show(title: String) {
            println("== $title")
            kotlin.io.print(root.dump())
        }
    }
}
