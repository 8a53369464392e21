/*
 * Keeps a label, click handler, modifier and enabled flag and, on invoke, draws them either as
 * UiComponents.OutlinedActionButton or as PlayerScreensKt.OptionItem. Which one is fixed by the
 * constructor used: the two constructors differ only in the order of the modifier and enabled
 * parameters, and each sets its own mode.
 */
package app.ui;

import app.ui2.PlayerScreensKt;

public final class LabelButtonContent implements o6.e_2 {
    public final int mode;
    public final String label;
    public final o6.a_2 onClick;
    public final p1.p_2 modifier;
    public final boolean enabled;
    public final int flags;
    public final int mask;

    /**
     * Sets mode 1, so invoke draws an OptionItem.
     */
    public LabelButtonContent(String label, o6.a_2 onClick, p1.p_2 modifier, boolean enabled, int flags, int mask) {
        this.mode = 1;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
        this.mask = mask;
    }

    /**
     * Sets mode 0, the OutlinedActionButton case; here enabled comes third and the modifier
     * fourth.
     */
    public LabelButtonContent(String label, o6.a_2 onClick, boolean enabled, p1.p_2 modifier, int flags, int mask) {
        this.mode = 0;
        this.label = label;
        this.onClick = onClick;
        this.enabled = enabled;
        this.modifier = modifier;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        // Any mode other than 0 falls to the OptionItem branch; only the constructors set mode, to
        // 0 or 1.
        switch (mode) {
            case 0: {
                y0.k_2 composer = (y0.k_2) arg1;
                ((Integer) arg2).intValue();
                int changedFlags = y0.q_2.H(flags | 1);
                UiComponents.OutlinedActionButton(label, (kotlin.jvm.functions.Function0) onClick, enabled, modifier);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                y0.k_2 composer = (y0.k_2) arg1;
                ((Integer) arg2).intValue();
                int changedFlags = y0.q_2.H(flags | 1);
                PlayerScreensKt.OptionItem(label, onClick, modifier, enabled);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
