/*
 * Keeps a sport event, its category list and six callbacks so the event details dialog can be
 * rebuilt from a content lambda.
 */
package app.ui2;

import com.cyratra.tv.sports.SportsEngine;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import kotlin.Unit;

/**
 * Calls EventDetailsDialog again with the captured arguments in constructor order and bit 0 of changed
 * set. The incoming int is read but unused.
 */
public final class SportsListContent implements Function2 {
    public final SportsEngine.SportEvent event;
    public final List categories;
    /**
     * The only one-argument callback here; the other five are zero-argument actions.
     */
    public final Function1 onChannel;
    /**
     * onLeague through sixthAction are stored as Function0 and cast to o6.a_2 at the call. An
     * object not of that type throws ClassCastException only when invoke runs, not at
     * construction.
     */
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
        // The eight captured values reach EventDetailsDialog in field order: the event, the
        // categories, onChannel and then the five actions.
        SportsComponents.EventDetailsDialog(this.event, this.categories, this.onChannel, (o6.a_2) this.onLeague, (o6.a_2) this.onDay, (o6.a_2) this.onTeam, (o6.a_2) this.fifthAction, (o6.a_2) this.sixthAction);
        return Unit.INSTANCE;
    }
}
