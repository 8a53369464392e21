/*
 * Two-argument callback that redraws radioScreen for one station with the stored selected and
 * playing flags and click callback.
 */
package app.ui2;

import com.cyratra.tv.radio.RadioStation;

public final class RadioStationAction2 implements o6.e_2 {
    public final RadioStation station;
    public final boolean selected;
    public final boolean playing;
    public final o6.a_2 onClick;
    public final int changed;

    public RadioStationAction2(RadioStation station, boolean selected, boolean playing, o6.a_2 onClick, int changed) {
        this.station = station;
        this.selected = selected;
        this.playing = playing;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        y0.k_2 composer = (y0.k_2) obj;
        ((Integer) obj2).intValue();
        int updatedChanged = y0.q_2.H(this.changed | 1);
        // onClick is cast to Function0, so the stored o6.a_2 must also be a kotlin Function0, or
        // the cast throws ClassCastException.
        VisualizersKt.radioScreen(this.station, this.selected, this.playing, (kotlin.jvm.functions.Function0) this.onClick);
        return kotlin.Unit.INSTANCE;
    }
}
