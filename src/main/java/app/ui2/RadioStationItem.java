/*
 * Hands a radio station, its favorite, selected and live flags and three callbacks directly to
 * CatalogScreensKt.RadioPlayer on each invoke, returning Unit. The index argument is unboxed and
 * then dropped, so a null or non-Integer value throws before the player call runs.
 */
package app.ui2;

import com.cyratra.tv.radio.RadioStation;

public final class RadioStationItem implements o6.e_2 {
    public final RadioStation station;
    public final boolean isFavorite;
    public final boolean isSelected;
    public final boolean isLive;
    public final o6.a_2 onSelect;
    public final o6.a_2 onRemove;
    public final o6.a_2 onShare;
    public final int changedFlags;

    public RadioStationItem(RadioStation station, boolean isFavorite, boolean isSelected, boolean isLive, o6.a_2 onSelect, o6.a_2 onRemove, o6.a_2 onShare, int changedFlags) {
        this.station = station;
        this.isFavorite = isFavorite;
        this.isSelected = isSelected;
        this.isLive = isLive;
        this.onSelect = onSelect;
        this.onRemove = onRemove;
        this.onShare = onShare;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object compositionArg, Object index) {
        y0.k_2 composer = (y0.k_2) compositionArg;
        ((Integer) index).intValue();
        // The three callbacks share the type o6.a_2, so the compiler would not catch them being
        // passed in the wrong order.
        CatalogScreensKt.RadioPlayer(
                this.station,
                this.isFavorite,
                this.isSelected,
                this.isLive,
                this.onSelect,
                this.onRemove,
                this.onShare
        );
        return kotlin.Unit.INSTANCE;
    }
}
