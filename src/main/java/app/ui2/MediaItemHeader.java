/*
 * Invoking this object calls HomeScreens.HeroVideo with the stored item and modifier. Both switch
 * cases run the same code, so branch has no visible effect on the result.
 */
package app.ui2;

import com.cyratra.tv.data.MediaItemData;

public final class MediaItemHeader implements o6.e_2 {

    public final int index;
    public final MediaItemData item;
    public final p1.p_2 modifier;
    public final int branch;

    /**
     * The index argument reaches only y0.q_2.H, with bit 0 forced on (index 4 becomes 5); it is
     * never passed to HeroVideo.
     */
    public MediaItemHeader(MediaItemData item, p1.p_2 modifier, int index, int branch) {
        this.item = item;
        this.modifier = modifier;
        this.index = index;
        this.branch = branch;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        y0.k_2 $composer = (y0.k_2) p1;
        int $changed = (int) p2;
        switch (this.branch) {
            case 0: {
                int $dirty$ = y0.q_2.H(this.index | 1);
                HomeScreens.HeroVideo(this.item, this.modifier);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int $dirty$ = y0.q_2.H(this.index | 1);
                HomeScreens.HeroVideo(this.item, this.modifier);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

}
