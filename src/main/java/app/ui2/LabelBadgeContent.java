/*
 * Draws a rounded, padded badge row holding a small dot and a label, styled by selection, focus
 * and enabled state. The focus value comes in as invoke's first argument, while selected, enabled
 * and the label text are fixed at construction. Drawing is skipped when the composer reports that
 * nothing relevant changed.
 */
package app.ui2;

public final class LabelBadgeContent implements o6.f_2 {
    public final boolean selected;
    public final boolean enabled;
    public final String label;

    public LabelBadgeContent(String label, boolean selected, boolean enabled) {
        this.selected = selected;
        this.enabled = enabled;
        this.label = label;
    }

    @Override
    public final Object invoke(Object focusedArg, Object composerArg, Object flagsArg) {
        boolean focused = (Boolean) focusedArg;
        y0.k_2 composer = (y0.k_2) composerArg;
        int changed = (Integer) flagsArg;
        // record whether the focus argument changed since the last composition
        if ((changed & 6) == 0) {
            changed |= ((y0.g0_2) composer).i(focused) ? 4 : 2;
        }
        // Drawing is skipped only when bits 1 and 4 are set and bit 0 is clear: changed = 2 | 16 =
        // 18 skips, while 4 | 16 draws.
        boolean shouldCompose = (changed & 0x13) != 18;
        int forceFlag = changed & 1;
        y0.g0_2 composerImpl = (y0.g0_2) composer;
        if (composerImpl.U(forceFlag, shouldCompose)) {
            boolean isSelected = selected;
            // The first matching case wins: selected and focused, then selected, then focused and
            // enabled, then focused alone, and otherwise a default.
            long background = isSelected && focused ? w1.c0_2.d(4294911063L)
                    : isSelected ? w1.c0_2.d(4292943176L)
                    : focused && enabled ? w1.c0_2.d(4280099376L) : focused ? x5.f_2.d() : w1.c0_2.c(922746879);
            p1.m_2 modifierBase = p1.m_2.a;
            p1.p_2 clipped = t1.g_2.a(y.w0_2.a(modifierBase, 1.0F), e0.e_2.a(999));
            w1.o0_2 rectangleShape = w1.c0_2.b;
            p1.p_2 padded = y.a_2.m(s.n_2.e(clipped, background, rectangleShape), 12, 0.0F, 2);
            p1.f_2 verticalAlignment = p1.b_2.n;
            y.t0 rowPolicy = y.s0.a(y.g_2.g(6), verticalAlignment, composer, 54);
            long rowKey = composerImpl.T;
            // The 64-bit key is folded into an int by XOR-ing its high and low halves.
            int rowHash = (int) (rowKey ^ rowKey >>> 32);
            y0.o1_2 rowLocals = composerImpl.m();
            p1.p_2 rowModifier = p1.a_2.c(padded, composer);
            p2.g_2.b.getClass();
            p2.z_2 constructor = p2.f_2.b;
            composerImpl.g0();
            // The row node is built from the constructor only when S is set; otherwise q0 is
            // called in its place.
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.q0();
            }
            y0.q_2.F(rowPolicy, p2.f_2.e, composer);
            y0.q_2.F(rowLocals, p2.f_2.d, composer);
            y0.q_2.F(rowHash, p2.f_2.f, composer);
            y0.q_2.B(composer, p2.f_2.g);
            y0.q_2.F(rowModifier, p2.f_2.c, composer);
            // The dot uses one color while selected and a different fixed color otherwise.
            y.m_2.a(s.n_2.e(t1.g_2.a(y.w0_2.i(modifierBase, 7), e0.e_2.a), isSelected ? w1.t_2.c : w1.c0_2.d(4278249078L), rectangleShape), composer, 0);
            long white = w1.t_2.c;
            long fontSize = i4.d_2.E(10);
            e3.l_2 fontWeight = e3.l_2.k;
            c5.o_2.b(label, null, white, fontSize, fontWeight, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 200064, 3072, 122834);
            composerImpl.q(true);
        } else {
            // When drawing is skipped, X is called in place of the row.
            composerImpl.X();
        }
        return kotlin.Unit.INSTANCE;
    }
}
