/*
 * Captures a radio station, three flags, three callbacks, a modifier and a change mask. On invoke
 * it forwards all of them, with the composer, to CatalogScreensKt.playerControls.
 */
package app.ui2;

import com.cyratra.tv.radio.RadioStation;

public final class RadioStationContent implements o6.e_2 {

    public final RadioStation station;
    public final boolean showLogo;
    public final boolean showFavorite;
    public final boolean showBadge;
    /**
     * onPlay, onStop and onOpen go in this order as the fifth to seventh arguments of
     * playerControls. Swapping fields changes which control receives which action.
     */
    public final o6.a_2 onPlay;
    public final o6.a_2 onStop;
    public final o6.a_2 onOpen;
    public final p1.p_2 modifier;
    /**
     * Stored change mask. It is never passed raw; bit 0 is set first and the result goes through
     * y0.q_2.H.
     */
    public final int changed;

    public RadioStationContent(RadioStation station, boolean showLogo,
                                boolean showFavorite, boolean showBadge,
                                o6.a_2 onPlay, o6.a_2 onStop,
                                o6.a_2 onOpen, p1.p_2 modifier,
                                int changed) {
        this.station = station;
        this.showLogo = showLogo;
        this.showFavorite = showFavorite;
        this.showBadge = showBadge;
        this.onPlay = onPlay;
        this.onStop = onStop;
        this.onOpen = onOpen;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignoredHolder) {
        y0.k_2 composer2 = (y0.k_2) composer;
        ((Integer) ignoredHolder).intValue();
        // Bit 0 is forced on before H, so a stored 0x10 becomes 0x11, while 0x11 stays 0x11. The
        // incoming Integer is only unboxed.
        int changed = y0.q_2.H(this.changed | 1);

        CatalogScreensKt.playerControls(
                this.station,
                this.showLogo,
                this.showFavorite,
                this.showBadge,
                this.onPlay,
                this.onStop,
                this.onOpen,
                this.modifier,
                composer2,
                changed);

        return kotlin.Unit.INSTANCE;
    }
}
