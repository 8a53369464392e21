/*
 * Zero-argument callback that passes a value chosen by variant to h on the shared countState and
 * returns Unit.
 */
package app.ui2;

public final class CounterStepAction implements o6.a_2 {
    public final int variant;
    public final y0.y0_2 countState;

    public CounterStepAction(y0.y0_2 countState, int variant) {
        this.variant = variant;
        this.countState = countState;
    }

    @Override
    public final Object invoke() {
        // Variants 0 and 1 both pass -1, variant 3 passes 4, and any other value outside 0 to 3,
        // negatives included, passes 2.
        switch (this.variant) {
            case 0:
                ((y0.h1_2) this.countState).h(-1);
                break;
            case 1:
                ((y0.h1_2) this.countState).h(-1);
                break;
            case 2:
                {
                    // Passes one more than g returns; if g gives 5, h receives 6.
                    y0.h1_2 countState = (y0.h1_2) this.countState;
                    countState.h(countState.g() + 1);
                    break;
                }
            case 3:
                ((y0.h1_2) this.countState).h(4);
                break;
            default:
                ((y0.h1_2) this.countState).h(2);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
