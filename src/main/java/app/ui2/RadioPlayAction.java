/*
 * Invoking this object calls CatalogScreensKt.playRadioStation with the stored player, scope,
 * client and station and returns Kotlin Unit. All three switch cases hold the same code, so branch
 * does not change what happens.
 */
package app.ui2;

import com.cyratra.tv.radio.AstraRadioPlayer;
import com.cyratra.tv.radio.RadioBrowserClient;
import com.cyratra.tv.radio.RadioStation;

public final class RadioPlayAction implements o6.a_2 {

    public final int branch;
    public final RadioStation station;
    public final RadioBrowserClient client;
    public final AstraRadioPlayer player;
    public final y6.x_2 scope;

    /**
     * The constructor order (station, player, scope, client) differs from the call order (player,
     * scope, client, station), so a new argument needs care in both places.
     */
    public RadioPlayAction(RadioStation station, AstraRadioPlayer player, y6.x_2 scope, RadioBrowserClient client, int branch) {
        this.station = station;
        this.player = player;
        this.scope = scope;
        this.client = client;
        this.branch = branch;
    }

    @Override
    public Object invoke() {
        switch (this.branch) {
            case 0: {
                // Any value that playRadioStation returns is dropped, and any exception it throws
                // propagates to whoever invoked this action.
                CatalogScreensKt.playRadioStation(this.player, this.scope, this.client, this.station);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                CatalogScreensKt.playRadioStation(this.player, this.scope, this.client, this.station);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                CatalogScreensKt.playRadioStation(this.player, this.scope, this.client, this.station);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

}
