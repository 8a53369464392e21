/*
 * Calls onStandings with the league's path and name, but only when SportsEngine reports that
 * standings exist for that path. Otherwise the call does nothing and returns Unit.
 */
package app.ui2;

import com.cyratra.tv.sports.SportsEngine;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StandingsLeagueAction implements Function0 {
    public final SportsEngine.SportLeague league;
    public final Function2 onStandings;

    public StandingsLeagueAction(SportsEngine.SportLeague league, Function2 onStandings) {
        this.league = league;
        this.onStandings = onStandings;
    }

    @Override
    public final Object invoke() {
        SportsEngine engine = SportsEngine.INSTANCE;
        // Leagues without standings are skipped without any feedback, so the callback never
        // receives a path the engine reported no standings for.
        if (engine.hasStandings(league.getPath())) {
            String path = league.getPath();
            String name = league.getName();
            onStandings.invoke(path, name);
        }
        return Unit.INSTANCE;
    }
}
