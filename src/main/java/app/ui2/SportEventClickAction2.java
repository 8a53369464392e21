/*
 * Zero-argument callback that passes the bound sport event to the one-argument onClick and returns
 * Unit, so a click site can call it without arguments.
 */
package app.ui2;

import com.cyratra.tv.sports.SportsEngine;

public final class SportEventClickAction2 implements o6.a_2 {
    public final o6.c_2 onClick;
    public final SportsEngine.SportEvent event;

    public SportEventClickAction2(o6.c_2 onClick, SportsEngine.SportEvent event) {
        this.onClick = onClick;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        this.onClick.invoke(this.event);
        return kotlin.Unit.INSTANCE;
    }
}
