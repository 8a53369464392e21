/*
 * Holds the arguments for a media poster card. When invoked, it passes item, onClick, modifier,
 * width, height, selected and onLongClick to MediaComponents.MediaPosterCard and returns
 * kotlin.Unit. The fields are final, so repeated calls draw the same card.
 */
package app.ui;

import com.cyratra.tv.data.MediaItemData;

public final class MediaItemContent2 implements o6.e_2 {
    public final MediaItemData item;
    public final o6.a_2 onClick;
    public final p1.p_2 modifier;
    public final int width;
    public final int height;
    public final boolean selected;
    public final o6.a_2 onLongClick;
    /**
     * Only this flag word feeds invoke, with its lowest bit set first. For example, a stored 6
     * reaches y0.q_2.H as 7.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public MediaItemContent2(
          MediaItemData item
        , o6.a_2 onClick
        , p1.p_2 modifier
        , int width
        , int height
        , boolean selected
        , o6.a_2 onLongClick
        , int changedFlags
        , int changedFlags2
    ) {
        this.item = item;
        this.onClick = onClick;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.selected = selected;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        // Bit 0 of changedFlags is forced on before y0.q_2.H, and the second invoke argument is
        // never read.
        final int newHashCode = y0.q_2.H(
                this.changedFlags | 1
            )
        ;
        // Unlike the call in MediaItemSubtitleLambda, this card call receives neither the composer
        // argument nor the value computed from y0.q_2.H just above.
        MediaComponents.MediaPosterCard(
            item
            , onClick
            , modifier
            , width
            , height
            , selected
            , onLongClick
        );
        return kotlin.Unit.INSTANCE;
    }
}
