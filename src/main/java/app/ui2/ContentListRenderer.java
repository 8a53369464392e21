/*
 * Two-argument callback that keeps the inputs of an events tab, namely a list, an enabled flag, a
 * label, a map and three callbacks, and on invocation draws the tab from them without passing on
 * the composer, then returns kotlin.Unit.INSTANCE.
 */
package app.ui2;

import java.util.List;
import java.util.Map;

/**
 * Content callback that passes all stored fields to SportsComponents.EventsTab.
 */
public final class ContentListRenderer implements o6.e_2 {
    public final List items;
    public final boolean enabled;
    public final String label;
    public final o6.c_2 onItemSelected;
    public final Map itemMap;
    public final o6.c_2 onItemFocused;
    public final o6.a_2 onClose;

    public ContentListRenderer(List list, boolean z, String str, o6.c_2 action1, Map map, o6.c_2 action12, o6.a_2 actionCallback, int i) {
        this.items = list;
        this.enabled = z;
        this.label = str;
        this.onItemSelected = action1;
        this.itemMap = map;
        this.onItemFocused = action12;
        this.onClose = actionCallback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        y0.k_2 composer = (y0.k_2) composerArg;
        ((Integer) changedArg).getClass();
        SportsComponents.EventsTab(this.items, this.enabled, this.label, this.onItemSelected, this.itemMap, this.onItemFocused, this.onClose);
        return kotlin.Unit.INSTANCE;
    }
}
