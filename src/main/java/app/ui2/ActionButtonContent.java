/*
 * Two-argument callback that forwards the stored count, level and active flag to
 * VisualizersKt.visualizerCanvas and returns kotlin.Unit.INSTANCE; the composer it casts is not
 * passed on.
 */
package app.ui2;

public final class ActionButtonContent implements o6.e_2 {
    public final int count;
    public final float level;
    public final boolean active;

    public ActionButtonContent(int count, float level, boolean active, int i) {
        this.count = count;
        this.level = level;
        this.active = active;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        y0.k_2 composer = (y0.k_2) composerArg;
        ((Integer) changedArg).getClass();
        int changed = y0.q_2.H(1);
        VisualizersKt.visualizerCanvas(this.count, this.level, this.active);
        return kotlin.Unit.INSTANCE;
    }
}
