/*
 * Picks one of three composables by kind: PaddedBoxes.paddedBox, PaddedRows.paddedRow or
 * ValueControls.valueControl. It passes along the stored padding, the captured content and the
 * composer that arrives as the first invoke argument.
 */
package app.ui;

import app.widgets.ValueControls;

/* Composable slot taking (composer, changed flags). kind selects the composable that
 * receives the stored float together with the captured modifier or action. */
public final class ComposeSlot implements o6.e_2 {

    public final int kind;
    public final float padding;
    public final Object content;

    /**
     * The first argument is ignored. kind is taken from focusChanged, and content must be of the
     * type that the matching branch casts it to.
     */
    public ComposeSlot(int reserved, float padding, int focusChanged, Object content) {
        this.kind = focusChanged;
        this.padding = padding;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 1 and 2 run the same paddedRow call. Any other value besides 0 goes to the default
        // branch, which needs content castable to o6.c_2 or throws ClassCastException. obj2 is
        // never read, so the flags passed on are always y0.q_2.H(1).
        switch (kind) {
            case 0: {
                p1.p_2 modifier = (p1.p_2) this.content;
                y0.k_2 composer = (y0.k_2) obj;
                int changedFlags = y0.q_2.H(1);
                PaddedBoxes.paddedBox(padding, modifier, composer, changedFlags);
                break;
            }
            case 1: {
                p1.p_2 modifier = (p1.p_2) this.content;
                y0.k_2 composer = (y0.k_2) obj;
                int changedFlags = y0.q_2.H(1);
                PaddedRows.paddedRow(padding, modifier, composer, changedFlags);
                break;
            }
            case 2: {
                p1.p_2 modifier = (p1.p_2) this.content;
                y0.k_2 composer = (y0.k_2) obj;
                int changedFlags = y0.q_2.H(1);
                PaddedRows.paddedRow(padding, modifier, composer, changedFlags);
                break;
            }
            default: {
                o6.c_2 action = (o6.c_2) this.content;
                y0.k_2 composer = (y0.k_2) obj;
                int changedFlags = y0.q_2.H(1);
                ValueControls.valueControl(padding, action, composer, changedFlags);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
