/*
 * Three-argument callback that draws a clipped, coloured box holding a tinted icon. It takes the
 * focus flag, a y0.k_2 and a bit mask; the mask and U decide whether the box is built or X is
 * called instead. Background and tint come from the stored selected flag and the focus flag, and
 * the icon is scaled from size.
 */
package app.ui2;

import app.theme3.ThemeStore;

public final class LabelBadgeComposable implements o6.f_2 {
    public final boolean selected;
    public final int size;
    public final c2.f_2 icon;
    public final String contentDescription;

    public LabelBadgeComposable(int size, c2.f_2 icon, String contentDescription, boolean selected) {
        this.selected = selected;
        this.size = size;
        this.icon = icon;
        this.contentDescription = contentDescription;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean focused = (Boolean) obj;
        y0.k_2 composer = (y0.k_2) obj2;
        int changed = (Integer) obj3;
        // i(focused) adds 4 or 2 only when bits 1 and 2 are both clear. For example, changed 0
        // with i false becomes 2, and 2 & 0x13 is 2, not 18, so shouldRun is true.
        if ((changed & 6) == 0) {
            changed |= ((y0.g0_2) composer).i(focused) ? 4 : 2;
        }
        boolean shouldRun = (changed & 0x13) != 18;
        int forceBit = changed & 1;
        y0.g0_2 composerImpl = (y0.g0_2) composer;
        if (composerImpl.U(forceBit, shouldRun)) {
            p1.p_2 clipped = t1.g_2.a(y.w0_2.c, e0.e_2.a);
            boolean selected = this.selected;
            // Selection wins over focus; only an unselected, unfocused badge uses the fixed colour
            // constant.
            p1.p_2 background = s.n_2.e(clipped,
                    selected ? w1.t_2.c : focused ? ThemeStore.getAccent() : w1.c0_2.d(4279900960L), w1.c0_2.b);
            n2.p0_2 boxPolicy = y.m_2.d(p1.b_2.h, false);
            long compositeKey = composerImpl.T;
            // Folds the 64-bit key into an int by XOR of its high and low halves; 0x100000002
            // gives 1 ^ 2 = 3.
            int keyHash = (int) (compositeKey ^ compositeKey >>> 32);
            y0.o1_2 localMap = composerImpl.m();
            p1.p_2 materialized = p1.a_2.c(background, composer);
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
            // Tint follows the selected flag: w1.t_2.b when selected, w1.t_2.c otherwise.
            long tint = selected ? w1.t_2.b : w1.t_2.c;
            // The icon side is 48% of size, so size 50 gives 24.0.
            float iconSize = this.size * 0.48F;
            p1.p_2 sizeModifier = y.w0_2.i(p1.m_2.a, iconSize);
            c5.i_2.b(this.icon, this.contentDescription, sizeModifier, tint, composer, 0);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        return kotlin.Unit.INSTANCE;
    }
}
