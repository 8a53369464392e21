/*
 * Invoking this object calls CatalogScreensKt.onFavoriteToggle with the stored preferences, scope
 * and station and returns Kotlin Unit. All three switch cases are identical, so branch does not
 * alter behaviour.
 */
package app.ui2;

import com.cyratra.tv.radio.RadioPreferences;
import com.cyratra.tv.radio.RadioStation;

public final class RadioFavoriteAction implements o6.a_2 {

    public final int branch;
    public final RadioStation station;
    public final RadioPreferences preferences;
    public final y0.y0_2 scope;

    /**
     * The constructor takes station first, while onFavoriteToggle receives it last, after
     * preferences and scope.
     */
    public RadioFavoriteAction(RadioStation station, RadioPreferences preferences, y0.y0_2 scope, int branch) {
        this.station = station;
        this.preferences = preferences;
        this.scope = scope;
        this.branch = branch;
    }

    @Override
    public Object invoke() {
        switch (this.branch) {
            case 0: {
                // Each call hands over the same preferences, scope and station references, so
                // repeated clicks act on one station.
                CatalogScreensKt.onFavoriteToggle(this.preferences, this.scope, this.station);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                CatalogScreensKt.onFavoriteToggle(this.preferences, this.scope, this.station);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                CatalogScreensKt.onFavoriteToggle(this.preferences, this.scope, this.station);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

}
