/*
 * Zero-argument callback that stores a chosen number of minutes, sets a deadline that many minutes
 * from now and clears resetState to null.
 */
package app.ui2;

public final class SnoozeTimerAction implements o6.a_2 {
    public final int minutes;
    public final y0.y0_2 minutesState;
    public final y0.a1_2 deadlineState;
    public final y0.a1_2 resetState;

    public SnoozeTimerAction(int minutes, y0.y0_2 minutesState, y0.a1_2 deadlineState, y0.a1_2 resetState) {
        this.minutes = minutes;
        this.minutesState = minutesState;
        this.deadlineState = deadlineState;
        this.resetState = resetState;
    }

    @Override
    public final Object invoke() {
        y0.h1_2 minutesState = (y0.h1_2) this.minutesState;
        int minutes = this.minutes;
        minutesState.h(minutes);
        // Deadline in epoch millis, or 0 when the timer is off
        Long deadline = minutes > 0 ? minutes * 60000L + System.currentTimeMillis() : 0L;
        // The long constant 60000L makes the multiplication long, so large minute counts do not
        // overflow int. 15 minutes adds 900000 ms to the current time, and 0 or less gives 0.
        this.deadlineState.setValue(deadline);
        this.resetState.setValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
