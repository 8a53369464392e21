/*
 * Drives the app from home() through the harness's step strings (click, hold, type, key, wait,
 * back) and checks the dumped view tree after each settle. Each test starts with a source and a
 * profile already set. The tests cover the search popup and its type chips, the detail sheet's
 * favourite and group actions, the history list and its clearing in Ajustes, and the adult PIN
 * gate. Assertions read node text and kind, and also the repository's preferences for what was
 * played last.
 */
package com.cyratra.tv

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Search, favourites, history and custom groups through MainActivity, with a source and a profile. */
@RunWith(RobolectricTestRunner::class)
class SearchFavouritesTest : AppHarness() {
    /**
     * The Boolean that step returns is dropped, so a step that fails shows up only in the
     * assertions after it; settle() runs after every step.
     */
    private fun steps(screen: AppStart.Screen, vararg steps: String) = steps.forEach { screen.step(it); screen.settle() }

    @Test
    fun theChannelsChipKeepsTheChannelsAndAResultOpensItsPlayer() {
        val screen = home()
        steps(screen, "click Buscar")
        // Counts every node reading Esporte Total in the whole tree, so home rows left behind the
        // popup count too; behind keeps that baseline and results subtracts it.
        val shown = { screen.root.walk().count { it.text == "Esporte Total" } }
        val behind = shown()
        steps(screen, "type Filmes, séries ou canais… = esporte", "wait 400")
        val results = { shown() - behind }
        assertEquals(1, results())
        // Down to the chips, right to Filmes (no such movie), then on to Canais.
        steps(screen, "key DPAD_DOWN", "key DPAD_RIGHT")
        assertEquals(0, results())
        steps(screen, "key DPAD_RIGHT", "key DPAD_RIGHT")
        assertEquals(1, results())
        // Down from Canais reaches the one result and OK opens it; a ContentFrame node is taken as
        // the sign that the player is up.
        steps(screen, "key DPAD_DOWN", "key DPAD_CENTER", "wait 300")
        assertTrue(screen.root.findAll("ContentFrame").isNotEmpty())
        // A live channel's player (its banner hides after 4.5 s): the channel is kept as played last.
        assertEquals(com.cyratra.tv.data.MediaType.LIVE, repository.preferences.lastPlayedMedia()?.type)
    }

    @Test
    fun backClosesTheSearchPopup() {
        val screen = home()
        steps(screen, "click Buscar", "type Filmes, séries ou canais… = porto", "wait 400")
        val field = { screen.root.walk().any { it.kind == "TextField" } }
        assertTrue(field())
        steps(screen, "back")
        assertTrue(!field())
    }

    /** The cards of the Favoritos or Histórico screen, read off the page under the top bar. */
    private fun listed(screen: AppStart.Screen, title: String, name: String): Boolean {
        // Takes the first Column that has the title as a child's or grandchild's text and searches
        // only that column, so the same name elsewhere on screen is not counted; first throws if
        // no such column exists.
        val page = screen.root.walk().first { it.kind == "Column" && it.children.any { c -> c.text == title || c.children.any { g -> g.text == title } } }
        return page.walk().any { it.text == name }
    }

    @Test
    fun theSheetsHeartAddsAndRemovesAFavouriteOfTheProfile() {
        val screen = home()
        // Holding a card opens its sheet; the heart label flips from ♡ Adicionar to ♥ Remover once
        // the movie is a favourite, and the second round clicks that second label.
        steps(screen, "hold Resgate no Porto", "click ♡ Adicionar aos favoritos", "click Fechar", "click Favoritos")
        assertTrue(listed(screen, "Favoritos", "Resgate no Porto"))
        steps(screen, "click Início", "hold Resgate no Porto", "click ♥ Remover dos favoritos", "click Fechar", "click Favoritos")
        assertTrue(!listed(screen, "Favoritos", "Resgate no Porto"))
    }

    @Test
    fun aPlayedChannelIsInTheHistoryUntilItIsCleared() {
        val screen = home()
        steps(screen, "click Histórico")
        assertNotNull(screen.root.find("Seu histórico está vazio."))
        // Same path as the channels-chip test: search, three rights to Canais, open the channel,
        // then back out so Histórico can be clicked.
        steps(screen, "click Buscar", "type Filmes, séries ou canais… = esporte", "wait 400", "key DPAD_DOWN", "key DPAD_RIGHT", "key DPAD_RIGHT", "key DPAD_RIGHT", "key DPAD_DOWN", "key DPAD_CENTER", "wait 300", "back", "click Histórico")
        assertTrue(listed(screen, "Histórico", "Esporte Total"))
        steps(screen, "click Ajustes", "click Geral", "click Limpar Histórico", "click Histórico")
        assertNotNull(screen.root.find("Seu histórico está vazio."))
    }

    @Test
    fun aGroupMadeFromTheSheetHoldsTheMovieAsACategoryOfFilmes() {
        val screen = home()
        // The group is named in the sheet's dialog, gets the held movie, and then appears as a
        // category under Filmes.
        steps(screen, "hold Resgate no Porto", "click ＋ Criar grupo", "type Criar novo grupo = Ação boa", "click Criar e adicionar", "click Fechar",
            "click Filmes", "click Ação boa")
        val grid = screen.root.findAll("LazyVerticalGrid").single()
        assertEquals(listOf("Resgate no Porto"), grid.walk().filter { it.kind == "Text" }.map { it.text }.toList())
    }

    @Test
    fun theAdultCategoryOpensOnlyWithThePinSetInAjustes() {
        val screen = home()
        val pin = { digits: String -> digits.forEach { steps(screen, "click $it") } }
        // Hidden by default: Filmes offers no adult category.
        steps(screen, "click Filmes")
        assertNull(screen.root.find("Adultos +18"))
        steps(screen, "click Ajustes", "click Controle parental", "click PIN do conteúdo adulto")
        // The same four digits go in twice in the Ajustes dialog.
        pin("1234"); pin("1234")
        // Shown, its title asks for the PIN too (× gives up), and so does the category.
        steps(screen, "click Ocultar conteúdos adultos em todo o aplicativo", "click Filmes", "click Noite Proibida")
        assertNotNull(screen.root.find("Conteúdo protegido"))
        steps(screen, "click ×", "click Adultos +18")
        // A wrong PIN keeps the gate up and shows PIN incorreto; the right one opens the category,
        // which lists Noite Proibida but not the ordinary movie.
        pin("5555")
        assertNotNull(screen.root.find("PIN incorreto"))
        pin("1234")
        assertNull(screen.root.find("Conteúdo protegido"))
        assertTrue(screen.root.walk().any { it.text == "Noite Proibida" })
        assertTrue(screen.root.walk().none { it.text == "Resgate no Porto" })
    }
}
