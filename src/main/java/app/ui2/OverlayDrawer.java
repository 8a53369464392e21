package app.ui2;

/**
 * Forwards its fixed flag, fraction and count, plus the draw scope, to Visualizers.drawVisualizer.
 */
public final class OverlayDrawer implements o6.c_2 {
    public final boolean active;
    public final float fraction;
    public final int count;

    public OverlayDrawer(boolean z, float f, int i) {
        this.active = z;
        this.fraction = f;
        this.count = i;
    }

    @Override
    public final Object invoke(Object drawScope) {
        int i = this.count;
        Visualizers.drawVisualizer(this.active, this.fraction, i, (y1.e_2) drawScope);
        return z5.n_2.a;
    }
}
