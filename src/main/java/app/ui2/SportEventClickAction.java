/*
 * Invoking this object passes the stored sport event to onEvent and returns Kotlin Unit; any value
 * onEvent returns is dropped.
 */
package app.ui2;

import com.cyratra.tv.sports.SportsEngine;

public final class SportEventClickAction implements o6.a_2 {

    public final o6.c_2 onEvent;
    public final SportsEngine.SportEvent event;

    public SportEventClickAction(o6.c_2 onEvent, SportsEngine.SportEvent event) {
        this.onEvent = onEvent;
        this.event = event;
    }

    @Override
    public Object invoke() {
        this.onEvent.invoke(this.event);
        return kotlin.Unit.INSTANCE;
    }

}
