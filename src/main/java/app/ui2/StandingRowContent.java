/*
 * Content for one row of an indexed standings list. It reads the row at the given index and passes
 * its rank as text, logo, team name and six statistics to SportsComponents.drawMatchRow. Bits in
 * $changed that are not yet set are filled in from the composer before it decides whether to draw
 * the row or skip it.
 */
package app.ui2;

import com.cyratra.tv.sports.SportsEngine;
import java.util.List;

public final class StandingRowContent implements o6.g_2 {

    public final List rows;

    public StandingRowContent(List rows) {
        this.rows = rows;
    }

    @Override
    public Object c(Object p1, Object p2, Object p3, Object p4) {
        a0.c_2 $this$itemsIndexed = (a0.c_2) p1;
        int index = ((Number) p2).intValue();
        y0.k_2 $composer = (y0.k_2) p3;
        int $changed = ((Number) p4).intValue();
        int $dirty$ = $changed;
        // When bits 1 and 2 of $changed are clear, 4 or 2 is added depending on composer.h; bits 4
        // and 5 are handled the same way for index, adding 32 or 16.
        if (($changed & 6) == 0) {
            $dirty$ |= ((y0.g0_2) $composer).h($this$itemsIndexed) ? 4 : 2;
        }
        if (($changed & 0x30) == 0) {
            $dirty$ |= ((y0.g0_2) $composer).f(index) ? 32 : 16;
        }
        y0.g0_2 composer = (y0.g0_2) $composer;
        // 0x93 is 147, and 146 is 147 without bit 0. For example $changed = 0 with both checks
        // false gives 2 + 16 = 18; 18 & 147 = 18, which is not 146, so the row is drawn.
        if (composer.U($dirty$ & 1, ($dirty$ & 0x93) != 146)) {
            // rows must hold SportsEngine.StandingRow objects, or the cast throws
            // ClassCastException; an index outside the list makes List.get throw.
            final SportsEngine.StandingRow row = (SportsEngine.StandingRow) this.rows.get(index);
            composer.d0(-2040386531);
            // Only the rank is turned into text; the other six numbers are passed on as ints.
            final String row2 = String.valueOf(row.getRank());
            final String teamLogo = row.getLogo();
            final String teamName = row.getTeamName();
            final int played = row.getPlayed();
            final int wins = row.getWins();
            final int draws = row.getDraws();
            final int losses = row.getLosses();
            final int diff = row.getDiff();
            final int points = row.getPoints();
            SportsComponents.drawMatchRow(row2, teamLogo, teamName, played, wins, draws, losses, diff, points, false);
            // composer.q(false) closes the group opened by composer.d0 above, so the two calls
            // must stay paired.
            composer.q(false);
            return kotlin.Unit.INSTANCE;
        } else {
            composer.X();
            return kotlin.Unit.INSTANCE;
        }
    }

}
