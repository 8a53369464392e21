/*
 * Flips a team's favorite status in the stored engine preferences when run, using the home team
 * for kind 0 and the away team for any other kind. The team name goes through
 * SportsEngine.normalize first, so the preference key is the normalized name, and two spellings
 * that normalize alike reach the same entry.
 */
package app.ui2;

import android.content.Context;

import com.cyratra.tv.data.AstraEnginePrefs;
import com.cyratra.tv.sports.SportsEngine;

/**
 * Toggles the home (kind 0) or away team of an event as a favorite.
 */
public final class FavoriteTeamAction implements o6.a_2 {

    /**
     * 0 selects the home team; any other value selects the away team.
     */
    public final int kind;
    public final SportsEngine.SportEvent event;
    public final Context context;

    /**
     * Constructor for the favorite team toggle action.
     */
    public FavoriteTeamAction(SportsEngine.SportEvent event, Context context, int kind) {
        this.kind = kind;
        this.event = event;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                SportsEngine.SportEvent event = this.event;
                // Solo events are skipped, so nothing is written and invoke still returns Unit.
                if (!event.getSolo()) {
                    AstraEnginePrefs prefs = AstraEnginePrefs.INSTANCE;
                    Context context2 = this.context;
                    SportsEngine engine = SportsEngine.INSTANCE;
                    String homeName = event.getHome().getName();
                    prefs.toggleFavoriteTeam(context2, engine.normalize(homeName));
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                SportsEngine.SportEvent event2 = this.event;
                // Same solo check as the home branch; only the team that is read differs.
                if (!event2.getSolo()) {
                    AstraEnginePrefs prefs2 = AstraEnginePrefs.INSTANCE;
                    Context context3 = this.context;
                    SportsEngine engine2 = SportsEngine.INSTANCE;
                    String awayName = event2.getAway().getName();
                    prefs2.toggleFavoriteTeam(context3, engine2.normalize(awayName));
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
