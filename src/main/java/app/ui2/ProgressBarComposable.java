/*
 * Three-argument callback that draws a rounded box around the avatar for one avatarIndex. The
 * avatar counts as chosen when g on selectedState equals avatarIndex. That test and the focus flag
 * pick the background and border, and AvatarIcon is drawn at 52 inside.
 */
package app.ui2;

import app.theme3.ThemeStore;

public final class ProgressBarComposable implements o6.f_2 {
    public final int avatarIndex;
    public final y0.y0_2 selectedState;

    public ProgressBarComposable(y0.y0_2 selectedState, int avatarIndex) {
        this.avatarIndex = avatarIndex;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean focused = (Boolean) obj;
        y0.k_2 composer = (y0.k_2) obj2;
        int changed = ((Number) obj3).intValue();
        if ((changed & 6) == 0) {
            changed |= ((y0.g0_2) composer).i(focused) ? 4 : 2;
        }
        boolean shouldRun = (changed & 0x13) != 18;
        int forceBit = changed & 1;
        y0.g0_2 composerImpl = (y0.g0_2) composer;
        if (composerImpl.U(forceBit, shouldRun)) {
            y.z_2 fillWidth = y.w0_2.c;
            // One radius of 12 is shared by the clip and the border shape, so their corners line
            // up.
            float radius = 12;
            p1.p_2 clipped = t1.g_2.a(fillWidth, e0.e_2.a(radius));
            y0.y0_2 selectedState = this.selectedState;
            int avatarIndex = this.avatarIndex;
            // The panel colour is used only when the avatar is neither focused nor chosen;
            // otherwise the accent is passed through w1.t_2.b with 0.35.
            p1.p_2 background = s.n_2.e(clipped,
                    !focused && ((y0.h1_2) selectedState).g() != avatarIndex ? ThemeStore.getPanel()
                            : w1.t_2.b(ThemeStore.getAccent(), 0.35F),
                    w1.c0_2.b);
            y0.h1_2 selected = (y0.h1_2) selectedState;
            // A chosen avatar gets width 1.5 in the accent colour, others width 0 with w1.t_2.f.
            // For example, avatarIndex 3 with g returning 3 while unfocused gives the accent
            // background plus the 1.5 border.
            p1.p_2 bordered = s.n_2.g(background, selected.g() == avatarIndex ? (float) 1.5 : 0,
                    selected.g() == avatarIndex ? ThemeStore.getAccent() : w1.t_2.f, e0.e_2.a(radius));
            n2.p0_2 boxPolicy = y.m_2.d(p1.b_2.h, false);
            long compositeKey = composerImpl.T;
            // XOR of the key's high and low 32 bits.
            int keyHash = (int) (compositeKey ^ compositeKey >>> 32);
            y0.o1_2 localMap = composerImpl.m();
            p1.p_2 materialized = p1.a_2.c(bordered, composer);
            p2.g_2.b.getClass();
            p2.z_2 nodeFactory = p2.f_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            y0.q_2.F(boxPolicy, p2.f_2.e, composer);
            y0.q_2.F(localMap, p2.f_2.d, composer);
            y0.q_2.F(keyHash, p2.f_2.f, composer);
            y0.q_2.B(composer, p2.f_2.g);
            y0.q_2.F(materialized, p2.f_2.c, composer);
            CatalogScreensKt.AvatarIcon(avatarIndex, 52);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        return kotlin.Unit.INSTANCE;
    }
}
