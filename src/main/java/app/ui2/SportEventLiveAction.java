/*
 * Chooses between two callbacks by the event's live state: when isLive() is true the event goes to
 * onLive, otherwise to onUpcoming. Exactly one callback runs per invocation, and the check is made
 * when invoke runs, not at construction.
 */
package app.ui2;

import com.cyratra.tv.sports.SportsEngine;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SportEventLiveAction implements Function0 {

    public final SportsEngine.SportEvent event;

    public final Function1 onLive;

    public final Function1 onUpcoming;

    public SportEventLiveAction(SportsEngine.SportEvent sportEvent, Function1 action1, Function1 action12) {
        this.event = sportEvent;
        this.onLive = action1;
        this.onUpcoming = action12;
    }

    @Override
    public final Object invoke() {
        SportsEngine.SportEvent sportEvent = this.event;
        (sportEvent.isLive() ? this.onLive : this.onUpcoming).invoke(sportEvent);
        return Unit.INSTANCE;
    }
}
