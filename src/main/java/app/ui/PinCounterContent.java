/*
 * Stores a digit count and a validity flag and, on each invoke with a composer and an Integer,
 * passes both to UiComponents.PinIndicators and returns Unit.
 */
package app.ui;

public final class PinCounterContent implements o6.e_2 {
    public final int count;
    public final boolean valid;

    public PinCounterContent(int count, boolean valid, int flags) {
        this.count = count;
        this.valid = valid;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        y0.k_2 composer = (y0.k_2) arg1;
        ((Integer) arg2).intValue();
        int changedFlags = y0.q_2.H(1);
        UiComponents.PinIndicators(count, valid);
        return kotlin.Unit.INSTANCE;
    }
}
