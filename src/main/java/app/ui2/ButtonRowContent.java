/*
 * Renders one button of a row of ButtonOption values for a given index. It reads the option at
 * that index from the stored options array and marks it selected when it is the same constant that
 * selectedState holds. It then draws the option with FocusBorderSupport.focusableButton, using an
 * OptionSelectAction as the click handler and an OptionLabel as the label content. The variant
 * field picks one of two branches. They differ only in the integer keys given to d0 and j1.m_2.d,
 * and in the tag (0 or 1) passed to OptionSelectAction and OptionLabel.
 */
package app.ui2;

import app.ui.FocusBorderSupport;

public final class ButtonRowContent implements o6.g_2 {
    public final int variant;
    public final Object[] options;
    public final y0.a1_2 selectedState;
    /** The options a row shows, in their order. */
    public static final java.util.List<ButtonOption> all = java.util.Arrays.asList(ButtonOption.values());

    public ButtonRowContent(Object[] options, y0.a1_2 selectedState, int variant) {
        this.variant = variant;
        this.options = options;
        this.selectedState = selectedState;
    }

    @Override
    public final Object c(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    a0.c_2 scope = (a0.c_2) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    y0.k_2 composer = (y0.k_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int dirty;
                    // When changed has neither bit of mask 6 (2 or 4), the result of h(scope) adds
                    // 4 if true or 2 if false. Otherwise the caller's scope bits are kept
                    // unchanged.
                    if ((changed & 6) == 0) {
                        dirty = (((y0.g0_2) composer).h(scope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    // The same rule applies to the index: with mask 0x30 clear, f(index) adds 32
                    // if true or 16 if false. For example, changed = 0 with h false and f false
                    // gives dirty = 2 | 16 = 18.
                    if ((changed & 0x30) == 0) {
                        dirty |= ((y0.g0_2) composer).f(index) ? 32 : 16;
                    }
                    boolean selected = true;
                    // Masking with 0x93 keeps bits 128, 16, 2 and 1, and needsUpdate is false only
                    // when the result is exactly 146 (128 + 16 + 2). For dirty = 18 it is true,
                    // because 18 & 0x93 = 18. For dirty = 146 it is false.
                    boolean needsUpdate = (dirty & 0x93) != 146;
                    int forceBit = dirty & 1;
                    y0.g0_2 composerImpl = (y0.g0_2) composer;
                    if (composerImpl.U(forceBit, needsUpdate)) {
                        // An index outside options throws ArrayIndexOutOfBoundsException. An
                        // element that is not a ButtonOption throws ClassCastException.
                        ButtonOption option = (ButtonOption) options[index];
                        composerImpl.d0(-849768954);
                        y0.a1_2 selection = this.selectedState;
                        // The comparison is by identity, which is exact for enum constants. A null
                        // selection value leaves every option unselected.
                        if (option != (ButtonOption) selection.getValue()) {
                            selected = false;
                        }
                        float size = 26;
                        p1.p_2 modifier = y.w0_2.f(p1.m_2.a, size);
                        // 13 is half of the 26 passed as size above.
                        float cornerRadius = 13;
                        // A single | makes both h(selection) and f(ordinal) run on every pass,
                        // with no short cut after the first true. The value read from R is
                        // replaced by a new OptionSelectAction and stored with n0 when either
                        // check reports true or the value is the sentinel y0.j_2.a. Otherwise the
                        // earlier action object is reused.
                        boolean invalid = composerImpl.h(selection) | composerImpl.f(option.ordinal());
                        Object onClick = composerImpl.R();
                        if (invalid || onClick == y0.j_2.a) {
                            onClick = new OptionSelectAction(option, selection, 0);
                            composerImpl.n0(onClick);
                        }
                        // The label lambda captures the selected flag computed above, so a change
                        // in selection reaches the label through this call. The numeric and
                        // boolean arguments are the same in both variants.
                        FocusBorderSupport.focusableButton((kotlin.jvm.functions.Function0) onClick, modifier, cornerRadius, 1.04F, 0.0F, false, null, false,
                                (kotlin.jvm.functions.Function1) j1.m_2.d(-1803874745, new OptionLabel(selected, option, 0), composer));
                        // q(false) closes what d0 opened earlier on this path. The other path
                        // calls X and never calls d0.
                        composerImpl.q(false);
                    } else {
                        composerImpl.X();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    a0.c_2 scope = (a0.c_2) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    y0.k_2 composer = (y0.k_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (((y0.g0_2) composer).h(scope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((y0.g0_2) composer).f(index) ? 32 : 16;
                    }
                    boolean selected = true;
                    boolean needsUpdate = (dirty & 0x93) != 146;
                    int forceBit = dirty & 1;
                    y0.g0_2 composerImpl = (y0.g0_2) composer;
                    if (composerImpl.U(forceBit, needsUpdate)) {
                        ButtonOption option = (ButtonOption) options[index];
                        // The steps are identical to variant 0, except for this key, the j1.m_2.d
                        // key and tag 1 for OptionSelectAction and OptionLabel.
                        composerImpl.d0(-1604441210);
                        y0.a1_2 selection = this.selectedState;
                        if (option != (ButtonOption) selection.getValue()) {
                            selected = false;
                        }
                        float size = 26;
                        p1.p_2 modifier = y.w0_2.f(p1.m_2.a, size);
                        float cornerRadius = 13;
                        boolean invalid = composerImpl.h(selection) | composerImpl.f(option.ordinal());
                        Object onClick = composerImpl.R();
                        if (invalid || onClick == y0.j_2.a) {
                            onClick = new OptionSelectAction(option, selection, 1);
                            composerImpl.n0(onClick);
                        }
                        FocusBorderSupport.focusableButton((kotlin.jvm.functions.Function0) onClick, modifier, cornerRadius, 1.04F, 0.0F, false, null, false,
                                (kotlin.jvm.functions.Function1) j1.m_2.d(1970757831, new OptionLabel(selected, option, 1), composer));
                        composerImpl.q(false);
                    } else {
                        composerImpl.X();
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
