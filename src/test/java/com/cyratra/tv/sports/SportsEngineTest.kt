/*
 * Plain JUnit tests of SportsEngine: name normalisation into team keys, the order of channels
 * matched to an event, and standings and day fetches from a SportsData server whose base URL is
 * passed through a system property. Engine settings live in global AstraEnginePrefs collections
 * and in that property. clear() therefore resets the manual channel map and the property after
 * each test, and the day test empties its disabled leagues itself.
 */
package com.cyratra.tv.sports

import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.data.MediaItemData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubserver.SportsData

/** The engine's rules: team keys, matching an event to channels, and a day read from the service. */
class SportsEngineTest {

    private val team = { name: String -> SportsEngine.SportTeam(name, name, "", null, null, false) }
    private fun event(home: String, away: String, broadcasts: List<String> = emptyList()) = SportsEngine.SportEvent(
        "soccer/bra.1:x", "soccer", "soccer/bra.1", "Brasileirão Série A", team(home), team(away), false,
        "$home x $away", "in", "", null, broadcasts, 0L, emptyList(),
    )
    private fun channel(id: String, name: String) = MediaItemData(id = id, name = name)

    @After
    fun clear() {
        AstraEnginePrefs.sportsManualChannelMap.clear()
        System.clearProperty(SportsEngine.BASE_URL_PROPERTY)
    }

    @Test
    fun aTeamsFullAndShortNamesGiveOneKey() {
        assertEquals(SportsEngine.normalize("Flamengo"), SportsEngine.normalize("Clube de Regatas do Flamengo"))
        assertEquals("sao paulo", SportsEngine.normalize("São Paulo FC"))
    }

    @Test
    fun channelsComeLinkedFirstThenBroadcasterThenTeamByWholeWords() {
        val channels = listOf(
            channel("1", "Flamengo TV"), channel("2", "Esporte Total HD"), channel("3", "Interativa"), channel("4", "Filmes 24h"),
        )
        val match = event("Flamengo", "Inter", listOf("Esporte Total"))
        // Channel 2 matches the broadcaster and 1 contains the whole word Flamengo. Interativa
        // holds "Inter" only inside a word, and Filmes 24h matches nothing, so both are left out.
        assertEquals(listOf("2", "1"), SportsEngine.matchChannelsForEvent(match, channels, emptyList()).map { it.id })
        AstraEnginePrefs.sportsManualChannelMap[match.key] = "4"
        // A manual link stored under the event's key puts channel 4 ahead of the automatic
        // matches, which keep their order.
        assertEquals(listOf("4", "2", "1"), SportsEngine.matchChannelsForEvent(match, channels, emptyList()).map { it.id })
    }

    @Test
    fun aLeagueTableListsItsTeamsByRank() = runBlocking {
        val sports = SportsData().start()
        try {
            System.setProperty(SportsEngine.BASE_URL_PROPERTY, sports.baseUrl)
            val table = SportsEngine.fetchStandings("soccer/bra.1")
            assertEquals((1..6).toList(), table.map { it.rank })
            assertEquals("Palmeiras", table.first().teamName)
        } finally {
            sports.stop()
        }
    }

    @Test
    fun aDayHasItsLiveEventsFirstAndLeavesOutSwitchedOffLeagues() = runBlocking {
        val sports = SportsData().start()
        try {
            System.setProperty(SportsEngine.BASE_URL_PROPERTY, sports.baseUrl)
            AstraEnginePrefs.sportsDisabledLeagues.add("soccer/eng.1")
            val day = SportsEngine.fetchDay(0, false)
            assertTrue(day.none { it.leaguePath == "soccer/eng.1" })
            // The states show the live event first, then the two upcoming ones, then the finished
            // one.
            assertEquals(listOf("in", "pre", "pre", "post"), day.map { it.state })
            // fetchDay leaves its result where peekDay can read it back for the same day offset.
            assertEquals(day, SportsEngine.peekDay(0))
        } finally {
            AstraEnginePrefs.sportsDisabledLeagues.clear()
            sports.stop()
        }
    }
}
