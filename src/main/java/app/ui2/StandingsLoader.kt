/*
 * Supplies a produceState producer for a single fixed league id.
 */
package app.ui2

import androidx.compose.runtime.ProduceStateScope
import com.cyratra.tv.sports.SportsEngine

/** Loads the league standings into the produced state. */
class StandingsLoader(
    private val leagueId: String,
) : suspend (ProduceStateScope<List<SportsEngine.StandingRow>>) -> Unit {
    override suspend fun invoke(standingsState: ProduceStateScope<List<SportsEngine.StandingRow>>) {
        // Nothing here catches an exception from the fetch, so it propagates out of the producer.
        standingsState.value = SportsEngine.fetchStandings(leagueId)
    }
}
