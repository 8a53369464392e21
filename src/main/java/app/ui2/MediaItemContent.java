/*
 * Captures one media card's data (the item, its index and total, and four actions) and, when
 * invoked with two arguments, calls HomeScreens.MediaCard with them.
 */
package app.ui2;

import com.cyratra.tv.data.MediaItemData;

public final class MediaItemContent implements o6.e_2 {

    public final MediaItemData item;
    public final o6.a_2 onClick;
    public final o6.a_2 onLongClick;
    public final o6.a_2 onFocus;
    public final o6.a_2 onPlay;
    public final int index;
    public final int total;
    public final int changed;

    /**
     * index and total come before the four actions here, matching the argument order of
     * HomeScreens.MediaCard.
     */
    public MediaItemContent(MediaItemData item, int index, int total, o6.a_2 onClick, o6.a_2 onLongClick, o6.a_2 onFocus, o6.a_2 onPlay, int changed) {
        this.item = item;
        this.index = index;
        this.total = total;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onFocus = onFocus;
        this.onPlay = onPlay;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        y0.k_2 $composer = (y0.k_2) p1;
        int $changed = (int) p2;
        int $dirty$ = y0.q_2.H(this.changed | 1);
        // The four stored actions are cast to Kotlin Function0, so each must implement it or a
        // ClassCastException is thrown; the two invoke arguments are not forwarded to the card.
        HomeScreens.MediaCard(this.item, this.index, this.total, (kotlin.jvm.functions.Function0) this.onClick, (kotlin.jvm.functions.Function0) this.onLongClick, (kotlin.jvm.functions.Function0) this.onFocus, (kotlin.jvm.functions.Function0) this.onPlay);
        return kotlin.Unit.INSTANCE;
    }

}
