package com.cyratra.tv

import com.cyratra.tv.data.MediaType
import com.cyratra.tv.data.SourceConfig
import com.cyratra.tv.data.SourceType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.IptvPanel

/** The home shell through MainActivity, with a source already saved and one profile. */
@RunWith(RobolectricTestRunner::class)
class HomeShellTest {
    private val panel = IptvPanel().start()
    private val repository = (RuntimeEnvironment.getApplication() as Astra4KApplication).repository

    init {
        repository.saveSource(SourceConfig(SourceType.XTREAM, "Painel", panel.baseUrl, "demo", "s3cret", "", ""))
        repository.preferences.createProfile("Ana", 0)
    }

    @After
    fun stop() = panel.stop()

    /** Starts the app and picks the profile at the "who is watching" choice. */
    private fun home(): AppStart.Screen {
        val screen = AppStart.Screen(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        screen.settle()
        assertNull(screen.root.find("Conectar"))
        assertNotNull(screen.root.find("Quem está assistindo?"))
        screen.step("click Ana")
        screen.settle()
        return screen
    }

    @Test
    fun theSavedSourceLoadsAndHomeShowsItsRows() {
        val screen = home()
        for (text in listOf("Início", "Ao Vivo", "Esportes", "Filmes", "Séries", "Rádios", "Filmes em alta", "Séries em alta")) {
            assertNotNull(text, screen.root.find(text))
        }
    }

    @Test
    fun theLastPlayedChannelReopensWhenThatSettingIsOn() {
        val channel = runBlocking { repository.loadCatalog() }.catalog!!.live.first()
        repository.preferences.setAutoResumeLastPlayed(true)
        repository.preferences.saveLastPlayedMedia(MediaType.LIVE, channel.id, null)
        val screen = home()
        assertNull(screen.root.find("Filmes em alta"))
        assertNotNull(screen.root.find(channel.name))
    }

    @Test
    fun aSectionChangesWhatIsShownAndBackReturns() {
        val screen = home()
        screen.step("click Filmes")
        screen.settle()
        assertNull(screen.root.find("Filmes em alta"))
        assertNotNull(screen.root.find("Ação"))
        screen.step("back")
        screen.settle()
        assertNotNull(screen.root.find("Filmes em alta"))
    }

    @Test
    fun reloadFetchesTheCatalogAgain() {
        val movie = runBlocking { repository.loadCatalog() }.catalog!!.movies.first().name
        val screen = home()
        assertNotNull(screen.root.find(movie))
        // The panel now fails: a reload that asks it again is left with no catalog to show.
        panel.failPath("/player_api.php")
        screen.step("click Recarregar")
        screen.settle()
        assertNull(screen.root.find(movie))
    }

    @Test
    fun searchListsMatchesOnceTheQueryHasTwoCharacters() {
        val screen = home()
        screen.step("click Buscar")
        screen.settle()
        val shown = { name: String -> screen.root.walk().count { it.text == name } }
        val onHome = shown("Risos de Domingo")
        screen.step("type Filmes, séries ou canais… = R")
        screen.settle()
        assertEquals(onHome, shown("Risos de Domingo"))
        screen.root.walk().first { it.text == "R" && it.onValueChange != null }.onValueChange!!("Ri")
        screen.settle()
        assertEquals(onHome + 1, shown("Risos de Domingo"))
    }
}
