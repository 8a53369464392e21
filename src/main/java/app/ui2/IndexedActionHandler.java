/*
 * Two-argument callback that draws one of two player widgets on the stored modifier: variant 0
 * draws the clock badge, and every other variant the sports score bar.
 */
package app.ui2;

public final class IndexedActionHandler implements o6.e_2 {
    public final int variant;
    public final p1.p_2 modifier;

    public IndexedActionHandler(p1.p_2 modifier, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        // The first argument must be a y0.k_2 and the second an Integer, or the casts throw
        // ClassCastException before anything is drawn; neither is forwarded to the widgets.
        y0.k_2 composer = (y0.k_2) obj;
        ((Integer) obj2).getClass();
        switch (variant) {
            case 0:
                {
                    int updatedChanged = y0.q_2.H(1);
                    PlayerScreensKt.ClockBadge(this.modifier);
                    break;
                }
            case 1:
                {
                    int updatedChanged = y0.q_2.H(1);
                    PlayerScreensKt.SportsScoreBar(this.modifier);
                    break;
                }
            default:
                {
                    int updatedChanged = y0.q_2.H(1);
                    PlayerScreensKt.SportsScoreBar(this.modifier);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
