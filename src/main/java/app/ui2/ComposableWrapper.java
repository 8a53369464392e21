/*
 * Adapts three composable screen calls to a single two-argument invoke, with mode choosing which
 * one runs. Mode 0 draws a station action button, mode 1 draws search content, and any other mode
 * draws a settings toggle row. The stored first and second values are cast to the types the chosen
 * branch needs. The composer and flags passed to invoke are cast but are not forwarded to the
 * called function.
 */
package app.ui2;

import com.cyratra.tv.radio.RadioStation;

public final class ComposableWrapper implements o6.e_2 {
    public final int mode;
    public final Object first;
    public final boolean selected;
    public final o6.a_2 onClick;
    public final Object second;
    public final int changedFlags;

    /**
     * Any mode other than 0 or 1 reaches the default branch, which casts first and second to
     * String, so other types there would throw ClassCastException.
     */
    public ComposableWrapper(Object first, boolean selected, o6.a_2 onClick, kotlin.Function second, int changedFlags, int mode) {
        this.mode = mode;
        this.first = first;
        this.selected = selected;
        this.onClick = onClick;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (mode) {
            case 0:
                {
                    RadioStation station = (RadioStation) first;
                    o6.a_2 action = (o6.a_2) second;
                    y0.k_2 composer = (y0.k_2) composerArg;
                    ((Integer) flagsArg).intValue();
                    // The value is computed from changedFlags with bit 0 forced on, for example 4
                    // becomes 5, but it is not passed to the call below.
                    int changed = y0.q_2.H(changedFlags | 1);
                    CatalogScreensKt.StationActionButton(station, selected, onClick, action);
                    break;
                }
            case 1:
                {
                    app.catalog.CatalogViewModel state = (app.catalog.CatalogViewModel) first;
                    o6.c_2 action = (o6.c_2) second;
                    y0.k_2 composer = (y0.k_2) composerArg;
                    ((Integer) flagsArg).getClass();
                    int changed = y0.q_2.H(changedFlags | 1);
                    CatalogScreensKt.SearchContent(state, selected, onClick, action);
                    break;
                }
            default:
                {
                    String title = (String) first;
                    String subtitle = (String) second;
                    y0.k_2 composer = (y0.k_2) composerArg;
                    ((Integer) flagsArg).getClass();
                    int changed = y0.q_2.H(changedFlags | 1);
                    // This branch passes onClick on as a Function0, so the settings row gets the
                    // same object the other branches get as an o6.a_2.
                    SettingsScreen.SettingsToggleRow(title, subtitle, selected, (kotlin.jvm.functions.Function0) onClick);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The mode is fixed at 2, so invoke always takes the default branch, whose String casts match
     * this constructor's parameter types.
     */
    public ComposableWrapper(String first, String second, boolean selected, o6.a_2 onClick, int changedFlags) {
        mode = 2;
        this.first = first;
        this.second = second;
        this.selected = selected;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }
}
