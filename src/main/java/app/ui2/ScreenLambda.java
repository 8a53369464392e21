/*
 * Selects one of four screen bodies for a CatalogViewModel and an action. Case 0 calls
 * CatalogScreensKt.ProfileSelector, and case 2 calls ContentHost.SearchPopup. Case 1 passes a copy
 * of itself with branch 3 to y0.q_2.a, so the copy runs the default case. The default case draws
 * an outer node with a panel node inside it and places CatalogScreensKt.SearchContent there.
 */
package app.ui2;

import app.catalog.CatalogViewModel;
import app.ui.FocusBorderSupport;

public final class ScreenLambda implements o6.e_2 {

    public final CatalogViewModel model;
    public final o6.a_2 onAction;
    // Selects which lambda body invoke runs.
    public final int branch;

    /**
     * The model and action given here are passed unchanged to every case, including the copy built
     * in case 1.
     */
    public ScreenLambda(CatalogViewModel model, o6.a_2 onAction, int branch) {
        this.model = model;
        this.onAction = onAction;
        this.branch = branch;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (branch) {
            case 0: {
                y0.k_2 $composer = (y0.k_2) composerArg;
                int $changed = (int) changedArg;
                // The constant passed to H differs between case 0 (0x39) and case 2 (9); neither
                // the composer nor $changed reaches the called screen.
                int $dirty = y0.q_2.H(0x39);
                CatalogScreensKt.ProfileSelector(this.model, this.onAction);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                y0.k_2 $composer = (y0.k_2) composerArg;
                int $changed = (int) changedArg;
                y0.g0_2 composer = (y0.g0_2) $composer;
                if (composer.U($changed & 1, ($changed & 3) != 2)) {
                    // Building the copy with branch 3 lands in the default case; any value other
                    // than 0, 1 or 2 would do the same.
                    y0.q_2.a(FocusBorderSupport.sharedState.a(Boolean.TRUE),
                            j1.m_2.d(-1826388821, new ScreenLambda(this.model, this.onAction, 3), $composer),
                            $composer, 56);
                } else {
                    composer.X();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                y0.k_2 $composer = (y0.k_2) composerArg;
                int $changed = (int) changedArg;
                int $dirty = y0.q_2.H(9);
                app.settings.ContentHost.SearchPopup(this.model, this.onAction);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                y0.k_2 $composer = (y0.k_2) composerArg;
                int $changed = (int) changedArg;
                y0.g0_2 composer = (y0.g0_2) $composer;
                // Same U test as elsewhere: bit 0 of $changed and whether its low two bits equal
                // 2; if it fails, only composer.X() runs.
                if (composer.U($changed & 1, ($changed & 3) != 2)) {
                    p1.p_2 fillMax = s.n_2.k(y.w0_2.c);
                    long scrimColor = w1.c0_2.d(3087007744L);
                    androidx.compose.ui.graphics.Shape shape = w1.c0_2.b;
                    p1.p_2 outerModifier = y.a_2.k(s.n_2.e(fillMax, scrimColor, shape), 14);
                    n2.p0_2 outerPolicy = y.m_2.d(p1.b_2.h, false);
                    long outerKey = composer.T;
                    // The key is folded to an int by XOR-ing its upper 32 bits into the lower
                    // ones, as in the panel node below.
                    int outerKeyHash = (int) (outerKey ^ outerKey >>> 32);
                    y0.o1_2 outerLocals = composer.m();
                    p1.p_2 outerMaterialized = p1.a_2.c(outerModifier, $composer);
                    p2.g_2.b.getClass();
                    p2.z_2 nodeFactory = p2.f_2.b;
                    composer.g0();
                    // composer.S decides between composer.l(nodeFactory) and composer.q0(), and
                    // the same check is repeated for the panel node.
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.q0();
                    }
                    p2.e_2 setMeasurePolicy = p2.f_2.e;
                    y0.q_2.F(outerPolicy, setMeasurePolicy, $composer);
                    p2.e_2 setLocals = p2.f_2.d;
                    y0.q_2.F(outerLocals, setLocals, $composer);
                    Integer outerHashValue = outerKeyHash;
                    p2.e_2 setKeyHash = p2.f_2.f;
                    y0.q_2.F(outerHashValue, setKeyHash, $composer);
                    p2.d_2 applyKeyHash = p2.f_2.g;
                    y0.q_2.B($composer, applyKeyHash);
                    p2.e_2 setModifier = p2.f_2.c;
                    y0.q_2.F(outerMaterialized, setModifier, $composer);
                    // The size chain starts from 680 and then applies 1.0F and 0.9F; the order of
                    // these calls is kept as written.
                    p1.p_2 panelSize = y.w0_2.a(y.w0_2.d(y.w0_2.n(680), 1.0F), 0.9F);
                    // panelInset feeds both e0.e_2.a calls and the outer y.a_2.k call, so changing
                    // it changes all three together.
                    float panelInset = 16;
                    p1.p_2 panelModifier = y.a_2.k(s.n_2.g(s.n_2.e(t1.g_2.a(panelSize, e0.e_2.a(panelInset)),
                            w1.c0_2.d(4194634517L), shape), 1, w1.c0_2.d(4282528095L), e0.e_2.a(panelInset)),
                            panelInset);
                    n2.p0_2 panelPolicy = y.m_2.d(p1.b_2.d, false);
                    long panelKey = composer.T;
                    int panelKeyHash = (int) (panelKey ^ panelKey >>> 32);
                    y0.o1_2 panelLocals = composer.m();
                    p1.p_2 panelMaterialized = p1.a_2.c(panelModifier, $composer);
                    composer.g0();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.q0();
                    }
                    y0.q_2.F(panelPolicy, setMeasurePolicy, $composer);
                    y0.q_2.F(panelLocals, setLocals, $composer);
                    n.b0_2.B(panelKeyHash, $composer, setKeyHash, $composer, applyKeyHash);
                    y0.q_2.F(panelMaterialized, setModifier, $composer);
                    // SearchContent always receives true here; this case has no path that passes
                    // false.
                    boolean isSearchActive = true;
                    o6.a_2 onAction = this.onAction;
                    boolean changed = composer.h(onAction);
                    CatalogViewModel model = this.model;
                    // The non-short-circuit | keeps composer.j(model) running even when the action
                    // has changed, so both checks happen on every pass.
                    boolean invalid = changed | composer.j(model);
                    Object rememberedValue = composer.R();
                    // The handler is rebuilt when onAction or model changes or when R returns the
                    // sentinel; otherwise the stored instance is passed again.
                    if (invalid || rememberedValue == y0.j_2.a) {
                        rememberedValue = new androidx.media3.ui.compose.c_2(26, onAction, model);
                        composer.n0(rememberedValue);
                    }
                    CatalogScreensKt.SearchContent(model, isSearchActive, onAction, (kotlin.jvm.functions.Function1) rememberedValue);
                    // Two q(true) calls follow the two nodes opened above (outer and panel);
                    // adding or removing a node needs a matching change here.
                    composer.q(true);
                    composer.q(true);
                } else {
                    composer.X();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * The third argument is never read, so this constructor behaves like the three-argument one.
     */
    public ScreenLambda(CatalogViewModel model, o6.a_2 onAction, int ignored, int branch) {
        this.model = model;
        this.onAction = onAction;
        this.branch = branch;
    }

}
