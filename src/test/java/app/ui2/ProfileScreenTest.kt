package app.ui2

import com.cyratra.tv.AppStart
import com.cyratra.tv.Astra4KApplication
import com.cyratra.tv.MainActivity
import com.cyratra.tv.data.SourceConfig
import com.cyratra.tv.data.SourceType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.IptvPanel

/** The profile choice ("Quem está assistindo?") as the app shows it at start, through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {
    private val panel = IptvPanel().start()
    private val repository = (RuntimeEnvironment.getApplication() as Astra4KApplication).repository
    private val prefs = repository.preferences

    init {
        repository.saveSource(SourceConfig(SourceType.XTREAM, "Painel", panel.baseUrl, "demo", "s3cret", "", ""))
    }

    @After
    fun stop() = panel.stop()

    private fun start(): AppStart.Screen {
        val screen = AppStart.Screen(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        screen.settle()
        assertNotNull(screen.root.dump(), screen.root.find("Quem está assistindo?"))
        return screen
    }

    private fun AppStart.Screen.act(step: String) {
        assertTrue(step, step(step))
        settle()
    }

    @Test
    fun choosingAProfileMakesItActive() {
        val ana = prefs.createProfile("Ana", 0)
        val bia = prefs.createProfile("Bia", 3)
        prefs.setActiveProfile(bia.id)
        prefs.toggleFavorite("bia-fav")
        prefs.setActiveProfile(ana.id)
        val screen = start()
        screen.act("click Bia")
        assertEquals(setOf("bia-fav"), prefs.favorites())
        assertNotNull(screen.root.find("Filmes em alta"))
    }

    @Test
    fun creatingAProfileAddsItAndSwitchesToIt() {
        prefs.createProfile("Ana", 0)
        prefs.toggleFavorite("default-fav")
        val screen = start()
        screen.act("click Adicionar perfil")
        screen.act("type Nome do perfil = Caio")
        screen.act("click Avatar 3")
        screen.act("click Criar perfil")
        val caio = prefs.profiles().single { it.name == "Caio" }
        assertEquals(2, caio.avatarIndex)
        assertNotNull(screen.root.find("Filmes em alta"))
        assertEquals(emptySet<String>(), prefs.favorites())
        prefs.toggleFavorite("caio-fav")
        prefs.setActiveProfile("default")
        assertEquals(setOf("default-fav"), prefs.favorites())
    }
}
