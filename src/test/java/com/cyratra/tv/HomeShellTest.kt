/*
 * Drives the home shell through MainActivity, starting from the harness's saved panel source and
 * active profile. Each test calls home() to get past the profile choice, then plays steps on
 * AppStart.Screen, settling after each one. It then checks what the node tree shows, what the
 * repository's preferences hold, or how many requests the panel received.
 */
package com.cyratra.tv

import com.cyratra.tv.data.MediaType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home shell through MainActivity, with a source already saved and one profile. */
@RunWith(RobolectricTestRunner::class)
class HomeShellTest : AppHarness() {
    @Test
    fun theSavedSourceLoadsAndHomeShowsItsRows() {
        val screen = home()
        for (text in listOf("Início", "Ao Vivo", "Esportes", "Filmes", "Séries", "Rádios", "Filmes em alta", "Séries em alta")) {
            assertNotNull(text, screen.root.find(text))
        }
    }

    @Test
    fun theMoviePlayedFromTheHeroReopensAfterARestart() {
        // Auto-resume is switched on before launch, so after the restart the profile pick leads to
        // the last played movie's player instead of home's rows.
        repository.preferences.setAutoResumeLastPlayed(true)
        val screen = home()
        screen.step("click Assistir")
        screen.settle()
        assertEquals(MediaType.MOVIE, repository.preferences.lastPlayedMedia()?.type)
        // The restart builds a new MainActivity while the saved preferences stay, so the last
        // played movie recorded above is still there to resume.
        screen.step("restart")
        screen.settle()
        screen.step("click Ana")
        screen.settle()
        assertNull(screen.root.find("Filmes em alta"))
        assertTrue(screen.root.findAll("ContentFrame").isNotEmpty())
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
        // The catalog is loaded straight from the repository to learn the first movie's name,
        // which home must then show.
        val movie = runBlocking { repository.loadCatalog() }.catalog!!.movies.first().name
        val screen = home()
        assertNotNull(screen.root.find(movie))
        // The panel now fails: the reload asks it again and is left with no catalog to show.
        panel.failPath("/player_api.php")
        // The count is read after failPath and before the reload, so a larger count afterwards
        // proves the reload asked the panel again.
        val asked = panel.requests("/player_api.php")
        screen.step("click Recarregar")
        screen.settle()
        assertTrue(panel.requests("/player_api.php") > asked)
        assertNull(screen.root.find(movie))
    }

    @Test
    fun searchListsMatchesOnceTheQueryHasTwoCharacters() {
        val screen = home()
        screen.step("click Buscar")
        screen.settle()
        val shown = { name: String -> screen.root.walk().count { it.text == name } }
        // Counted before typing, since the title may already show in a home row; a match then adds
        // exactly one more node.
        val onHome = shown("Risos de Domingo")
        screen.step("type Filmes, séries ou canais… = R")
        screen.settle()
        assertEquals(onHome, shown("Risos de Domingo"))
        // The step only types R, so the second character goes through that text field's own
        // onValueChange handler.
        screen.root.walk().first { it.text == "R" && it.onValueChange != null }.onValueChange!!("Ri")
        screen.settle()
        assertEquals(onHome + 1, shown("Risos de Domingo"))
    }
}
