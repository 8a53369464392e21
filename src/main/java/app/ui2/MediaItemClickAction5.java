/*
 * A zero-argument action that binds one MediaItemData to a shared onSelect callback, calling it
 * with that item on each invoke.
 */
package app.ui2;

import com.cyratra.tv.data.MediaItemData;

public final class MediaItemClickAction5 implements o6.a_2 {

    public final o6.c_2 onSelect;
    public final MediaItemData item;

    public MediaItemClickAction5(o6.c_2 onSelect, MediaItemData item) {
        this.onSelect = onSelect;
        this.item = item;
    }

    @Override
    public Object invoke() {
        this.onSelect.invoke(this.item);
        return kotlin.Unit.INSTANCE;
    }
}
