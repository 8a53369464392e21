/*
 * Click action that passes its stored media item to the onClick callback and returns Unit.
 */
package app.ui2;

import com.cyratra.tv.data.MediaItemData;

public final class MediaItemClickAction4 implements o6.a_2 {
    public final int mode;
    public final o6.c_2 onClick;
    public final MediaItemData item;

    public MediaItemClickAction4(o6.c_2 onClick, MediaItemData item, int mode) {
        this.mode = mode;
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so the value of mode has no effect on what invoke
        // does.
        switch (mode) {
            case 0:
                {
                    onClick.invoke(item);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    onClick.invoke(item);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
