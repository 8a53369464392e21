/*
 * Builds a chip of fixed text whose background, outline and text color switch on a per-call
 * selection flag. The constructor fixes the text and the selected text color. invoke takes the
 * flag, composer and change mask, opens one node, emits the text inside it and closes the node.
 */
package app.ui2;

import app.theme3.ThemeStore;

public final class TitleTextContent implements o6.f_2 {

    public final String text;
    /**
     * Text color used only while the chip is selected. Unselected chips use w1.t_2.c instead.
     */
    public final long color;

    public TitleTextContent(String text, long color) {
        this.text = text;
        this.color = color;
    }

    @Override
    public Object invoke(Object isSelected, Object composer, Object changed) {
        boolean isSelected2 = (Boolean) isSelected;
        y0.k_2 composer2 = (y0.k_2) composer;
        int changed2 = (Integer) changed;

        // When mask bits 6 are clear, the flag's status is filled in: 4 when
        // composer3.i(isSelected2) is true, otherwise 2.
        if ((changed2 & 6) == 0) {
            changed2 |= ((y0.g0_2) composer2).i(isSelected2) ? 0x4 : 0x2;
        }

        // False only when changed2 & 0x13 is exactly 0x12. For example, 0x12 gives false and 0x13
        // gives true.
        boolean defaultsInvalid = (changed2 & 0x13) != 0x12;
        y0.g0_2 composer3 = (y0.g0_2) composer2;

        if (composer3.U(changed2 & 1, defaultsInvalid)) {

            y.z_2 centerAlignment = y.w0_2.c;

            float horizontal = 10;

            // The background is the accent color when selected and a fixed color otherwise. The
            // radius of 10 is shared with the outline shape so the corners match.
            p1.p_2 modifier1 =
                    s.n_2.e(
                            t1.g_2.a(
                                    centerAlignment,
                                    e0.e_2.a(horizontal)),
                            isSelected2 ? ThemeStore.getAccent() : w1.c0_2.c(0x28FFFFFF),
                            w1.c0_2.b);

            p1.p_2 modifierCompanion = p1.m_2.a;

            // Unselected chips get an accent-tinted outline
            p1.p_2 modifier2 =
                    isSelected2
                            ? modifierCompanion
                            : s.n_2.g(
                                    modifierCompanion,
                                    1,
                                    w1.t_2.b(
                                            ThemeStore.getAccent(),
                                            0.45f),
                                    e0.e_2.a(horizontal));

            // The background chain comes first. The outline, or nothing for a selected chip, is
            // appended after it.
            p1.p_2 finalModifier = modifier1.then(modifier2);

            n2.p0_2 rowPolicy =
                    y.m_2.d(
                            p1.b_2.h,
                            false);

            // Folds the 64-bit key into an int by XORing its halves. For example,
            // 0x0000000500000001 gives 4.
            long compositionKey = composer3.T;

            int compositionKeyHash =
                    (int) (compositionKey ^ compositionKey >>> 32);

            y0.o1_2 compositionLocalMap =
                    composer3.m();

            p1.p_2 modifier =
                    p1.a_2.c(
                            finalModifier,
                            composer2);

            p2.z_2 constructor = p2.f_2.b;

            // The node is opened here and closed by the single composer3.q(true) after the text.
            // The F and B calls in between keep the same order used by the other nodes.
            composer3.g0();

            if (composer3.S) {
                composer3.l(constructor);
            } else {
                composer3.q0();
            }

            y0.q_2.F(
                    rowPolicy,
                    p2.f_2.e,
                    composer2);

            y0.q_2.F(
                    compositionLocalMap,
                    p2.f_2.d,
                    composer2);

            y0.q_2.F(
                    compositionKeyHash,
                    p2.f_2.f,
                    composer2);

            y0.q_2.B(
                    composer2,
                    p2.f_2.g);

            y0.q_2.F(
                    modifier,
                    p2.f_2.c,
                    composer2);

            // Selected chips use the stored color and unselected ones use w1.t_2.c. Size 10.5 and
            // weight e3.l_2.j hold in both states.
            long textColor =
                    isSelected2
                            ? this.color
                            : w1.t_2.c;

            long fontSize =
                    i4.d_2.D(10.5);

            e3.l_2 fontWeight =
                    e3.l_2.j;

            c5.o_2.b(
                    this.text,
                    null,
                    textColor,
                    fontSize,
                    fontWeight,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer2,
                    199680,
                    0,
                    131026);

            composer3.q(true);

        } else {
            // The only call on the path where composer3.U returned false. No chip is built there.
            composer3.X();
        }

        return kotlin.Unit.INSTANCE;
    }
}
