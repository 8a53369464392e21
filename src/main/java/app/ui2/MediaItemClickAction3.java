/*
 * Zero-argument callback that hands the bound media item to the one-argument onClick and returns
 * Unit, so a click site needs no argument.
 */
package app.ui2;

import com.cyratra.tv.data.MediaItemData;

public final class MediaItemClickAction3 implements o6.a_2 {
    public final o6.c_2 onClick;
    public final MediaItemData item;

    public MediaItemClickAction3(o6.c_2 onClick, MediaItemData item) {
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        this.onClick.invoke(this.item);
        return kotlin.Unit.INSTANCE;
    }
}
