package app.ui2

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.CompositionLocalProvider
import app.catalog.CatalogViewModel
import app.theme3.ThemeStore
import app.ui.sharedState
import com.cyratra.tv.AppStart
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.data.LunaPreferences
import com.cyratra.tv.data.LunaRepository
import com.cyratra.tv.update.AppUpdateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The settings screen as the app hosts it, driven through its node tree. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    class Host : c.i_2() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val view = q2.l1_2(this)
            view.setContent {
                // The shell hands its content the focus-border buttons' flag on.
                CompositionLocalProvider(sharedState provides true) {
                    ThemeStore.ThemeContent { SettingsScreen(CatalogViewModel(LunaRepository(this)), AppUpdateManager(this)) }
                }
            }
            setContentView(view)
        }
    }

    private val activity = Robolectric.buildActivity(Host::class.java).setup().get()
    private val screen = AppStart.Screen(activity).also { it.settle() }
    private val engineFile get() = activity.getSharedPreferences("astra4k_engine_prefs", Context.MODE_PRIVATE)

    private fun act(step: String) {
        assertTrue(step, screen.step(step))
        screen.settle()
    }

    private fun switchOf(label: String) = screen.root.find(label)!!.parent!!.findAll("Switch").single().text

    @Test
    fun everyTileOpensItsSectionAndBackReturnsToTheTiles() {
        for (tile in sections) {
            act("click ${tile.title}")
            assertNull(tile.title, screen.root.find(tile.subtitle))
            assertTrue(tile.title, screen.root.findAll("Text").isNotEmpty())
            act("back")
            assertNotNull(tile.title, screen.root.find(tile.subtitle))
        }
        act("click Player e motor")
        assertNotNull(screen.root.find("MOTOR DE STREAMING & BUFFER ANTI-TRAVAMENTO"))
    }

    @Test
    fun togglesFlipAndPersistInTheirOwnPreferences() {
        val autoPlay = "Reprodução automática de filmes e episódios"
        val before = LunaPreferences(activity).autoPlay()
        act("click Geral")
        act("click $autoPlay")
        assertEquals(!before, LunaPreferences(activity).autoPlay())
        assertEquals(if (before) "off" else "on", switchOf(autoPlay))

        val autoFps = "Auto-FPS (sincronizar taxa de atualização da TV com o vídeo)"
        val engineBefore = AstraEnginePrefs.autoFps
        act("back")
        act("click Player e motor")
        act("click $autoFps")
        assertEquals(!engineBefore, AstraEnginePrefs.autoFps)
        assertEquals(!engineBefore, engineFile.getBoolean("auto_fps", engineBefore))
        assertEquals(if (engineBefore) "off" else "on", switchOf(autoFps))
    }

    @Test
    fun restoreBringsTheEngineSettingsBackToTheirDefaults() {
        AstraEnginePrefs.setAutoFps(activity, false)
        AstraEnginePrefs.setBufferMode(activity, 3)
        AstraEnginePrefs.setSubStyle(activity, size = 3)
        act("click Restaurar tudo")
        act("click Restaurar todos os ajustes agora")
        assertNotNull(screen.root.find("Padrões restaurados com sucesso!"))
        assertTrue(AstraEnginePrefs.autoFps)
        assertEquals(0, AstraEnginePrefs.bufferMode)
        assertEquals(1, AstraEnginePrefs.subSize)
        assertFalse(engineFile.contains("buffer_mode"))
    }
}
