package app.ui2

import android.os.Looper
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.node.LayoutNode
import app.catalog.CatalogViewModel
import app.theme3.ThemeStore
import app.ui.sharedState
import com.cyratra.tv.data.LunaRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile choice ("Quem está assistindo?") as the app hosts it, driven through its node tree. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {
    private val activity = Robolectric.buildActivity(c.i_2::class.java).setup().get()
    private val repository = LunaRepository(activity)
    private val prefs = repository.preferences
    private var chosen = 0
    private lateinit var view: q2.l1_2

    private fun show(): LayoutNode {
        val viewModel = CatalogViewModel(repository)
        view = q2.l1_2(activity)
        view.setContent {
            CompositionLocalProvider(sharedState provides true) {
                ThemeStore.ThemeContent {
                    BoxWithConstraints {
                        ProfileScreenContent(
                            prefs.profiles(), viewModel, { chosen++ }, remember { mutableStateOf(false) },
                            remember { mutableStateOf("") }, remember { mutableIntStateOf(0) }, remember { mutableIntStateOf(0) }
                        )
                    }
                }
            }
        }
        activity.setContentView(view)
        return settle()
    }

    private fun settle(): LayoutNode {
        shadowOf(Looper.getMainLooper()).idle()
        return view.root
    }

    @Test
    fun choosingAProfileMakesItActive() {
        val ana = prefs.createProfile("Ana", 0)
        val bia = prefs.createProfile("Bia", 3)
        prefs.setActiveProfile(bia.id)
        prefs.toggleFavorite("bia-fav")
        prefs.setActiveProfile(ana.id)
        assertTrue(show().click("Bia"))
        assertEquals(setOf("bia-fav"), prefs.favorites())
        assertEquals(1, chosen)
    }

    @Test
    fun creatingAProfileAddsItAndSwitchesToIt() {
        prefs.toggleFavorite("default-fav")
        show().click("Adicionar perfil")
        settle().type("Nome do perfil", "Caio")
        settle().click("Avatar 3")
        settle().click("Criar perfil")
        val caio = prefs.profiles().single()
        assertEquals("Caio" to 2, caio.name to caio.avatarIndex)
        assertEquals(1, chosen)
        assertEquals(emptySet<String>(), prefs.favorites())
        prefs.toggleFavorite("caio-fav")
        prefs.setActiveProfile("default")
        assertEquals(setOf("default-fav"), prefs.favorites())
    }
}
