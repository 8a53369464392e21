/*
 * Zero-argument action that, when invoked, passes its stored MediaItemData to the stored callback
 * and returns Unit.
 */
package app.ui2;

import com.cyratra.tv.data.MediaItemData;

public final class MediaItemAction implements o6.a_2 {
    /**
     * kind only chooses the switch case; case 0 and default make the same call, so any int value
     * behaves alike.
     */
    public final int kind;
    public final o6.c_2 callback;
    public final MediaItemData item;

    public MediaItemAction(o6.c_2 callback, MediaItemData item, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Every kind forwards the item to the callback.
        switch (kind) {
            case 0:
                callback.invoke(item);
                break;
            default:
                callback.invoke(item);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
