/*
 * Walks movies and series through MainActivity from the harness's saved source, covering category
 * grids, details pages, playback, resume prompts, episode autoplay, favourites and platform tiles.
 * Each test reaches home and plays steps on AppStart.Screen, settling after each one. It then
 * checks the single LazyVerticalGrid or the node tree for titles, and counts the panel's requests
 * on a stream path to tell which item played and how often. playFirstEpisodeToItsEnd is the shared
 * start of both autoplay tests.
 */
package com.cyratra.tv

import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.data.MediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Movies and series through MainActivity, with a source already saved and one profile. */
@RunWith(RobolectricTestRunner::class)
class MoviesSeriesTest : AppHarness() {
    @Test
    fun aMovieCategoryListsItsMoviesAndACardLeavesTheGrid() {
        val screen = home()
        screen.step("click Filmes")
        screen.settle()
        screen.step("click Ação")
        screen.settle()
        // single() also requires exactly one grid on screen, so a second grid fails the test here.
        val grid = screen.root.findAll("LazyVerticalGrid").single()
        assertNotNull(grid.find("Resgate no Porto"))
        assertNull(grid.find("Risos de Domingo"))
        screen.step("click Resgate no Porto")
        screen.settle()
        // Opening a card replaces the grid, so no LazyVerticalGrid remains in the tree.
        assertTrue(screen.root.findAll("LazyVerticalGrid").isEmpty())
    }

    @Test
    fun theSeriesPageListsTheChosenSeriesCategory() {
        val screen = home()
        screen.step("click Séries")
        screen.settle()
        screen.step("click Drama")
        screen.settle()
        val grid = screen.root.findAll("LazyVerticalGrid").single()
        assertNotNull(grid.find("Vale das Sombras"))
        assertNull(grid.find("Resgate no Porto"))
    }

    @Test
    fun aSeriesShowsItsSeasonsAnEpisodePlaysAndContinuarResumesIt() {
        val screen = home()
        // The series info comes from the panel: its seasons may show after the screen first settles.
        val shows = { text: String -> repeat(100) { if (screen.root.find(text) == null) screen.step("wait 200") }; screen.root.find(text) }
        // Each step's target is awaited first through shows, which waits 200 ms up to 100 times
        // (about 20 s), since these pages fill in from the panel.
        for (step in listOf("click Séries", "click Todos", "click Vale das Sombras", "click Temporada 2")) {
            shows(step.removePrefix("click "))
            screen.step(step)
            screen.settle()
        }
        assertNotNull(shows("Episódio 1 • Inverno"))
        assertNull(screen.root.find("Episódio 1 • O Retorno"))
        screen.step("click Episódio 1 • Inverno")
        screen.settle()
        // One request on the path the clicked episode streams from shows that it started, and only
        // once.
        assertEquals(1, panel.requests("/series/demo/s3cret/3021.mkv"))
        // Back on the details, Continuar asks, and the prompt's Continuar plays that episode again,
        // not the series' first.
        for (step in listOf("back", "click Continuar", "key DPAD_CENTER")) {
            screen.step(step)
            screen.settle()
        }
        assertTrue(screen.root.findAll("ContentFrame").isNotEmpty())
        assertEquals(0, panel.requests("/series/demo/s3cret/3011.mp4"))
    }

    @Test
    fun aMovieShowsThePanelsPlotPlaysAndContinuarResumesWhereItStopped() {
        val screen = home()
        for (step in listOf("click Filmes", "click Ação", "click Resgate no Porto")) {
            screen.step(step)
            screen.settle()
        }
        // The plot comes from the panel's VOD info only.
        assertNotNull(screen.root.find("Uma equipe de resgate enfrenta uma tempestade no porto."))
        screen.step("click Assistir")
        screen.settle()
        assertEquals(1, panel.requests("/movie/demo/s3cret/201.mkv"))
        // Three seconds pass on the main looper's clock, so the player has moved on from its start
        // before its position is read.
        screen.step("wait 3000")
        val stoppedAt = player()!!.currentPosition
        for (step in listOf("back", "click Continuar", "key DPAD_CENTER")) {
            screen.step(step)
            screen.settle()
        }
        // A second request on the same path shows that Continuar opened this movie's stream again.
        assertEquals(2, panel.requests("/movie/demo/s3cret/201.mkv"))
        // One second of slack is allowed: with stoppedAt at 3200 ms, any resumed position from
        // 2200 ms up passes.
        assertTrue(player()!!.currentPosition >= stoppedAt - 1000)
    }

    @Test
    fun backFromAMoviesDetailsReturnsToItsCategoryThenToTheSectionBefore() {
        val screen = home()
        for (step in listOf("click Filmes", "click Ação", "click Resgate no Porto", "back")) {
            screen.step(step)
            screen.settle()
        }
        // The first back lands on Ação's grid again; the second leaves the category for the
        // section shown before it, which offers Mais informações.
        assertNotNull(screen.root.findAll("LazyVerticalGrid").single().find("Resgate no Porto"))
        screen.step("back")
        screen.settle()
        assertNotNull(screen.root.find("Mais informações"))
    }

    /** Plays the series' first episode and seeks to half a second before its end. */
    private fun playFirstEpisodeToItsEnd(): AppStart.Screen {
        val screen = home()
        for (step in listOf("click Séries", "click Todos", "click Vale das Sombras", "click Episódio 1 • O Retorno")) {
            screen.step(step)
            screen.settle()
        }
        val player = player()!!
        // Half a second before the end, so the waits below reach the episode's end. This relies on
        // the duration being known once the screen has settled.
        player.seekTo(player.duration - 500)
        return screen
    }

    @Test
    fun anEpisodesEndOffersTheNextCountingDownAndStartsIt() {
        val screen = playFirstEpisodeToItsEnd()
        // Two seconds covers the half second left, so the offer shows while the next episode has
        // not been requested yet.
        screen.step("wait 2000")
        assertNotNull(screen.root.find("Próximo episódio"))
        assertNotNull(screen.root.find("T1:E2 • A Carta"))
        assertEquals(0, panel.requests("/series/demo/s3cret/3012.mp4"))
        // A further ten seconds outlasts the offer's countdown, after which the offer is gone and
        // the next episode has been requested once.
        screen.step("wait 10000")
        screen.settle()
        assertNull(screen.root.find("Próximo episódio"))
        assertEquals(1, panel.requests("/series/demo/s3cret/3012.mp4"))
    }

    @Test
    fun withNextEpisodeAutoplayOffAnEpisodesEndNeitherOffersNorStartsTheNext() {
        val context = RuntimeEnvironment.getApplication()
        // The app-wide preference is changed before the episode plays and restored in finally, so
        // a failed assertion does not leave autoplay off for later tests.
        AstraEnginePrefs.setAutoNextEpisode(context, false)
        try {
            val screen = playFirstEpisodeToItsEnd()
            // This runs past the end, for longer than the wait after which the other test already
            // sees the offer.
            screen.step("wait 3000")
            assertNull(screen.root.find("Próximo episódio"))
            assertEquals(0, panel.requests("/series/demo/s3cret/3012.mp4"))
        } finally {
            AstraEnginePrefs.setAutoNextEpisode(context, true)
        }
    }

    @Test
    fun aRelatedTitleOpensWithTheVodInfoOfItsOwn() {
        val screen = home()
        for (step in listOf("click Filmes", "click Ação", "click Resgate no Porto", "click Risos de Domingo")) {
            screen.step(step)
            screen.settle()
        }
        // The details effect runs again for the title opened: the plot is the panel's for it.
        assertNotNull(screen.root.find("Uma família e um almoço que sai do controle."))
        // The first movie's plot must be gone too, proving the page no longer shows the earlier
        // title's info.
        assertNull(screen.root.find("Uma equipe de resgate enfrenta uma tempestade no porto."))
    }

    @Test
    fun aLongPressOnAGridCardMakesItsTitleAFavouriteListedUnderFavoritos() {
        val screen = home()
        // The kind-qualified click picks a Text node showing Favoritos, rather than the first node
        // of any kind that shows it.
        for (step in listOf("click Filmes", "click Text \"Favoritos\"")) {
            screen.step(step)
            screen.settle()
        }
        assertNull(screen.root.findAll("LazyVerticalGrid").single().find("Resgate no Porto"))
        // hold runs the card's long-click handler, or else a 600 ms press, before Favoritos is
        // opened again to list the new favourite.
        for (step in listOf("click Ação", "hold Resgate no Porto", "click Text \"Favoritos\"")) {
            screen.step(step)
            screen.settle()
        }
        assertNotNull(screen.root.findAll("LazyVerticalGrid").single().find("Resgate no Porto"))
    }

    @Test
    fun aPlatformTileOpensTheFirstCategoryNamingItsAliasAndOneNamedByNoneDoesNothing() {
        val screen = home()
        // The group is created in the preferences with one movie key before the tiles are used, so
        // a platform tile's alias can match its name.
        val group = repository.preferences.createGroup("Meu Netflix", MediaType.MOVIE)
        repository.preferences.toggleInGroup(group.id, "movie:202")
        for (step in listOf("click Filmes", "click Ação", "click Apple TV+")) {
            screen.step(step)
            screen.settle()
        }
        val grid = { screen.root.findAll("LazyVerticalGrid").single() }
        // No category names an Apple TV+ alias: Ação stays open.
        assertNotNull(grid().find("Resgate no Porto"))
        screen.step("click NETFLIX")
        screen.settle()
        // The group comes before the panel's (empty) Netflix category in the menu's order.
        assertNotNull(grid().find("Risos de Domingo"))
        assertNull(grid().find("Resgate no Porto"))
    }
}
