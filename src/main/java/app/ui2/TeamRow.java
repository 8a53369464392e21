/*
 * Draws one team row whose look depends on two flags: the selection flag passed in on each call
 * and the focused flag stored at construction. The row shows the team logo, the short name filling
 * the remaining width, and a trailing icon. The selection flag picks the background color and,
 * together with the stored flag, whether a border is drawn, while the stored flag alone picks the
 * trailing icon and its tint.
 */
package app.ui2;

import com.cyratra.tv.sports.SportsEngine;

import app.theme3.ThemeStore;

public final class TeamRow implements o6.f_2 {
    public final e0.d_2 spacing;
    public final boolean focused;
    public final SportsEngine.SportTeam team;

    public TeamRow(e0.d_2 spacing, boolean focused, SportsEngine.SportTeam team) {
        this.spacing = spacing;
        this.focused = focused;
        this.team = team;
    }

    @Override
    public final Object invoke(Object selected, Object composer, Object changed) {
        boolean isSelected = (Boolean) selected;
        y0.k_2 composer2 = (y0.k_2) composer;
        int changedValue = ((Number) changed).intValue();
        // Bits 4 and 2 carry the result of i(isSelected) and are added only when the caller left
        // both clear.
        if ((changedValue & 6) == 0) {
            changedValue |= ((y0.g0_2) composer2).i(isSelected) ? 4 : 2;
        }
        // shouldCompose is false only when bits 2 and 16 are set and bit 1 is clear; changed 16
        // with i false gives 18, and 18 & 19 = 18.
        boolean shouldCompose = (changedValue & 19) != 18;
        int forceFlag = changedValue & 1;
        y0.g0_2 composerImpl = (y0.g0_2) composer2;
        if (composerImpl.U(forceFlag, shouldCompose)) {
            y.z_2 fillWidth = y.w0_2.c;
            // The stored spacing value is used as the shape for both the background clip and the
            // border, so they share one outline.
            e0.d_2 shape = spacing;
            p1.p_2 background = s.n_2.e(
                    t1.g_2.a(fillWidth, shape),
                    isSelected ? SportsScreen.dividerColor : SportsScreen.chipColor,
                    w1.c0_2.b);
            boolean highlighted = focused;
            p1.m_2 empty = p1.m_2.a;
            // Unselected, unhighlighted rows get a thin border.
            p1.p_2 row = y.a_2.m(background.then(!isSelected && !highlighted
                    ? s.n_2.g(empty, 1, SportsScreen.borderColor, shape)
                    : empty), 12, 0.0f, 2);

            p1.f_2 verticalAlignment = p1.b_2.n;
            y.t0 measurePolicy = y.s0.a(y.g_2.g(10), verticalAlignment, composer2, 54);
            long key = composerImpl.T;
            // The high and low 32-bit halves of the key are XORed into a single int.
            int compoundKey = (int) (key ^ (key >>> 32));
            y0.o1_2 localMap = composerImpl.m();
            p1.p_2 modifierC = p1.a_2.c(row, composer2);
            p2.z_2 nodeFactory = p2.f_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            y0.q_2.F(measurePolicy, p2.f_2.e, composer2);
            y0.q_2.F(localMap, p2.f_2.d, composer2);
            y0.q_2.F(compoundKey, p2.f_2.f, composer2);
            y0.q_2.B(composer2, p2.f_2.g);
            y0.q_2.F(modifierC, p2.f_2.c, composer2);

            SportsEngine.SportTeam sportTeam = team;
            // The logo is drawn at size 30 from the team's logo, with its abbreviation passed
            // alongside.
            SportsScreenKt.drawTeamLogo(sportTeam.getLogo(), sportTeam.getAbbr(), 30);
            String shortName = sportTeam.getShortName();
            long textColor = w1.t_2.c;
            long textSize = i4.d_2.D(11.5d);
            e3.l_2 fontWeight = e3.l_2.i;
            if (!(1.0F > 0.0)) {
                z.a_2.a("invalid weight; must be greater than zero");
            }
            c5.o_2.b(shortName, new y.g0_2(1.0f, true), textColor, textSize, fontWeight, 0L, null, 0L, 2, false, 1, 0, null, null, composer2, 200064, 3120, 120784);

            // Icon and tint follow the stored focused flag, not the per-call selection flag:
            // u0.b_2.s() with a fixed color value when it is set, u0.a_2.D() with the theme muted
            // color otherwise.
            c2.f_2 icon = highlighted
                    ? u0.b_2.s()
                    : u0.a_2.D();
            long iconTint = highlighted
                    ? w1.c0_2.d(4294956367L)
                    : ThemeStore.getMutedColor();
            c5.i_2.b(icon, null, y.w0_2.i(empty, 18), iconTint, composer2, 432);

            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        return kotlin.Unit.INSTANCE;
    }
}
