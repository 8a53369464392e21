/*
 * Stores the arguments for a media item card. When invoked, it passes them to
 * MediaComponents.MediaItemCard with the first argument, cast to y0.k_2, and y0.q_2.H(changedFlags
 * | 1). The second argument is ignored.
 */
package app.ui;

import com.cyratra.tv.data.MediaItemData;

public final class MediaItemSubtitleLambda implements o6.e_2 {
    public final MediaItemData item;
    public final o6.a_2 onClick;
    public final p1.p_2 modifier;
    public final int width;
    public final int height;
    public final boolean selected;
    public final int changedFlags;


    public MediaItemSubtitleLambda(
          MediaItemData item
        , o6.a_2 onClick
        , p1.p_2 modifier
        , int width
        , int height
        , boolean selected
        , int changedFlags
    ) {
        this.item = item;
        this.onClick = onClick;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.selected = selected;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object newUnit_any, final Object newUnit_any2_changed) {
        // OR-ing with 1 sets the lowest bit whatever flags were stored, so 0 becomes 1 and 6
        // becomes 7. The result is passed as the card's last argument.
        int iG = y0.q_2.H(changedFlags | 1);
        MediaComponents.MediaItemCard(
            item,
            onClick,
            modifier,
            width,
            height,
            selected,
             (y0.k_2) newUnit_any,
            iG
        );
        return kotlin.Unit.INSTANCE;
    }
}
