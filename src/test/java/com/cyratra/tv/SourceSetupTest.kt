/*
 * Starts the app with no source and no profile so the source form comes up, and checks it against
 * the stub panel. Empty fields and a wrong password each leave the form showing a message, while
 * the right credentials close it and save the server. After connecting, each catalog action is
 * fetched once, and the M3U chip swaps the fields for a playlist URL.
 */
package com.cyratra.tv

import com.cyratra.tv.data.SourceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Setting up a source from the form, as the start command's example script does. */
@RunWith(RobolectricTestRunner::class)
class SourceSetupTest : AppHarness(source = false, profile = false) {

    @Test
    fun theFormChecksConnectsAndIsLeft() {
        val screen = launch()
        screen.step("click Conectar")
        screen.settle()
        assertNotNull(screen.root.find("Preencha servidor, usuário e senha."))
        screen.step("type Servidor = ${panel.baseUrl}")
        screen.step("type Usuário = demo")
        screen.step("type Senha = wrong")
        screen.step("click Conectar")
        screen.settle()
        assertNotNull(screen.root.find("Não foi possível conectar."))
        screen.step("type Senha = s3cret")
        screen.step("click Conectar")
        screen.settle()
        // The form is gone once no node reads Conectar, and the saved server is the panel's base
        // URL as typed.
        assertNull(screen.root.find("Conectar"))
        assertEquals(panel.baseUrl, repository.preferences.sourceConfig().server)
    }

    @Test
    fun aSourceSetUpAsksThePanelForTheCatalogOnce() {
        val screen = launch()
        screen.step("type Servidor = ${panel.baseUrl}")
        screen.step("type Usuário = demo")
        screen.step("type Senha = s3cret")
        screen.step("click Conectar")
        screen.settle()
        assertNotNull(screen.root.find("Quem está assistindo?"))
        // Each of the three catalog actions must reach the panel exactly once; the action name
        // doubles as the assertion message.
        for (action in listOf("get_live_streams", "get_vod_streams", "get_series")) {
            assertEquals(action, 1, panel.requests("/player_api.php?$action"))
        }
    }

    @Test
    fun theTypeChipsSwitchTheFormToAnM3uSource() {
        val screen = launch()
        screen.step("click M3U")
        screen.settle()
        // Picking M3U removes the Servidor field, and the playlist URL carries the credentials in
        // its query.
        assertNull(screen.root.find("Servidor"))
        screen.step("type URL M3U = ${panel.baseUrl}/get.php?username=demo&password=s3cret&type=m3u_plus&output=ts")
        screen.step("click Conectar")
        screen.settle()
        assertNull(screen.root.find("Conectar"))
        assertEquals(SourceType.M3U, repository.preferences.sourceConfig().type)
    }
}
