/*
 * Builds the next-episode prompt: a heading, the episode title, a seconds countdown read from
 * state2, a second line of text, and a row holding a play button and a cancel button. Branch 0
 * does not build the prompt itself: it passes a copy of the object with branch 1 to y0.q_2.a, and
 * that copy runs the default case. The default case opens three nested nodes in order (outer box,
 * card column, button row), and each repeats the same creation and setter sequence. Actions built
 * inside are handed to composer.n0 and reused from composer.R() until their inputs change.
 */
package app.ui2;

import app.theme3.ThemeStore;
import app.ui.FocusBorderSupport;
import app.ui.TextResetAction;
import com.cyratra.tv.player.LunaPlayerController;

public final class NextEpisodeOverlay implements o6.e_2 {

    public final int branch;
    public final y0.a1_2 state1;
    public final y0.a1_2 state2;
    public final LunaPlayerController controller;
    public final o6.a_2 onCancel;
    public final String title;
    public final u1.u_2 focusModifier;
    public final u1.u_2 modifier;
    public final o6.a_2 onPlay;

    /**
     * state1 and state2 both go to TextResetAction and to the cancel handler, and state2 also
     * supplies the countdown value, so the same state objects must be passed to every copy.
     */
    public NextEpisodeOverlay(y0.a1_2 state1, y0.a1_2 state2, String title, u1.u_2 focusModifier, u1.u_2 modifier, o6.a_2 onPlay, LunaPlayerController controller, o6.a_2 onCancel, int branch) {
        this.state1 = state1;
        this.state2 = state2;
        this.title = title;
        this.focusModifier = focusModifier;
        this.modifier = modifier;
        this.onPlay = onPlay;
        this.controller = controller;
        this.onCancel = onCancel;
        this.branch = branch;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (this.branch) {
            case 0: {
                y0.k_2 $composer = (y0.k_2) composerArg;
                int $changed = (int) changedArg;
                y0.g0_2 composer = (y0.g0_2) $composer;
                // The test uses bit 0 of $changed and whether its low two bits equal 2; for
                // example $changed = 2 gives false as the second argument and $changed = 3 gives
                // true. When U returns false, only composer.X() runs.
                if (composer.U($changed & 1, ($changed & 3) != 2)) {
                    // The copy carries every field unchanged and sets branch to 1, so the call
                    // lands in the default case; changing the 1 to 0 would make the copy wrap
                    // itself again.
                    y0.q_2.a(FocusBorderSupport.sharedState.a(Boolean.TRUE),
                            j1.m_2.d(-2144419176, new NextEpisodeOverlay(this.state1, this.state2, this.title,
                                    this.focusModifier, this.modifier, this.onPlay, this.controller, this.onCancel, 1),
                                    $composer),
                            $composer, 56);
                } else {
                    composer.X();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                y0.k_2 $composer = (y0.k_2) composerArg;
                int $changed = (int) changedArg;
                y0.g0_2 composer = (y0.g0_2) $composer;
                // Same U test as branch 0; if it fails, none of the nodes below are opened and
                // only composer.X() runs in the else branch.
                if (composer.U($changed & 1, ($changed & 3) != 2)) {
                    Object resetAction = composer.R();
                    y0.a1_2 state1 = this.state1;
                    y0.a1_2 state2 = this.state2;
                    y0.c_2 empty = y0.j_2.a;
                    // A new TextResetAction is built only when composer.R() returns the y0.j_2.a
                    // sentinel; otherwise the object R returned is reused, so later passes see the
                    // same action.
                    if (resetAction == empty) {
                        resetAction = new TextResetAction(state1, state2, 3);
                        composer.n0(resetAction);
                    }
                    q6.a_2.a(false, (o6.a_2) resetAction, $composer, 48, 1);
                    p1.p_2 fillMax = s.n_2.k(y.w0_2.c);
                    long scrimColor = w1.c0_2.d(2566914048L);
                    androidx.compose.ui.graphics.Shape shape = w1.c0_2.b;
                    p1.p_2 scrimModifier = s.n_2.e(fillMax, scrimColor, shape);
                    n2.p0_2 boxPolicy = y.m_2.d(p1.b_2.h, false);
                    long boxKey = composer.T;
                    // Folds the 64-bit key into an int by XOR-ing its high half into its low half
                    // (the shift binds before ^): key 0x0000000500000003 gives 5 ^ 3 = 6.
                    int boxKeyHash = (int) (boxKey ^ boxKey >>> 32);
                    y0.o1_2 boxLocals = composer.m();
                    p1.p_2 boxMaterialized = p1.a_2.c(scrimModifier, $composer);
                    // The factory and the four setters are read once here and reused for the
                    // column and row nodes below.
                    p2.g_2.b.getClass();
                    p2.z_2 nodeFactory = p2.f_2.b;
                    composer.g0();
                    // composer.S picks between composer.l(nodeFactory) and composer.q0(); the same
                    // choice is repeated before each of the three nodes.
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.q0();
                    }
                    p2.e_2 setMeasurePolicy = p2.f_2.e;
                    // For every node the setters run in the same order: measure policy, locals,
                    // key hash, then the materialized modifier.
                    y0.q_2.F(boxPolicy, setMeasurePolicy, $composer);
                    p2.e_2 setLocals = p2.f_2.d;
                    y0.q_2.F(boxLocals, setLocals, $composer);
                    Integer boxHashValue = boxKeyHash;
                    p2.e_2 setKeyHash = p2.f_2.f;
                    y0.q_2.F(boxHashValue, setKeyHash, $composer);
                    p2.d_2 applyKeyHash = p2.f_2.g;
                    y0.q_2.B($composer, applyKeyHash);
                    p2.e_2 setModifier = p2.f_2.c;
                    y0.q_2.F(boxMaterialized, setModifier, $composer);
                    p1.m_2 companion = p1.m_2.a;
                    p1.p_2 cardShape = t1.g_2.a(y.w0_2.l(companion, 520), e0.e_2.a(18));
                    // seconds is the same object as state2, and it is read below for the countdown
                    // and given to the cancel handler.
                    y0.o2_2 seconds = state2;
                    p1.p_2 cardModifier = y.a_2.k(s.n_2.e(cardShape, w1.c0_2.d(4111012641L), shape), 24);
                    p1.e_2 horizontalAlignment = p1.b_2.q;
                    y.v columnPolicy = y.t_2.a(y.g_2.b, horizontalAlignment, $composer, 48);
                    long columnKey = composer.T;
                    int columnKeyHash = (int) (columnKey ^ columnKey >>> 32);
                    y0.o1_2 columnLocals = composer.m();
                    p1.p_2 columnMaterialized = p1.a_2.c(cardModifier, $composer);
                    composer.g0();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.q0();
                    }
                    y0.q_2.F(columnPolicy, setMeasurePolicy, $composer);
                    y0.q_2.F(columnLocals, setLocals, $composer);
                    n.b0_2.B(columnKeyHash, $composer, setKeyHash, $composer, applyKeyHash);
                    y0.q_2.F(columnMaterialized, setModifier, $composer);
                    c5.o_2.b("Pr\u00f3ximo epis\u00f3dio", null, w1.t_2.c, i4.d_2.E(22), e3.l_2.i, 0L, null, 0L, 0,
                            false, 0, 0, null, null, $composer, 200070, 0, 131026);
                    y.a_2.d(y.w0_2.f(companion, 8), $composer);
                    long titleColor = w1.c0_2.d(4292336869L);
                    long titleSize = i4.d_2.E(14);
                    c5.o_2.b(this.title, null, titleColor, titleSize, null, 0L, null, 0L, 2, false, 2, 0, null, null,
                            $composer, 3456, 3120, 120818);
                    y.a_2.d(y.w0_2.f(companion, 16), $composer);
                    // state2 must hold an Integer, or the cast throws ClassCastException; a value
                    // of 5 shows as "5s", and a null value would show as "nulls".
                    c5.o_2.b((Integer) seconds.getValue() + "s", null, ThemeStore.getAccent(), i4.d_2.E(54), e3.l_2.j,
                            0L, null, 0L, 0, false, 0, 0, null, null, $composer, 199680, 0, 131026);
                    c5.o_2.b("Iniciando automaticamente\u2026", null, ThemeStore.getMutedColor(), i4.d_2.E(12), null, 0L,
                            null, 0L, 0, false, 0, 0, null, null, $composer, 3078, 0, 131058);
                    y.a_2.d(y.w0_2.f(companion, 20), $composer);
                    // spacing, 12, sets the row arrangement and is also passed as the third
                    // argument of both focusableButton calls.
                    float spacing = 12;
                    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = y.g_2.g(spacing);
                    Object keyHandler = composer.R();
                    u1.u_2 focusModifier = this.focusModifier;
                    u1.u_2 modifier = this.modifier;
                    // Unlike the play and cancel actions, the key handler is rebuilt only when R
                    // returns the sentinel, not when focusModifier or modifier differ.
                    if (keyHandler == empty) {
                        keyHandler = new f0.h0_2(18, focusModifier, modifier);
                        composer.n0(keyHandler);
                    }
                    p1.p_2 rowModifier = h2.d_2.e(companion, (o6.c_2) keyHandler);
                    y.t0 rowPolicy = y.s0.a(arrangement, p1.b_2.m, $composer, 6);
                    long rowKey = composer.T;
                    int rowKeyHash = (int) (rowKey ^ rowKey >>> 32);
                    y0.o1_2 rowLocals = composer.m();
                    p1.p_2 rowMaterialized = p1.a_2.c(rowModifier, $composer);
                    composer.g0();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.q0();
                    }
                    y0.q_2.F(rowPolicy, setMeasurePolicy, $composer);
                    y0.q_2.F(rowLocals, setLocals, $composer);
                    n.b0_2.B(rowKeyHash, $composer, setKeyHash, $composer, applyKeyHash);
                    y0.q_2.F(rowMaterialized, setModifier, $composer);
                    p1.p_2 playWidth = y.w0_2.l(companion, 220);
                    float buttonHeight = 48;
                    // focusModifier goes to the play button here and to the key handler above;
                    // modifier plays the same role for the cancel button.
                    p1.p_2 playModifier = u1.d_2.j(y.w0_2.f(playWidth, buttonHeight), focusModifier);
                    o6.a_2 onPlay = this.onPlay;
                    boolean playChanged = composer.h(onPlay);
                    Object playAction = composer.R();
                    // The play action is rebuilt when composer.h reports a different onPlay or
                    // when no action is stored yet; otherwise the stored one is reused.
                    if (playChanged || playAction == empty) {
                        playAction = new coil3.network.okhttp.a_2(onPlay, 5);
                        composer.n0(playAction);
                    }
                    FocusBorderSupport.focusableButton((kotlin.jvm.functions.Function0) playAction, playModifier, spacing, 1.02F, 0.0F, false,
                            null, false, CatalogScreensKt.getTitleTextStyle());
                    p1.p_2 cancelModifier = u1.d_2.j(y.w0_2.f(y.w0_2.l(companion, 180), buttonHeight), modifier);
                    LunaPlayerController controller = this.controller;
                    boolean controllerChanged = composer.j(controller);
                    o6.a_2 onCancel = this.onCancel;
                    // The non-short-circuit | ensures composer.h(onCancel) runs even when
                    // controllerChanged is already true; switching to || would skip that call.
                    boolean cancelInvalid = controllerChanged | composer.h(onCancel);
                    Object cancelAction = composer.R();
                    if (cancelInvalid || cancelAction == empty) {
                        // The cancel handler captures the controller, onCancel, state1 and the
                        // seconds state, so it is rebuilt whenever controller or onCancel changes.
                        q.d0_2 cancelHandler = new q.d0_2(controller, onCancel, state1, seconds, 2);
                        composer.n0(cancelHandler);
                        cancelAction = cancelHandler;
                    }
                    FocusBorderSupport.focusableButton((kotlin.jvm.functions.Function0) cancelAction, cancelModifier, spacing, 1.02F, 0.0F,
                            false, null, false, CatalogScreensKt.getSubtitleTextStyle());
                    // Called once after the three nodes are set up, with three true arguments,
                    // matching the three composer.g0 calls above.
                    a0.x_2.G(composer, true, true, true);
                } else {
                    composer.X();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

}
