/*
 * Suspendable two-argument block that matches a sport event against a channel list, using whatever
 * listState holds when the block runs. invoke builds a fresh copy through create, bound to the
 * given continuation, and starts it with Unit. The body has no suspension point, so it returns the
 * match result directly.
 */
package app.ui2;

import com.cyratra.tv.sports.SportsEngine;

import java.util.List;

public final class EventChannelLoader extends f6.i_2 implements o6.e_2 {
    public final SportsEngine.SportEvent event;
    public final List channels;
    public final y0.a1_2 listState;

    public EventChannelLoader(SportsEngine.SportEvent event, List channels, y0.a1_2 listState,
            d6.c_2 continuation) {
        super(2, continuation);
        this.event = event;
        this.channels = channels;
        this.listState = listState;
    }

    @Override
    public final d6.c_2 create(Object obj, d6.c_2 continuation) {
        return new EventChannelLoader(this.event, this.channels, this.listState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EventChannelLoader) create((y6.x_2) obj, (d6.c_2) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e6.a_2 suspended = e6.a_2.COROUTINE_SUSPENDED;
        u0.a_2.J(result);
        SportsEngine engine = SportsEngine.INSTANCE;
        y0.u_2 localState = SportsComponents.localSportsState;
        // The list is read here at run time, not at construction, so a change to listState made
        // before the block runs is seen.
        List value = (List) this.listState.getValue();
        return engine.matchChannelsForEvent(this.event, this.channels, value);
    }
}
