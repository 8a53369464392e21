/*
 * Runs the stored onDone callback and then sets the shared MutableState to null, as a
 * zero-argument action that always returns kotlin.Unit.
 */
package app.ui2;

public final class ClearingAction implements o6.a_2 {

    public final int mode;

    public final kotlin.jvm.functions.Function0 onDone;
    public final androidx.compose.runtime.MutableState visibleState;

    public ClearingAction(kotlin.jvm.functions.Function0 onDone, androidx.compose.runtime.MutableState visibleState, int mode) {
        this.mode = mode;
        this.onDone = onDone;
        this.visibleState = visibleState;
    }

    @Override
    public Object invoke() {
        // Both branches do the same work, so any mode value runs onDone first and only then clears
        // visibleState to null.
        switch (this.mode) {
            case 0:
                this.onDone.invoke();
                this.visibleState.setValue(null);
                break;
            default:
                this.onDone.invoke();
                this.visibleState.setValue(null);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
