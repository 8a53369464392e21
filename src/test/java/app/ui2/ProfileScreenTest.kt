/*
 * Checks the profile chooser shown at start, with the harness told not to pick a profile itself.
 * Tests seed profiles and favorites through the preferences and start the app. They then click and
 * type through the screen, with each step asserted and settled. The checks show that favorites
 * belong to the profile that was active when they were set.
 */
package app.ui2

import com.cyratra.tv.AppHarness
import com.cyratra.tv.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile choice ("Quem está assistindo?") as the app shows it at start, through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest : AppHarness(profile = false) {
    private val prefs = repository.preferences

    private fun start(): AppStart.Screen {
        launch()
        assertNotNull(root.dump(), root.find("Quem está assistindo?"))
        return screen
    }

    private fun AppStart.Screen.act(step: String) {
        assertTrue(step, step(step))
        // Settling after each step lets the screen update before the next step or check reads it.
        settle()
    }

    @Test
    fun choosingAProfileMakesItActive() {
        val ana = prefs.createProfile("Ana", 0)
        val bia = prefs.createProfile("Bia", 3)
        prefs.setActiveProfile(bia.id)
        // Saved while the second profile is active, after which the first is made active, so
        // seeing this favorite after the click proves that the choice switched profiles.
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
        // The third avatar button gives index 2: the label counts from one, the stored index from
        // zero.
        assertEquals(2, caio.avatarIndex)
        assertNotNull(screen.root.find("Filmes em alta"))
        assertEquals(emptySet<String>(), prefs.favorites())
        prefs.toggleFavorite("caio-fav")
        // Switching back to the default id shows only the favorite added before, so the new
        // profile's favorite stayed with it.
        prefs.setActiveProfile("default")
        assertEquals(setOf("default-fav"), prefs.favorites())
    }
}
