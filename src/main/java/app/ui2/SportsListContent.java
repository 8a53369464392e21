package app.ui2;

import com.cyratra.tv.sports.SportsEngine;

import java.util.List;

import o6.Function0;
import o6.Function1;
import o6.Function2;
import y0.Composer;
import z5.Unit;

/**
 * Calls drawEventCard again with the captured arguments in constructor order and bit 0 of changed
 * set. The incoming int is read but unused.
 */
public final class SportsListContent implements Function2 {
    public final SportsEngine.SportEvent event;
    public final List categories;
    public final Function1 onChannel;
    public final Function0 onLeague;
    public final Function0 onDay;
    public final Function0 onTeam;
    public final Function0 fifthAction;
    public final Function0 sixthAction;
    public final int changed;

    public SportsListContent(SportsEngine.SportEvent sportEvent, List categories, Function1 onChannel, Function0 onLeague, Function0 onDay, Function0 onTeam, Function0 fifthAction, Function0 sixthAction, int i) {
        this.event = sportEvent;
        this.categories = categories;
        this.onChannel = onChannel;
        this.onLeague = onLeague;
        this.onDay = onDay;
        this.onTeam = onTeam;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SportsScreen.drawEventCard(this.event, this.categories, this.onChannel, this.onLeague, this.onDay, this.onTeam, this.fifthAction, this.sixthAction, composer, y0.q_2.H(this.changed | 1));
        return Unit.INSTANCE;
    }
}
