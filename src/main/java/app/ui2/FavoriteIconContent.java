/*
 * Draws a favorite icon inside a rounded, tinted box as a three-argument composable lambda that
 * takes a Boolean, the composer and an int of change flags. The Boolean argument only picks the
 * box background, while the constructor's $favorite picks the icon image and its theme color. Both
 * classId branches run the same steps. They differ only in the value passed to w1.t_2.b (0.11f for
 * 0, 0.12f otherwise) and the size passed to y.w0_2.i (19 for 0, 16 otherwise).
 */
package app.ui2;

import app.theme3.ThemeStore;

public final class FavoriteIconContent implements o6.f_2 {
    public final int classId;
    public final boolean $favorite;

    public FavoriteIconContent(boolean z, int i) {
        this.classId = i;
        this.$favorite = z;
    }

    @Override // o6.f_2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                y0.k_2 composer = (y0.k_2) obj2;
                int intValue = ((Integer) obj3).intValue();
                // When bits 6 are unset, the flags are filled from the composer's i check on the
                // Boolean: 4 when it returns true and 2 otherwise, so incoming 0 becomes 4 or 2.
                if ((intValue & 6) == 0) {
                    intValue |= ((y0.g0_2) composer).i(booleanValue) ? 4 : 2;
                }
                // If U returns false, X is called and nothing is emitted; with flags 4, (4 & 19)
                // is 4, not 18, so U gets true as its second argument.
                if (!((y0.g0_2) composer).U(intValue & 1, (intValue & 19) != 18)) {
                    ((y0.g0_2) composer).X();
                } else {
                    p1.p_2 background = s.n_2.e(t1.g_2.a(y.w0_2.c, e0.e_2.a), booleanValue ? w1.t_2.b(w1.t_2.c, 0.11f) : w1.t_2.f, w1.c0_2.b);
                    n2.p0_2 boxMeasurePolicy = y.m_2.d(p1.b_2.h, false);
                    long j = ((y0.g0_2) composer).T;
                    // Folds the 64-bit T value into an int by XORing its high and low halves, the
                    // same formula as Long.hashCode.
                    int i = (int) (j ^ (j >>> 32));
                    y0.o1_2 currentCompositionLocalMap = ((y0.g0_2) composer).m();
                    p1.p_2 materialized = p1.a_2.c(background, composer);
                    p2.g_2.b.getClass();
                    p2.z_2 composeAction = p2.f_2.b;
                    y0.g0_2 composerImpl = (y0.g0_2) composer;
                    // Emit the box node: create it when inserting, otherwise reuse the existing one
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(composeAction);
                    } else {
                        composerImpl.q0();
                    }
                    y0.q_2.F(boxMeasurePolicy, p2.f_2.e, composer);
                    y0.q_2.F(currentCompositionLocalMap, p2.f_2.d, composer);
                    y0.q_2.F(i, p2.f_2.f, composer);
                    y0.q_2.B(composer, p2.f_2.g);
                    y0.q_2.F(materialized, p2.f_2.c, composer);
                    // A true $favorite selects q5.c_2.o() with the accent color, and false selects
                    // q3.f_2.r() with the muted color; the string "Favoritar" goes in as the
                    // second argument either way.
                    c5.i_2.b(this.$favorite ? q5.c_2.o() : q3.f_2.r(), "Favoritar", y.w0_2.i(p1.m_2.a, 19), this.$favorite ? ThemeStore.getAccent() : ThemeStore.getMutedColor(), composer, 432);
                    // q(true) comes after the icon call, so the icon is emitted between it and the
                    // g0 call above.
                    composerImpl.q(true);
                }
                return kotlin.Unit.INSTANCE;
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                y0.k_2 composer2 = (y0.k_2) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((y0.g0_2) composer2).i(booleanValue2) ? 4 : 2;
                }
                if (!((y0.g0_2) composer2).U(intValue2 & 1, (intValue2 & 19) != 18)) {
                    ((y0.g0_2) composer2).X();
                } else {
                    p1.p_2 background2 = s.n_2.e(t1.g_2.a(y.w0_2.c, e0.e_2.a), booleanValue2 ? w1.t_2.b(w1.t_2.c, 0.12f) : w1.t_2.f, w1.c0_2.b);
                    n2.p0_2 boxMeasurePolicy2 = y.m_2.d(p1.b_2.h, false);
                    long j2 = ((y0.g0_2) composer2).T;
                    int i2 = (int) (j2 ^ (j2 >>> 32));
                    y0.o1_2 currentCompositionLocalMap2 = ((y0.g0_2) composer2).m();
                    p1.p_2 materialized2 = p1.a_2.c(background2, composer2);
                    p2.g_2.b.getClass();
                    p2.z_2 composeAction2 = p2.f_2.b;
                    y0.g0_2 composerImpl2 = (y0.g0_2) composer2;
                    composerImpl2.g0();
                    if (composerImpl2.S) {
                        composerImpl2.l(composeAction2);
                    } else {
                        composerImpl2.q0();
                    }
                    y0.q_2.F(boxMeasurePolicy2, p2.f_2.e, composer2);
                    y0.q_2.F(currentCompositionLocalMap2, p2.f_2.d, composer2);
                    y0.q_2.F(i2, p2.f_2.f, composer2);
                    y0.q_2.B(composer2, p2.f_2.g);
                    y0.q_2.F(materialized2, p2.f_2.c, composer2);
                    c5.i_2.b(this.$favorite ? q5.c_2.o() : q3.f_2.r(), "Favoritar", y.w0_2.i(p1.m_2.a, 16), this.$favorite ? ThemeStore.getAccent() : ThemeStore.getMutedColor(), composer2, 432);
                    composerImpl2.q(true);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
