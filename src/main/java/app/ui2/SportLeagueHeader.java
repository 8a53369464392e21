/*
 * Focus-aware card for one sport league: a row with the league logo, a gap, the league name and a
 * line counting today's events. The focus flag picks the card colour and whether a border is
 * added. The logo comes from logoUrl when usable, else from a fallback icon. The subtitle changes
 * when SportsEngine reports standings for the league's path.
 */
package app.ui2;

import coil3.compose.SingletonAsyncImageKt;

import com.cyratra.tv.sports.SportsEngine;

import app.theme3.ThemeStore;

public final class SportLeagueHeader implements o6.f_2 {
    public final e0.d_2 shape;
    public final String logoUrl;
    public final SportsEngine.SportLeague league;
    public final int eventCount;

    public SportLeagueHeader(e0.d_2 shape, String logoUrl, SportsEngine.SportLeague league, int eventCount) {
        this.shape = shape;
        this.logoUrl = logoUrl;
        this.league = league;
        this.eventCount = eventCount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean focused = (Boolean) obj;
        y0.k_2 composer = (y0.k_2) obj2;
        int changed = ((Number) obj3).intValue();
        // Same mask logic as the other focus callbacks: i(focused) sets 4 or 2 only when bits 1-2
        // are clear, and X runs instead of drawing only when U returns false.
        if ((changed & 6) == 0) {
            changed |= ((y0.g0_2) composer).i(focused) ? 4 : 2;
        }
        boolean shouldRun = (changed & 0x13) != 18;
        int forceBit = changed & 1;
        y0.g0_2 composerImpl = (y0.g0_2) composer;
        if (composerImpl.U(forceBit, shouldRun)) {
            y.z_2 fillWidth = y.w0_2.c;
            e0.d_2 shape = this.shape;
            // The shape given at construction is used for both the clip and the unfocused border,
            // so they share an outline.
            p1.p_2 background = s.n_2.e(t1.g_2.a(fillWidth, shape),
                    focused ? SportsComponents.focusedCardColor : SportsComponents.cardColor, w1.c0_2.b);
            p1.m_2 modifier = p1.m_2.a;
            // Unfocused cards get a thin border instead of the focused background
            p1.p_2 padded = y.a_2.k(background.then(!focused
                    ? s.n_2.g(modifier, 1, SportsComponents.cardBorderColor, shape) : modifier), 10);
            p1.e_2 centerVertically = p1.b_2.q;
            y.v rowPolicy = y.t_2.a(y.g_2.c, centerVertically, composer, 54);
            long compositeKey = composerImpl.T;
            // XOR of the key's high and low 32 bits.
            int keyHash = (int) (compositeKey ^ compositeKey >>> 32);
            y0.o1_2 localMap = composerImpl.m();
            p1.p_2 materialized = p1.a_2.c(padded, composer);
            p2.g_2.b.getClass();
            p2.z_2 nodeFactory = p2.f_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            y0.q_2.F(rowPolicy, p2.f_2.e, composer);
            y0.q_2.F(localMap, p2.f_2.d, composer);
            y0.q_2.F(keyHash, p2.f_2.f, composer);
            y0.q_2.B(composer, p2.f_2.g);
            y0.q_2.F(materialized, p2.f_2.c, composer);
            String logoUrl = this.logoUrl;
            // The null check comes first, so i0 never sees null; a null URL, or one for which i0
            // holds, falls to the fallback icon.
            if (logoUrl != null && !w6.g_2.i0(logoUrl)) {
                // Each branch brackets its content between d0 with its own fixed key and q(false).
                composerImpl.d0(-1612086173);
                // The remote logo is loaded at size 40 through Coil's AsyncImage.
                SingletonAsyncImageKt.AsyncImage_10Xjiaw(logoUrl, null, y.w0_2.i(modifier, 40), null, null, null,
                        n2.g_2.b, 0.0F, null, 0, false, composer, 1573296, 0, 1976);
                composerImpl.q(false);
            } else {
                composerImpl.d0(-1611869142);
                // The fallback icon is drawn at size 32, tinted with the muted theme colour.
                c2.f_2 fallbackIcon = u0.b_2.r();
                long tint = ThemeStore.getMutedColor();
                c5.i_2.b(fallbackIcon, null, y.w0_2.i(modifier, 32), tint, composer, 432);
                composerImpl.q(false);
            }
            y.a_2.d(y.w0_2.f(modifier, 6), composer);
            SportsEngine.SportLeague league = this.league;
            c5.o_2.b(league.getName(), null, w1.t_2.c, i4.d_2.E(10), e3.l_2.j, 0L, new l3.k_2(3), 0L, 2, false, 1, 0,
                    null, null, composer, 200064, 3120, 120274);
            // hasStandings is asked on each drawing pass, keyed by league.getPath().
            boolean hasStandings = SportsEngine.INSTANCE.hasStandings(league.getPath());
            int eventCount = this.eventCount;
            // Without standings the line reads "3 evento(s) hoje" for eventCount 3. With
            // standings, "Ver Tabela • ", the count and " hoje" go to y.u0_2.l.
            c5.o_2.b(hasStandings ? y.u0_2.l("Ver Tabela • ", eventCount, " hoje") : eventCount + " evento(s) hoje",
                    null, ThemeStore.getMutedColor(), i4.d_2.D(8.5), null, 0L, null, 0L, 0, false, 1, 0, null, null,
                    composer, 3072, 3072, 122866);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        return kotlin.Unit.INSTANCE;
    }
}
