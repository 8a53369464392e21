/*
 * Composable wrapper that forwards its captured item, categories, two display flags, retry action
 * and modifier to CatalogScreensKt.MediaItemEntry, along with the composer it receives; it ignores
 * the second argument.
 */
package app.ui2;

import com.cyratra.tv.data.MediaItemData;

import java.util.List;

public final class MediaItemRow implements o6.e_2 {
    public final MediaItemData mediaItem;
    public final List categories;
    public final boolean showTitle;
    public final boolean showSubtitle;
    public final o6.a_2 onRetry;
    public final p1.p_2 modifier;
    public final int flags;

    public MediaItemRow(
        MediaItemData mediaItem,
        List categories,
        boolean showTitle,
        boolean showSubtitle,
        o6.a_2 onRetry,
        p1.p_2 modifier,
        int flags
    ) {
        this.mediaItem = mediaItem;
        this.categories = categories;
        this.showTitle = showTitle;
        this.showSubtitle = showSubtitle;
        this.onRetry = onRetry;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        y0.k_2 composer = (y0.k_2) obj;
        // flags is ORed with 1 before y0.q_2.H, so for flags = 6 the value given to H is 7, and
        // for flags = 7 it is still 7.
        int updatedFlags = y0.q_2.H(flags | 1);
        CatalogScreensKt.MediaItemEntry(
                mediaItem,
                categories,
                showTitle,
                showSubtitle,
                onRetry,
                modifier,
                composer,
                updatedFlags
        );
        return kotlin.Unit.INSTANCE;
    }
}
