/*
 * Content lambda that draws one media item together with its click callback. Mode 0 draws a
 * catalog row, and any other mode draws a sports channel tile. Both branches pass the composer and
 * the captured changed bits with bit 0 forced on, so a changed value of 0 is sent to H as 1.
 */
package app.ui2;

import com.cyratra.tv.data.MediaItemData;

import o6.Function0;
import o6.Function2;
import y0.Composer;
import kotlin.Unit;

public final class MediaItemContentLambda implements Function2 {
    public final int mode;
    public final MediaItemData item;
    public final Function0 onClick;
    public final int changed;

    /**
     * The callback is stored unchanged as onClick and handed to whichever composable the mode
     * selects.
     */
    public MediaItemContentLambda(final MediaItemData mediaItemData, final Function0 actionCallback, final int changed, final int mode) {
        this.mode = mode;
        this.item = mediaItemData;
        this.onClick = actionCallback;
        this.changed = changed;
    }

    @Override
    public final java.lang.Object invoke(final java.lang.Object obj, final java.lang.Object obj2) {
        final Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.mode) {
            default: {
                SportsScreen.drawChannelTile(this.item, this.onClick, composer, y0.q_2.H(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 0: {
                CatalogScreensKt.MediaItemRow(this.item, this.onClick, composer, y0.q_2.H(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
