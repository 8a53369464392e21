/*
 * Computes the channels that match a sports event by passing the event, the league channel list
 * and the current contents of channelsState to SportsEngine.matchChannelsForEvent. invokeSuspend
 * has no suspension point, so the engine's return value becomes the coroutine's result directly.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import com.cyratra.tv.sports.SportsEngine;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class MatchChannelsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SportsEngine.SportEvent event;
    public final List leagueChannels;
    public final MutableState channelsState;

    public MatchChannelsCoroutine(SportsEngine.SportEvent event, List list, MutableState channelsState, Continuation completion) {
        super(2, completion);
        this.event = event;
        this.leagueChannels = list;
        this.channelsState = channelsState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        List leagueChannels = this.leagueChannels;
        MutableState channelsState = this.channelsState;
        return new MatchChannelsCoroutine(event, leagueChannels, channelsState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Casts the scope and continuation, builds a fresh instance through create, and starts it
        // with Unit.
        return ((MatchChannelsCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before any work is done.
        kotlin.ResultKt.throwOnFailure(result);
        SportsEngine engine = SportsEngine.INSTANCE;
        y0.u_2 gridColumnCount = SportsScreen.gridColumnCount;
        // The state is read when the coroutine runs, not when it was created, so updates made
        // before launch are seen. The state must hold a List, or the cast throws.
        List value = (List) channelsState.getValue();
        return engine.matchChannelsForEvent(event, leagueChannels, value);
    }
}
