/*
 * Single-argument draw callback that casts its argument to a Compose DrawScope and hands it, with
 * the stored active flag, fraction and count, to VisualizersKt.drawVisualizer.
 */
package app.ui2;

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
        VisualizersKt.drawVisualizer((androidx.compose.ui.graphics.drawscope.DrawScope) drawScope, this.active, this.fraction, i);
        return kotlin.Unit.INSTANCE;
    }
}
