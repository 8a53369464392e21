/*
 * Builds the adult-content PIN lock screen, with the mode field choosing between the screen itself
 * and a wrapper. Here mode 0 is the layout and the wrapper builds a mode-0 copy, the reverse of
 * PinEntryContent's numbering. The layout puts a card inside a background box, with a heading, the
 * given title, PIN indicators, an error line drawn only when needed, and a PinPad. Key presses go
 * to a MultiModeLambda built from the validator, the submit callback and all three state holders;
 * a TextResetAction is built for the two text holders.
 */
package app.ui;

import app.theme3.ThemeStore;

// Composes the adult-content PIN lock; other modes wrap that content with sharedState set to TRUE
public final class PinLockContent implements o6.e_2 {
    public final int mode;
    public final kotlin.jvm.functions.Function0 onClose;
    public final String title;
    public final kotlin.jvm.functions.Function1 pinValidator;
    public final kotlin.jvm.functions.Function1 onPinSubmit;
    /**
     * Must hold a non-null String, whose length is passed to PinIndicators as the count.
     */
    public final y0.a1_2 pinState;
    /**
     * Must hold a String; w6.g_2.i0 on it decides both the indicators' flag and whether the text
     * itself is shown below them.
     */
    public final y0.a1_2 errorState;
    /**
     * The only y0.y0_2 holder; it is not read here and only reaches MultiModeLambda.
     */
    public final y0.y0_2 dialogState;
    public final y0.a1_2 visibleState;

    public PinLockContent(
            kotlin.jvm.functions.Function0 onClose,
            String title,
            kotlin.jvm.functions.Function1 pinValidator,
            kotlin.jvm.functions.Function1 onPinSubmit,
            y0.a1_2 pinState,
            y0.a1_2 errorState,
            y0.y0_2 dialogState,
            y0.a1_2 visibleState,
            int mode) {
        this.mode = mode;
        this.onClose = onClose;
        this.title = title;
        this.pinValidator = pinValidator;
        this.onPinSubmit = onPinSubmit;
        this.pinState = pinState;
        this.errorState = errorState;
        this.dialogState = dialogState;
        this.visibleState = visibleState;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        switch (mode) {
            case 0: {
                // mode 0: unwrapped content
                y0.k_2 composer = (y0.k_2) arg1;
                int changed = (Integer) arg2;
                androidx.recyclerview.widget.d_2 applier = ((y0.g0_2) composer).a_3;
                if (((y0.g0_2) composer).U(changed & 1, (changed & 3) != 2)) {
                    // onClose is used here and as PinPad's third argument; this layout has no
                    // separate buttons like PinEntryContent's no-PIN body.
                    q6.a_2.a(false, onClose, composer, 0, 1);
                    p1.p_2 bgGradient = s.n_2.e(
                            s.n_2.k(y.w0_2.c),
                            w1.c0_2.d(3087007744L),
                            w1.c0_2.b);
                    // No y.a_2.k step is applied to the background here, unlike PinEntryContent's
                    // y.a_2.k(bgGradient, 14).
                    n2.p0_2 boxMeasure = y.m_2.d(p1.b_2.h, false);
                    // Same XOR fold of T's two 32-bit halves as in PinEntryContent; for T =
                    // 0x0000000200000007 it gives 2 ^ 7 = 5.
                    int hash = (int) (((y0.g0_2) composer).T >>> 32 ^ ((y0.g0_2) composer).T);
                    y0.o1_2 m = ((y0.g0_2) composer).m();
                    p1.p_2 composed = p1.a_2.c(bgGradient, composer);
                    p2.z_2 composableFactory = p2.f_2.b;
                    ((y0.g0_2) composer).g0();
                    if (((y0.g0_2) composer).S) {
                        ((y0.g0_2) composer).l(composableFactory);
                    } else {
                        ((y0.g0_2) composer).q0();
                    }
                    p2.e_2 setMeasure = p2.f_2.e;
                    y0.q_2.F(boxMeasure, setMeasure, composer);
                    p2.e_2 setComp = p2.f_2.d;
                    y0.q_2.F(m, setComp, composer);
                    p2.e_2 setHash = p2.f_2.f;
                    y0.q_2.F(Integer.valueOf(hash), setHash, composer);
                    p2.d_2 setInlineCls = p2.f_2.g;
                    y0.q_2.B(composer, setInlineCls);
                    p2.e_2 setInlineCls2 = p2.f_2.c;
                    y0.q_2.F(composed, setInlineCls2, composer);
                    p1.m_2 modifier = p1.m_2.a;
                    // Unlike PinEntryContent, which uses y.w0_2.d(modifier, 1.0F), the width comes
                    // from y.w0_2.l with 420; the y.a_2.l(24, 22) step is the same.
                    p1.p_2 card = s.n_2.e(y.w0_2.l(modifier, 420), w1.c0_2.d(4111012641L), e0.e_2.a(18))
                            .then(y.a_2.l(modifier, 24, 22));
                    p1.e_2 hCenter = p1.b_2.q;
                    y.v colPolicy = y.t_2.a(y.g_2.b, hCenter, composer, 48);
                    int hash2 = (int) (((y0.g0_2) composer).T >>> 32 ^ ((y0.g0_2) composer).T);
                    y0.o1_2 m2 = ((y0.g0_2) composer).m();
                    p1.p_2 composed2 = p1.a_2.c(card, composer);
                    ((y0.g0_2) composer).g0();
                    if (((y0.g0_2) composer).S) {
                        ((y0.g0_2) composer).l(composableFactory);
                    } else {
                        ((y0.g0_2) composer).q0();
                    }
                    y0.q_2.F(colPolicy, setMeasure, composer);
                    y0.q_2.F(m2, setComp, composer);
                    n.b0_2.B(hash2, composer, setHash, composer, setInlineCls);
                    y0.q_2.F(composed2, setInlineCls2, composer);
                    c5.o_2.b("PIN do conteúdo adulto", null,
                            w1.t_2.c,
                            i4.d_2.E(21), e3.l_2.i, 0L, null, 0L, 0,
                            false, 0, 0, null, null, composer, 200070, 0, 131026);
                    y.a_2.d(y.w0_2.f(modifier, 7), composer);
                    c5.o_2.b(title, null,
                            ThemeStore.getMutedColor(), i4.d_2.E(12),
                            null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    y.a_2.d(y.w0_2.f(modifier, 12), composer);
                    // The second argument is true exactly when i0 returns false for the error
                    // text, matching the branch below that draws that text.
                    UiComponents.PinIndicators(((String) pinState.getValue()).length(), !w6.g_2.i0((String) errorState.getValue()));
                    // Both branches call d0 with their own key and end with q(false); the first
                    // draws nothing, the second a gap of 6 and the error text itself.
                    if (w6.g_2.i0((String) errorState.getValue())) {
                        ((y0.g0_2) composer).d0(-1812197904);
                        ((y0.g0_2) composer).q(false);
                    } else {
                        ((y0.g0_2) composer).d0(-1812349742);
                        y.a_2.d(y.w0_2.f(modifier, 6), composer);
                        c5.o_2.b((String) errorState.getValue(), null,
                                w1.c0_2.d(4294933898L), i4.d_2.E(11),
                                null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                        ((y0.g0_2) composer).q(false);
                    }
                    y.a_2.d(y.w0_2.f(modifier, 14), composer);
                    // Only pinValidator and onPinSubmit are keys; the four holders passed to
                    // MultiModeLambda are not, so a new holder object here would keep the old
                    // listener until a key changes or R yields y0.j_2.a.
                    boolean keysInvalidated = ((y0.g0_2) composer).h(pinValidator)
                            | ((y0.g0_2) composer).h(onPinSubmit);
                    Object cachedValue = ((y0.g0_2) composer).R();
                    if (keysInvalidated || cachedValue == y0.j_2.a) {
                        MultiModeLambda keyListener = new MultiModeLambda(pinValidator, onPinSubmit, pinState, errorState, dialogState, visibleState);
                        ((y0.g0_2) composer).n0(keyListener);
                        cachedValue = keyListener;
                    }
                    kotlin.jvm.functions.Function1 pinKeyListener = (kotlin.jvm.functions.Function1) cachedValue;
                    Object clearListener = ((y0.g0_2) composer).R();
                    // No h keys are checked: a TextResetAction is built only when R returns
                    // y0.j_2.a, otherwise the earlier one is reused even if pinState or errorState
                    // are different objects.
                    if (clearListener == y0.j_2.a) {
                        TextResetAction textResetAction = new TextResetAction(pinState, errorState, 1);
                        ((y0.g0_2) composer).n0(textResetAction);
                        clearListener = textResetAction;
                    }
                    UiComponents.PinPad(pinKeyListener, (kotlin.jvm.functions.Function0) clearListener, onClose);
                    ((y0.g0_2) composer).q(true);
                    ((y0.g0_2) composer).q(true);
                } else {
                    ((y0.g0_2) composer).X();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // other modes: mode 0 content with sharedState set to TRUE
                y0.k_2 composer = (y0.k_2) arg1;
                int changed = (Integer) arg2;
                // Same test as in mode 0: U gets changed & 1 and whether the low two bits are not
                // 2, and X runs when it returns false.
                if (((y0.g0_2) composer).U(changed & 1, (changed & 3) != 2)) {
                    // The copy is built with mode 0, so invoking it takes the layout branch
                    // instead of recursing.
                    y0.q_2.a(FocusBorderSupport.sharedState.a(Boolean.TRUE), j1.m_2.d(-1146643946, new PinLockContent(onClose, title, pinValidator, onPinSubmit, pinState, errorState, dialogState, visibleState, 0), composer), composer, 56);
                } else {
                    ((y0.g0_2) composer).X();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
