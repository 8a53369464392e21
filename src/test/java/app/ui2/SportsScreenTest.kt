/*
 * Tests the sports section through the app, with a SportsData server registered under the engine's
 * base URL property at construction. The default time zone is moved so that the server's matches
 * fall on the local today. That zone is restored after each test, together with the sports
 * favorites and hand-linked channels, which would otherwise carry over. Each test opens Esportes
 * from home, may click further, and then checks the tree for league cards, standings, match
 * centers, played channels and schedule views.
 */
package app.ui2

import com.cyratra.tv.AppHarness
import com.cyratra.tv.AppStart
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.sports.SportsEngine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.SportsData
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone

/** Esportes through MainActivity, against the panel and the sports data stand-ins. */
@RunWith(RobolectricTestRunner::class)
class SportsScreenTest : AppHarness() {
    /**
     * Captured before init changes the default zone, since property initializers and init blocks
     * run in declaration order.
     */
    private val zone = TimeZone.getDefault()

    init {
        // The data's matches start from 200 minutes before the server to 300 after it: in a zone
        // where it is about midday they all fall on today, whatever the hour the tests run.
        val offset = (12 - ZonedDateTime.now(ZoneOffset.UTC).hour).let { if (it < -12) it + 24 else it }
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset)))
        serve(SportsData().start(), SportsEngine.BASE_URL_PROPERTY)
    }

    @After
    fun stop() {
        TimeZone.setDefault(zone)
        // These collections live on the AstraEnginePrefs object and outlast the test, so they are
        // emptied here.
        AstraEnginePrefs.sportsManualChannelMap.clear()
        AstraEnginePrefs.sportsFavoriteTeams.clear()
    }

    private fun open(vararg steps: String): AppStart.Screen {
        val screen = home()
        for (step in listOf("click Esportes") + steps) {
            // A step's result is not asserted here, so a missing target is caught only by the
            // later checks.
            screen.step(step)
            screen.settle()
        }
        return screen
    }

    @Test
    fun withLiveScoresOffAtivarAgoraTurnsThemOn() {
        // Turned off before opening, so Esportes shows the disabled notice instead of the leagues.
        AstraEnginePrefs.setSportsLiveEnabled(RuntimeEnvironment.getApplication(), false)
        val screen = open()
        assertNotNull(screen.root.find("Placares esportivos estão desligados"))
        assertNull(screen.root.find("Brasileirão Série A"))
        screen.step("click Ativar agora")
        screen.settle()
        assertTrue(AstraEnginePrefs.sportsLiveEnabled)
        assertNotNull(screen.root.find("Brasileirão Série A"))
    }

    @Test
    fun aLeaguePlayedAsATableShowsItsStandingsAndACupOffersNone() {
        // Clicks the table button on the card of the league with three events today.
        val screen = open("click Ver Tabela • 3 hoje")
        assertNotNull(screen.root.find("Tabela · Brasileirão Série A"))
        assertNotNull(screen.root.find("SG"))
        screen.step("click Fechar")
        screen.settle()
        // The Libertadores is a cup: its card and its match's center offer no table.
        assertNotNull(screen.root.find("1 evento(s) hoje"))
        assertNull(screen.root.find("Ver Tabela • 1 hoje"))
    }

    @Test
    fun theMatchCenterListsTheChannelsShowingTheMatchAndPlaysOne() {
        val screen = open("click Internacional")
        assertNotNull(screen.root.find("Match Center · Brasileirão Série A"))
        // Exactly one channel in the list matches this match.
        assertNotNull(screen.root.find("Canais compatíveis na sua lista (1):"))
        assertNotNull(screen.root.find("Ver Tabela da Liga"))
        screen.step("click Arena Sports")
        screen.settle()
        // Both the match center and the section's list are gone, leaving the chosen channel on
        // screen.
        assertNull(screen.root.find("Match Center · Brasileirão Série A"))
        assertNull(screen.root.find("Competições"))
        assertNotNull(screen.root.find("Arena Sports"))
    }

    @Test
    fun favouritingATeamInItsMatchCenterStarsItsEvents() {
        val screen = open("click Grêmio")
        assertTrue(screen.root.walk().none { it.text == "Favorito" })
        screen.step("click Favoritar")
        screen.settle()
        assertTrue(AstraEnginePrefs.sportsFavoriteTeams.isNotEmpty())
        assertTrue(screen.root.walk().any { it.text == "Favorito" })
        screen.step("click Fechar")
        screen.settle()
        // Back on the list, the starred icon marks the favourite team's events.
        assertTrue(screen.root.walk().any { it.text == "Filled.Star" })
    }

    @Test
    fun assistirAoVivoPlaysTheChannelShowingTheLiveMatch() {
        val screen = open("click Assistir ao Vivo")
        assertNull(screen.root.find("Competições"))
        assertNotNull(screen.root.find("Esporte Total"))
        // The mini-scoreboard is off by default.
        assertNull(screen.root.find("FLA 2 × 1 PAL"))
    }

    @Test
    fun theMiniScoreboardShowsTheMatchOverLiveTvWhenOn() {
        // Turns the mini-scoreboard on while keeping the current corner.
        AstraEnginePrefs.setSportsMiniScore(RuntimeEnvironment.getApplication(), true, AstraEnginePrefs.sportsMiniCorner)
        val screen = open("click Assistir ao Vivo")
        assertNotNull(screen.root.find("FLA 2 × 1 PAL"))
    }

    @Test
    fun todaysEventsShowByLeagueAndAChannelLinkedByHandPlaysTheMatch() {
        val screen = open()
        for (text in listOf("Brasileirão Série A", "Libertadores", "AO VIVO • 2º tempo", "ENCERRADO", "Grêmio")) {
            assertNotNull(text, screen.root.find(text))
        }
        // Corinthians x Grêmio has no channel: its card opens the match center, where one is linked
        // and played; back to Esportes, the card then plays it.
        for (step in listOf("click Grêmio", "click Escolher / Corrigir Canal", "click Flamengo TV")) {
            screen.step(step)
            screen.settle()
        }
        // Picking the channel closes the chooser and plays it.
        assertNull(screen.root.find("Escolher canal"))
        assertNotNull(screen.root.find("Flamengo TV"))
        // Two backs leave the player and then the match center; clicking the card again then shows
        // the linked channel in place of the league list.
        for (step in listOf("back", "back", "click Grêmio")) {
            screen.step(step)
            screen.settle()
        }
        assertNotNull(screen.root.find("Flamengo TV"))
        assertNull(screen.root.find("Brasileirão Série A"))
    }

    @Test
    fun theHubsTeamsTabStarsATeamAndItsChannelsTabPlaysASportsChannel() {
        val screen = open("click Times", "click Palmeiras")
        // Clicking a team on the Times tab stars it, leaving exactly one favourite, since stop
        // empties them between tests.
        assertEquals(1, AstraEnginePrefs.sportsFavoriteTeams.size)
        assertTrue(screen.root.walk().any { it.text == "Filled.Star" })
        assertNull(screen.root.find("Competições"))
        for (step in listOf("click Canais", "click Arena Sports")) {
            screen.step(step)
            screen.settle()
        }
        assertNull(screen.root.find("Onde assistir"))
        assertNotNull(screen.root.find("Arena Sports"))
    }

    @Test
    fun hojesRowsShowTodayAndTheNextDaysAndCalendarioOpensTheSchedule() {
        val screen = open()
        // The next days' rows can appear after the first render, so the test waits for the Amanhã
        // row.
        waitFor { screen.root.find("Amanhã (") != null }
        for (text in listOf("Futebol · ", "Ao vivo agora (", "Hoje (", "Competições")) assertNotNull(text, screen.root.find(text))
        screen.step("click Calendário")
        screen.settle()
        // The schedule tab: its query and day chips, none of Hoje's rows.
        assertNull(screen.root.find("Calendário"))
        assertNull(screen.root.find("Competições"))
        assertNotNull(screen.root.find("Buscar time ou liga"))
    }

    @Test
    fun aLeagueWithoutATableOpensTheScheduleFromItsCard() {
        // The cup's card has no table, so it opens the schedule tab instead.
        val screen = open("click 1 evento(s) hoje")
        assertNull(screen.root.find("Tabela · Libertadores"))
        assertNull(screen.root.find("Competições"))
        assertNotNull(screen.root.find("Buscar time ou liga"))
    }
}
