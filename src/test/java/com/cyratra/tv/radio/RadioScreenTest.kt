/*
 * Drives the Rádios page from home() against a RadioDirectory server and asserts on the screen's
 * visible text. It covers the featured and Brazil rows in order, search and Limpar, the Mundo/Rock
 * filter, playing a station with the click counted by the server, favouriting into
 * RadioPreferences, opening the visualizer and closing it with Back, and the search hint appearing
 * only while the field is blank. Every step goes through run, so each action is checked before the
 * next assertion reads the screen.
 */
package com.cyratra.tv.radio

import com.cyratra.tv.AppHarness
import com.cyratra.tv.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.RadioDirectory

/** The Rádios page through MainActivity, against the directory stand-in. */
@RunWith(RobolectricTestRunner::class)
class RadioScreenTest : AppHarness() {
    /**
     * The started directory is kept so the test can read its click counts with clicks() after a
     * station is played.
     */
    private val directory = serve(RadioDirectory().start(), "radio.directory")

    /**
     * A step that step() reports as not done fails the test with the step text as its message;
     * settle() then runs before any assertion reads the screen.
     */
    private fun AppStart.Screen.run(step: String) {
        assertTrue(step, step(step))
        settle()
    }

    private fun AppStart.Screen.text() = root.dump()

    @Test
    fun featuredSearchFilterPlayFavouriteAndTheVisualizer() {
        val screen = home()
        screen.run("click Rádios")
        // The featured row holds the four stations the client asks for by name; Brazil's list follows.
        val page = screen.text()
        // Order is checked by positions in the dumped text: each heading must come before the
        // station listed under it.
        assertTrue(page, page.indexOf("Em destaque") < page.indexOf("Transamérica Pop"))
        assertTrue(page, page.indexOf("Rádios do Brasil") < page.indexOf("Gospel Vida FM"))
        assertNull(screen.root.find("Classic Rock Radio"))

        screen.run("type Rádios ao Vivo = Mania")
        assertNotNull(screen.root.find("Resultados para “Mania”"))
        assertNull(screen.root.find("Gospel Vida FM"))
        screen.run("click Limpar")
        screen.run("click Mundo")
        screen.run("click Rock")
        assertNotNull(screen.root.find("Classic Rock Radio"))
        assertNull(screen.root.find("Smooth Jazz Lounge"))

        // Playing shows the now-playing bar and counts the click in the directory.
        screen.run("click Classic Rock Radio")
        assertNotNull(screen.root.find("Tocando agora"))
        assertEquals(1, directory.clicks("c2e1d4b0-0010"))
        // The bar's heart (the first one) makes it a favourite, shown in its own row.
        assertNull(screen.root.find("Favoritas"))
        screen.run("click Favoritar")
        assertNotNull(screen.root.find("Favoritas"))
        assertTrue(RadioPreferences(RuntimeEnvironment.getApplication()).isFavorite("c2e1d4b0-0010"))

        screen.run("click Visualizador")
        assertNotNull(screen.root.find("AUTO ON"))
        screen.run("click Back")
        assertNull(screen.root.find("AUTO ON"))
        screen.run("click Parar")
        assertNotNull(screen.root.find("Pausado"))
    }

    @Test
    fun theSearchFieldShowsItsHintOnlyWhileBlank() {
        val screen = home()
        screen.run("click Rádios")
        assertNotNull(screen.text(), screen.root.find("Buscar estação de rádio…"))
        screen.run("type Rádios ao Vivo = Mania")
        assertNull(screen.root.find("Buscar estação de rádio…"))
        screen.run("click Limpar")
        assertNotNull(screen.root.find("Buscar estação de rádio…"))
    }
}
