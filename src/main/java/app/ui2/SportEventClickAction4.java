/*
 * A zero-argument action that binds one SportsEngine.SportEvent to a shared onSelect callback,
 * calling it with that event on each invoke and returning kotlin.Unit.
 */
package app.ui2;

import com.cyratra.tv.sports.SportsEngine;

public final class SportEventClickAction4 implements o6.a_2 {

    public final o6.c_2 onSelect;
    public final SportsEngine.SportEvent event;

    public SportEventClickAction4(o6.c_2 onSelect, SportsEngine.SportEvent event) {
        this.onSelect = onSelect;
        this.event = event;
    }

    @Override
    public Object invoke() {
        this.onSelect.invoke(this.event);
        return kotlin.Unit.INSTANCE;
    }
}
