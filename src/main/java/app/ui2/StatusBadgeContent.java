/*
 * Draws a status badge as a three-argument composable lambda: a full-width rounded box with
 * $palette.label drawn inside. The box's background color depends on the Boolean argument,
 * $compact and ThemeStore.isNebulaTheme(). Both classId branches run identical code, so classId
 * does not change the output. Unlike FavoriteIconContent, the flag int is read through Number, and
 * the method returns right after X when composition is not needed.
 */
package app.ui2;

import app.theme3.ThemeStore;

public final class StatusBadgeContent implements o6.f_2 {
    public final int classId;
    public final boolean $compact;
    public final StatusPalette $palette;

    public StatusBadgeContent(boolean z, StatusPalette palette, int i) {
        this.classId = i;
        this.$compact = z;
        this.$palette = palette;
    }

    @Override // o6.f_2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                y0.k_2 composer = (y0.k_2) obj2;
                int intValue = ((Number) obj3).intValue();
                // Flags get 4 when the composer's i check on the Boolean returns true and 2
                // otherwise, but only if bits 6 are still zero.
                if ((intValue & 6) == 0) {
                    intValue |= ((y0.g0_2) composer).i(booleanValue) ? 4 : 2;
                }
                // When U returns false, the composer's X is called and the method returns early,
                // so no box or text is emitted.
                if (!((y0.g0_2) composer).U(intValue & 1, (intValue & 19) != 18)) {
                    ((y0.g0_2) composer).X();
                    return kotlin.Unit.INSTANCE;
                }
                // Read once per composition and used for both the background color and the text
                // color.
                boolean isNebulaTheme = ThemeStore.isNebulaTheme();
                // Background: a true Boolean under the Nebula theme gives one fixed color;
                // otherwise $compact or the Boolean gives the theme accent; otherwise a second
                // fixed color applies. For example, with the Boolean false and $compact false, the
                // second fixed color is used whatever the theme.
                p1.p_2 layoutModifier = y.a_2.m(s.n_2.e(t1.g_2.a(y.w0_2.a(p1.m_2.a, 1.0f), e0.e_2.a(13)), booleanValue && isNebulaTheme ? w1.c0_2.d(4280099376L) : (this.$compact || booleanValue) ? ThemeStore.getAccent() : w1.c0_2.d(4279441958L), w1.c0_2.b), 10, 0.0f, 2);
                n2.p0_2 boxMeasurePolicy = y.m_2.d(p1.b_2.h, false);
                long j = ((y0.g0_2) composer).T;
                // Same 64-bit to int fold as Long.hashCode: the high half XOR the low half.
                int i = (int) (j ^ (j >>> 32));
                y0.o1_2 currentCompositionLocalMap = ((y0.g0_2) composer).m();
                p1.p_2 materialized = p1.a_2.c(layoutModifier, composer);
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
                // Text color: a true Boolean under Nebula gives one fixed color; otherwise
                // $compact under Nebula gives another; otherwise $compact or the Boolean gives
                // w1.t_2.c; otherwise a fourth fixed color applies. The fifth argument is e3.l_2.h
                // only when both $compact and the Boolean are false, and e3.l_2.j otherwise.
                // Trace: Boolean true, Nebula off and $compact false give an accent background,
                // w1.t_2.c text and e3.l_2.j.
                c5.o_2.b(this.$palette.label, null, (!booleanValue || !isNebulaTheme) ? (this.$compact && this.$compact && isNebulaTheme) ? w1.c0_2.d(4278915104L) : (this.$compact || booleanValue) ? w1.t_2.c : w1.c0_2.d(4288587701L) : w1.c0_2.d(4294964694L), i4.d_2.E(10), !this.$compact && !booleanValue ? e3.l_2.h : e3.l_2.j, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131026);
                // q(true) follows the text call, so the text is emitted between it and the g0 call
                // above.
                composerImpl.q(true);
                return kotlin.Unit.INSTANCE;
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                y0.k_2 composer2 = (y0.k_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((y0.g0_2) composer2).i(booleanValue2) ? 4 : 2;
                }
                if (!((y0.g0_2) composer2).U(intValue2 & 1, (intValue2 & 19) != 18)) {
                    ((y0.g0_2) composer2).X();
                    return kotlin.Unit.INSTANCE;
                }
                boolean isNebulaTheme2 = ThemeStore.isNebulaTheme();
                p1.p_2 layoutModifier2 = y.a_2.m(s.n_2.e(t1.g_2.a(y.w0_2.a(p1.m_2.a, 1.0f), e0.e_2.a(13)), booleanValue2 && isNebulaTheme2 ? w1.c0_2.d(4280099376L) : (this.$compact || booleanValue2) ? ThemeStore.getAccent() : w1.c0_2.d(4279441958L), w1.c0_2.b), 10, 0.0f, 2);
                n2.p0_2 boxMeasurePolicy2 = y.m_2.d(p1.b_2.h, false);
                long j2 = ((y0.g0_2) composer2).T;
                int i2 = (int) (j2 ^ (j2 >>> 32));
                y0.o1_2 currentCompositionLocalMap2 = ((y0.g0_2) composer2).m();
                p1.p_2 materialized2 = p1.a_2.c(layoutModifier2, composer2);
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
                c5.o_2.b(this.$palette.label, null, (!booleanValue2 || !isNebulaTheme2) ? (this.$compact && this.$compact && isNebulaTheme2) ? w1.c0_2.d(4278915104L) : (this.$compact || booleanValue2) ? w1.t_2.c : w1.c0_2.d(4288587701L) : w1.c0_2.d(4294964694L), i4.d_2.E(10), !this.$compact && !booleanValue2 ? e3.l_2.h : e3.l_2.j, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131026);
                composerImpl2.q(true);
                return kotlin.Unit.INSTANCE;
        }
    }
}
