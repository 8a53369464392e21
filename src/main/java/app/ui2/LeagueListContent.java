/*
 * Draws the favorite events list through SportsComponents.drawFavoriteEvents, passing the stored
 * items, lookup map and both callbacks. Mode is kept but does not change what is drawn, and the
 * incoming flags are cast and then ignored.
 */
package app.ui2;

import java.util.List;
import java.util.Map;

public final class LeagueListContent implements o6.e_2 {
    public final int mode;
    public final List items;
    public final Map lookup;
    public final o6.c_2 onAction;
    public final o6.a_2 onSelect;

    public LeagueListContent(List items, Map lookup, o6.c_2 onAction, o6.a_2 onSelect, int changedFlags, int mode) {
        this.mode = mode;
        this.items = items;
        this.lookup = lookup;
        this.onAction = onAction;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Both values of mode lead to the same call with the same four fields.
        switch (mode) {
            case 0:
                {
                    y0.k_2 composer = (y0.k_2) composerArg;
                    ((Integer) flagsArg).getClass();
                    // A fixed 3073 is used here, so the result does not depend on the flags passed
                    // to invoke.
                    int changed = y0.q_2.H(3073);
                    SportsComponents.drawFavoriteEvents(items, lookup, onAction, onSelect);
                    break;
                }
            default:
                {
                    y0.k_2 composer = (y0.k_2) composerArg;
                    ((Integer) flagsArg).getClass();
                    int changed = y0.q_2.H(3073);
                    SportsComponents.drawFavoriteEvents(items, lookup, onAction, onSelect);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
