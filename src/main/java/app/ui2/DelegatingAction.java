/*
 * Hands a stored int to its target when called. Kinds 0 and 1 cast the target to y0.y0_2 and call
 * h on it, while any other kind invokes a Function1 with the int boxed.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DelegatingAction implements Function0 {
    public final Object target;
    public final int value;
    public final int kind;

    // Passes the value to a callback
    public DelegatingAction(Function1 action, int count) {
        this.kind = 2;
        this.target = action;
        this.value = count;
    }

    // Writes the value into an int state
    public DelegatingAction(int count, y0.y0_2 avatarState, int kind) {
        this.kind = kind;
        this.value = count;
        this.target = avatarState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int count = value;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((y0.h1_2) ((y0.y0_2) target)).h(count);
                return unit;
            case 1:
                y0.y0_2 avatarState = (y0.y0_2) target;
                y0.u_2 gridColumnCount = SportsScreen.gridColumnCount;
                ((y0.h1_2) avatarState).h(count);
                return unit;
            default:
                Function1 action = (Function1) target;
                action.invoke(count);
                return unit;
        }
    }
}
