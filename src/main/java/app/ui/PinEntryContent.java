/*
 * Builds the PIN prompt shown before protected content, in two modes chosen by the constructor's
 * last argument. Mode 0 only builds a mode-1 copy carrying the same fields and passes it on under
 * a fixed key. The mode-1 path lays out a background box holding a card column with a heading, the
 * given title and then one of two bodies: when pinSet is false, a hint and a row of two
 * OutlinedActionButtons; when true, a hint, PIN indicators, an optional error line and a PinPad.
 * The two y0.a1_2 holders are also handed to the PinInputAction and TextResetAction built for the
 * PinPad.
 */
package app.ui;

import app.input.PinInputAction;
import app.theme3.ThemeStore;

// Composes the protected-content PIN prompt; mode 0 wraps it with sharedState set to TRUE
public final class PinEntryContent implements o6.e_2 {
    /**
     * Set only by the constructor; 0 selects the wrapping path and any other value the layout
     * path, and the wrapper builds its copy with 1.
     */
    public final int mode;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final String title;
    /**
     * Chooses the body: false shows the settings hint and the two buttons, true shows the PIN pad.
     */
    public final boolean pinSet;
    /**
     * Must hold a String: its length is the digit count shown by PinIndicators, and a null value
     * throws NullPointerException there.
     */
    public final y0.a1_2 pinText;
    /**
     * Must hold a non-null Boolean; it is unboxed both for PinIndicators and to decide whether the
     * error line is drawn.
     */
    public final y0.a1_2 showError;
    public final kotlin.jvm.functions.Function1 onPinChange;
    public final kotlin.jvm.functions.Function0 onCancel;
    public final u1.u_2 navigation;

    public PinEntryContent(
            kotlin.jvm.functions.Function0 onConfirm,
            String title,
            boolean pinSet,
            y0.a1_2 pinText,
            y0.a1_2 showError,
            kotlin.jvm.functions.Function1 onPinChange,
            kotlin.jvm.functions.Function0 onCancel,
            u1.u_2 navigation,
            int mode) {
        this.mode = mode;
        this.onConfirm = onConfirm;
        this.title = title;
        this.pinSet = pinSet;
        this.pinText = pinText;
        this.showError = showError;
        this.onPinChange = onPinChange;
        this.onCancel = onCancel;
        this.navigation = navigation;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        switch (mode) {
            case 0: {
                y0.k_2 composer = (y0.k_2) arg1;
                int changed = (Integer) arg2;
                // U gets changed & 1 and whether the low two bits differ from 2; for changed 2
                // that second value is false, for 3 it is true. When U returns false, X runs and
                // nothing else in this branch does.
                if (((y0.g0_2) composer).U(changed & 1, (changed & 3) != 2)) {
                    // The copy differs from this object only in mode, so invoking it takes the
                    // layout branch rather than recursing into this one.
                    y0.q_2.a(FocusBorderSupport.sharedState.a(Boolean.TRUE), j1.m_2.d(428104494, new PinEntryContent(onConfirm, title, pinSet, pinText, showError, onPinChange, onCancel, navigation, 1), composer), composer, 56);
                } else {
                    ((y0.g0_2) composer).X();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                y0.k_2 composer = (y0.k_2) arg1;
                int changed = (Integer) arg2;
                androidx.recyclerview.widget.d_2 applier = ((y0.g0_2) composer).a_3;
                if (((y0.g0_2) composer).U(changed & 1, (changed & 3) != 2)) {
                    // onConfirm is given to q6.a_2.a with false and is also the Cancelar action
                    // and PinPad's third argument, so all of these share one callback.
                    q6.a_2.a(false, onConfirm, composer, 0, 1);
                    p1.p_2 bgGradient = s.n_2.e(
                            s.n_2.k(y.w0_2.c),
                            w1.c0_2.d(3087007744L),
                            w1.c0_2.b);
                    // y.a_2.k with 14 is applied on top of the background; PinLockContent's
                    // matching layout has no such step.
                    p1.p_2 paddedBackground = y.a_2.k(bgGradient, 14);
                    n2.p0_2 boxMeasure = y.m_2.d(p1.b_2.h, false);
                    // The int is the upper and lower halves of the 64-bit T XORed together; for T
                    // = 0x0000000500000003 it is 5 ^ 3 = 6.
                    int hash = (int) (((y0.g0_2) composer).T >>> 32 ^ ((y0.g0_2) composer).T);
                    y0.o1_2 m = ((y0.g0_2) composer).m();
                    p1.p_2 composed = p1.a_2.c(paddedBackground, composer);
                    p2.z_2 composableFactory = p2.f_2.b;
                    ((y0.g0_2) composer).g0();
                    // The same sequence of g0, the S test and the setter calls is repeated for the
                    // card column and, when no PIN is set, the button row, reusing the setter
                    // objects fetched here.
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
                    // The width comes from y.w0_2.d with 1.0F, where PinLockContent uses y.w0_2.l
                    // with 420; both then chain y.a_2.l(modifier, 24, 22).
                    p1.p_2 card = s.n_2.e(y.w0_2.d(modifier, 1.0F), w1.c0_2.d(4111012641L),
                            e0.e_2.a(18));
                    p1.p_2 paddedCard = card.then(y.a_2.l(modifier, 24, 22));
                    p1.e_2 hCenter = p1.b_2.q;
                    y.v colPolicy = y.t_2.a(y.g_2.b, hCenter, composer, 48);
                    int hash2 = (int) (((y0.g0_2) composer).T >>> 32 ^ ((y0.g0_2) composer).T);
                    y0.o1_2 m2 = ((y0.g0_2) composer).m();
                    p1.p_2 composed2 = p1.a_2.c(paddedCard, composer);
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
                    c5.o_2.b("Conteúdo protegido", null,
                            w1.t_2.c,
                            i4.d_2.E(22), e3.l_2.i, 0L, null, 0L, 0,
                            false, 0, 0, null, null, composer, 200070, 0, 131026);
                    // Gaps come from y.w0_2.f on the plain modifier: 6 and 10 here, then 18 before
                    // the buttons, or 12, 6 before an error line, and 14 before the pad.
                    y.a_2.d(y.w0_2.f(modifier, 6), composer);
                    c5.o_2.b(title, null,
                            w1.c0_2.d(4292731884L), i4.d_2.E(13),
                            null, 0L, null, 0L, 0, false, 2, 0, null, null, composer, 3456, 3072,
                            122866);
                    y.a_2.d(y.w0_2.f(modifier, 10), composer);
                    // Each branch starts with d0 under its own key and ends with q(false); the
                    // error line below follows the same pattern, calling d0 and q(false) even when
                    // nothing is drawn.
                    if (!pinSet) {
                        ((y0.g0_2) composer).d0(1062410060);
                        c5.o_2.b("Defina um PIN numérico nas Configurações para abrir conteúdos adultos.",
                                null, ThemeStore.getMutedColor(),
                                i4.d_2.E(12), null, 0L, null, 0L, 0, false,
                                0, 0, null, null, composer, 3078, 0, 131058);
                        y.a_2.d(y.w0_2.f(modifier, 18), composer);
                        y.t0 rowPolicy = y.s0.a(y.g_2.g(10), p1.b_2.m, composer, 6);
                        int hash3 = (int) (((y0.g0_2) composer).T >>> 32 ^ ((y0.g0_2) composer).T);
                        y0.o1_2 m3 = ((y0.g0_2) composer).m();
                        p1.p_2 composed3 = p1.a_2.c(modifier, composer);
                        ((y0.g0_2) composer).g0();
                        if (((y0.g0_2) composer).S) {
                            ((y0.g0_2) composer).l(composableFactory);
                        } else {
                            ((y0.g0_2) composer).q0();
                        }
                        y0.q_2.F(rowPolicy, setMeasure, composer);
                        y0.q_2.F(m3, setComp, composer);
                        n.b0_2.B(hash3, composer, setHash, composer, setInlineCls);
                        y0.q_2.F(composed3, setInlineCls2, composer);
                        // Only the Configurações button's modifier is combined with navigation
                        // through u1.d_2.j, and that button runs onCancel with true as its third
                        // argument.
                        p1.p_2 navModifier = u1.d_2.j(modifier, navigation);
                        UiComponents.OutlinedActionButton("Configurações", onCancel, true, navModifier);
                        // "Cancelar" runs onConfirm, with the defaults: not bold, the plain modifier.
                        UiComponents.OutlinedActionButton("Cancelar", onConfirm, false, modifier);
                        ((y0.g0_2) composer).q(true);
                        ((y0.g0_2) composer).q(false);
                    } else {
                        ((y0.g0_2) composer).d0(1063076777);
                        c5.o_2.b("Digite seu PIN de 4 números", null,
                                ThemeStore.getMutedColor(), i4.d_2.E(12),
                                null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0,
                                131058);
                        y.a_2.d(y.w0_2.f(modifier, 12), composer);
                        UiComponents.PinIndicators(((String) pinText.getValue()).length(), (Boolean) showError.getValue());
                        if ((Boolean) showError.getValue()) {
                            ((y0.g0_2) composer).d0(1063278556);
                            y.a_2.d(y.w0_2.f(modifier, 6), composer);
                            c5.o_2.b("PIN incorreto", null,
                                    w1.c0_2.d(4294933898L), i4.d_2.E(11),
                                    null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0,
                                    131058);
                            ((y0.g0_2) composer).q(false);
                        } else {
                            ((y0.g0_2) composer).d0(1063451536);
                            ((y0.g0_2) composer).q(false);
                        }
                        y.a_2.d(y.w0_2.f(modifier, 14), composer);
                        // Bitwise | rather than || makes every h call run even after one returns
                        // true, so each key is passed to h on every pass.
                        boolean keysInvalidated = ((y0.g0_2) composer).h(pinText)
                                | ((y0.g0_2) composer).h(showError)
                                | ((y0.g0_2) composer).h(onPinChange);
                        Object cachedValue = ((y0.g0_2) composer).R();
                        // A new PinInputAction is built and given to n0 when any key result is
                        // true or R returned the y0.j_2.a marker; otherwise the object R returned
                        // is reused.
                        if (keysInvalidated || cachedValue == y0.j_2.a) {
                            PinInputAction keyListener = new PinInputAction(
                                    onPinChange,
                                    pinText,
                                    showError,
                                    1);
                            ((y0.g0_2) composer).n0(keyListener);
                            cachedValue = keyListener;
                        }
                        kotlin.jvm.functions.Function1 pinKeyListener = (kotlin.jvm.functions.Function1) cachedValue;
                        // onPinChange is not among these keys, matching TextResetAction receiving
                        // only pinText and showError.
                        boolean clearKeys = ((y0.g0_2) composer).h(pinText)
                                | ((y0.g0_2) composer).h(showError);
                        Object clearListener = ((y0.g0_2) composer).R();
                        if (clearKeys || clearListener == y0.j_2.a) {
                            TextResetAction textResetAction = new TextResetAction(pinText,
                                    showError, 2);
                            ((y0.g0_2) composer).n0(textResetAction);
                            clearListener = textResetAction;
                        }
                        // A cached object that isn't a Function0 would throw ClassCastException at
                        // this cast.
                        UiComponents.PinPad(pinKeyListener, (kotlin.jvm.functions.Function0) clearListener, onConfirm);
                        ((y0.g0_2) composer).q(false);
                    }
                    ((y0.g0_2) composer).q(true);
                    ((y0.g0_2) composer).q(true);
                } else {
                    ((y0.g0_2) composer).X();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
