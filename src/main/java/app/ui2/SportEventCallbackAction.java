/*
 * Click action that passes its captured sport event to the captured one-argument callback and
 * returns Unit. Whatever the callback returns is dropped, and the event is the same object on
 * every invocation.
 */
package app.ui2;

import com.cyratra.tv.sports.SportsEngine;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SportEventCallbackAction implements Function0 {

    public final Function1 onClick;

    public final SportsEngine.SportEvent event;

    public SportEventCallbackAction(Function1 action1, SportsEngine.SportEvent sportEvent) {
        this.onClick = action1;
        this.event = sportEvent;
    }

    @Override
    public final Object invoke() {
        this.onClick.invoke(this.event);
        return Unit.INSTANCE;
    }
}
