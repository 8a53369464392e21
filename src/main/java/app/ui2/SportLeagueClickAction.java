/*
 * Click action for a sports league: it asks SportsEngine whether standings exist for the league's
 * path. If they do, it passes the path and name to one callback; if not, it passes a fixed value
 * to the other.
 */
package app.ui2;

import com.cyratra.tv.sports.SportsEngine;

public final class SportLeagueClickAction implements o6.a_2 {
    public final SportsEngine.SportLeague league;
    public final kotlin.jvm.functions.Function2 onStandingsFound;
    public final kotlin.jvm.functions.Function1 onNoStandings;

    public SportLeagueClickAction(SportsEngine.SportLeague league, kotlin.jvm.functions.Function2 onStandingsFound, kotlin.jvm.functions.Function1 onNoStandings) {
        this.league = league;
        this.onStandingsFound = onStandingsFound;
        this.onNoStandings = onNoStandings;
    }

    @Override
    public final Object invoke() {
        SportsEngine sportsEngine = SportsEngine.INSTANCE;
        SportsEngine.SportLeague selectedLeague = league;
        // The path is read again after the check, so both callback arguments come from the same
        // league object.
        if (sportsEngine.hasStandings(selectedLeague.getPath())) {
            String path = selectedLeague.getPath();
            String name = selectedLeague.getName();
            onStandingsFound.invoke(path, name);
        } else {
            // The same boxed value of 2 is passed every time a league has no standings.
            Integer fallback = 2;
            onNoStandings.invoke(fallback);
        }
        return kotlin.Unit.INSTANCE;
    }
}
