/*
 * Zero-argument callback that clears flagState and then shifts the visualizer one step through the
 * two count states: forward for variant 0, backward for any other variant.
 */
package app.ui2;

public final class ResetFlagAction implements o6.a_2 {
    public final int variant;
    public final y0.a1_2 flagState;
    public final y0.y0_2 firstCountState;
    public final y0.y0_2 secondCountState;

    public ResetFlagAction(y0.a1_2 flagState, y0.y0_2 firstCountState, y0.y0_2 secondCountState, int variant) {
        this.variant = variant;
        this.flagState = flagState;
        this.firstCountState = firstCountState;
        this.secondCountState = secondCountState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    // The flag is cleared before the shift, so shiftVisualizer runs with flagState
                    // already false.
                    Boolean off = Boolean.FALSE;
                    this.flagState.setValue(off);
                    VisualizersKt.shiftVisualizer(1, this.firstCountState, this.secondCountState);
                    break;
                }
            default:
                {
                    Boolean off = Boolean.FALSE;
                    this.flagState.setValue(off);
                    // Negative step; variant 1, like any other non-zero variant, passes -1 with
                    // the same two count states.
                    VisualizersKt.shiftVisualizer(-1, this.firstCountState, this.secondCountState);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
