package com.cyratra.tv

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The resume prompt's remote keys (app.ui.KeyEventHandler kind 0) through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class ResumePromptKeysTest : AppHarness() {
    private fun AppStart.Screen.run(vararg steps: String) = steps.forEach { assertTrue(it, step(it)); settle() }

    @Test
    fun downThenOkGoesBackAndRightThenOkStartsTheMovieAgain() {
        val screen = home()
        screen.run("click Filmes", "click Ação", "click Resgate no Porto", "click Assistir", "wait 3000")
        val stoppedAt = player()!!.currentPosition
        assertTrue(stoppedAt >= 2000)
        // Down moves to Voltar below the two buttons; OK there closes the prompt, nothing plays.
        screen.run("back", "click Continuar")
        assertNotNull(screen.root.dump(), screen.root.find("Recomeçar"))
        screen.run("key DPAD_DOWN", "key DPAD_CENTER")
        assertNull(screen.root.dump(), screen.root.find("Recomeçar"))
        assertEquals(1, panel.requests("/movie/demo/s3cret/201.mkv"))
        // Right moves from Continuar to Recomeçar; OK there plays the movie from its start.
        screen.run("click Continuar", "key DPAD_RIGHT", "key DPAD_CENTER")
        assertEquals(2, panel.requests("/movie/demo/s3cret/201.mkv"))
        assertTrue("${player()!!.currentPosition} of $stoppedAt", player()!!.currentPosition < stoppedAt - 1000)
    }
}
