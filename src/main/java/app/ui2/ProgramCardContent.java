/*
 * Draws a clickable program card row: an icon in a tinted box, a title and subtitle column, and a
 * trailing icon. It is clipped to the given shape and filled with a vertical-gradient brush. When
 * x5.f_2.k() is true, every card except the last in the list, by index against count, uses fixed
 * colors instead of the startColor, endColor and contentColor passed in. Focus comes in as
 * invoke's first argument, removes the border and changes the trailing icon's tint.
 */
package app.ui2;

public final class ProgramCardContent implements o6.f_2 {
    public final e0.d_2 modifier;
    public final int index;
    public final int count;
    public final long startColor;
    public final long endColor;
    public final long contentColor;
    public final ProgramItem item;

    public ProgramCardContent(e0.d_2 modifier, int index, int count, long startColor, long endColor, long contentColor, ProgramItem item) {
        this.modifier = modifier;
        this.index = index;
        this.count = count;
        this.startColor = startColor;
        this.endColor = endColor;
        this.contentColor = contentColor;
        this.item = item;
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
        // Drawing is skipped only when bits 1 and 4 are set and bit 0 is clear, as with 18.
        boolean shouldCompose = (changed & 0x13) != 18;
        int forceFlag = changed & 1;
        y0.g0_2 composerImpl = (y0.g0_2) composer;
        androidx.recyclerview.widget.d_2 applier = composerImpl.a_3;
        if (composerImpl.U(forceFlag, shouldCompose)) {
            y.z_2 fillWidth = y.w0_2.c;
            e0.d_2 shape = modifier;
            p1.p_2 clipped = t1.g_2.a(fillWidth, shape);
            boolean altStyle = x5.f_2.k();
            int position = index;
            int total = count;
            w1.g0_2 backgroundBrush;
            // every card except the last one gets the fixed gradient in the alternative style
            if (altStyle && position != total - 1) {
                long topColor = w1.c0_2.d(4279704100L);
                w1.t_2 top = new w1.t_2(topColor);
                long bottomColor = w1.c0_2.d(4279111703L);
                backgroundBrush = p3.j_2.e(a.a_2.P(new w1.t_2[]{top, new w1.t_2(bottomColor)}), 0.0F, 0.0F, 14);
            } else {
                backgroundBrush = p3.j_2.e(a.a_2.P(new w1.t_2[]{new w1.t_2(startColor), new w1.t_2(endColor)}), 0.0F, 0.0F, 14);
            }
            p1.p_2 withBackground = s.n_2.d(clipped, backgroundBrush);
            long tint = contentColor;
            p1.m_2 modifierBase = p1.m_2.a;
            p1.p_2 border;
            // unfocused cards draw a thin border
            if (!focused) {
                float borderWidth = 1;
                // In the alternative style the border has a fixed color. Otherwise it is derived
                // from contentColor with the factor 0.28.
                border = s.n_2.g(modifierBase, borderWidth, x5.f_2.k() ? w1.c0_2.d(4280823099L) : w1.t_2.b(tint, 0.28F), shape);
            } else {
                border = modifierBase;
            }
            // The border is applied after the background, then the whole row gets a padding of 14.
            p1.p_2 padded = y.a_2.m(withBackground.then(border), 14, 0.0F, 2);
            p1.f_2 verticalAlignment = p1.b_2.n;
            y.t0 rowPolicy = y.s0.a(y.g_2.g(12), verticalAlignment, composer, 54);
            long rowKey = composerImpl.T;
            int rowHash = (int) (rowKey ^ rowKey >>> 32);
            y0.o1_2 rowLocals = composerImpl.m();
            p1.p_2 rowModifier = p1.a_2.c(padded, composer);
            p2.g_2.b.getClass();
            p2.z_2 constructor = p2.f_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.q0();
            }
            p2.e_2 setMeasurePolicy = p2.f_2.e;
            y0.q_2.F(rowPolicy, setMeasurePolicy, composer);
            p2.e_2 setLocals = p2.f_2.d;
            y0.q_2.F(rowLocals, setLocals, composer);
            Integer boxedRowHash = rowHash;
            p2.e_2 setHash = p2.f_2.f;
            y0.q_2.F(boxedRowHash, setHash, composer);
            p2.d_2 updateKeyHash = p2.f_2.g;
            y0.q_2.B(composer, updateKeyHash);
            p2.e_2 setModifier = p2.f_2.c;
            y0.q_2.F(rowModifier, setModifier, composer);
            // The icon box follows the same last-card rule: a fixed color for non-last cards in
            // the alternative style, and otherwise contentColor with the factor 0.2.
            p1.p_2 iconBackground = s.n_2.e(t1.g_2.a(y.w0_2.i(modifierBase, 40), e0.e_2.a),
                    x5.f_2.k() && position != total - 1 ? w1.c0_2.c(585481831) : w1.t_2.b(tint, 0.2F), w1.c0_2.b);
            n2.p0_2 boxPolicy = y.m_2.d(p1.b_2.h, false);
            long boxKey = composerImpl.T;
            int boxHash = (int) (boxKey ^ boxKey >>> 32);
            y0.o1_2 boxLocals = composerImpl.m();
            p1.p_2 boxModifier = p1.a_2.c(iconBackground, composer);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.q0();
            }
            y0.q_2.F(boxPolicy, setMeasurePolicy, composer);
            y0.q_2.F(boxLocals, setLocals, composer);
            n.b0_2.B(boxHash, composer, setHash, composer, updateKeyHash);
            y0.q_2.F(boxModifier, setModifier, composer);
            ProgramItem program = item;
            c2.f_2 icon = program.icon;
            // The icon tint follows the same rule, so the last card keeps contentColor even in the
            // alternative style.
            long iconTint = x5.f_2.k() && position != total - 1 ? x5.f_2.d() : tint;
            c5.i_2.b(icon, null, y.w0_2.i(modifierBase, 21), iconTint, composer, 432);
            // Closes the icon box before the text column is opened.
            composerImpl.q(true);
            if (!(1.0F > 0.0)) {
                z.a_2.a("invalid weight; must be greater than zero");
            }
            // The weight of 1.0 gives the text column the space left between the two icons.
            y.g0_2 weight = new y.g0_2(1.0F, true);
            y.v columnPolicy = y.t_2.a(y.g_2.g(2), p1.b_2.p, composer, 6);
            long columnKey = composerImpl.T;
            int columnHash = (int) (columnKey ^ columnKey >>> 32);
            y0.o1_2 columnLocals = composerImpl.m();
            p1.p_2 columnModifier = p1.a_2.c(weight, composer);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.q0();
            }
            y0.q_2.F(columnPolicy, setMeasurePolicy, composer);
            y0.q_2.F(columnLocals, setLocals, composer);
            n.b0_2.B(columnHash, composer, setHash, composer, updateKeyHash);
            y0.q_2.F(columnModifier, setModifier, composer);
            String title = program.title;
            long white = w1.t_2.c;
            c5.o_2.b(title, null, white, i4.d_2.E(13), e3.l_2.j, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 200064, 3120,
                    120786);
            // The subtitle uses a smaller size (9) than the title (13) and sets an explicit line
            // height of 11.5.
            c5.o_2.b(program.subtitle, null, w1.c0_2.d(4292272373L), i4.d_2.E(9), null, 0L, null, i4.d_2.D(11.5), 2, false, 2, 0,
                    null, null, composer, 3456, 3126, 119794);
            // Closes the text column, so the trailing icon becomes the row's last child.
            composerImpl.q(true);
            c2.f_2 trailingIcon = q3.f_2.u();
            long trailingTint = focused ? x5.f_2.e() : white;
            c5.i_2.b(trailingIcon, null, y.w0_2.i(modifierBase, 18), trailingTint, composer, 432);
            // Closes the row opened for the card.
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        return kotlin.Unit.INSTANCE;
    }
}
