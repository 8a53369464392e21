/*
 * Draws one row for a media item: a rounded background whose color follows the focus flag, the
 * item name taking the remaining width, and a trailing play label. The focus flag arrives as the
 * first argument of each call rather than as stored state, so a single instance serves both
 * focused and unfocused drawing. The row node is created or reused, and its measure policy, local
 * map, key and modifier are written before the two texts are emitted.
 */
package app.ui2;

import com.cyratra.tv.data.MediaItemData;

import app.theme3.ThemeStore;

public final class MediaItemPlayRow implements o6.f_2 {
    public final MediaItemData item;

    public MediaItemPlayRow(MediaItemData item) {
        this.item = item;
    }

    @Override
    public final Object invoke(Object focused, Object composer, Object changed) {
        boolean isFocused = (Boolean) focused;
        y0.k_2 composer2 = (y0.k_2) composer;
        int changedValue = ((Number) changed).intValue();
        // Bits 4 and 2 hold the result of i(isFocused) and are added only when the caller left
        // both clear.
        if ((changedValue & 6) == 0) {
            changedValue |= ((y0.g0_2) composer2).i(isFocused) ? 4 : 2;
        }
        // shouldCompose is false only when bits 2 and 16 are set and bit 1 is clear: changed 16
        // with i false gives 18, and 18 & 19 = 18; with i true it gives 20, and 20 & 19 = 16.
        boolean shouldCompose = (changedValue & 19) != 18;
        int forceFlag = changedValue & 1;
        y0.g0_2 composerImpl = (y0.g0_2) composer2;
        if (composerImpl.U(forceFlag, shouldCompose)) {
            p1.p_2 row = y.a_2.m(
                    s.n_2.e(t1.g_2.a(y.w0_2.c, e0.e_2.a(10)),
                            isFocused ? w1.t_2.c : w1.c0_2.c(520093695),
                            w1.c0_2.b),
                    14, 0.0f, 2);
            p1.f_2 verticalAlignment = p1.b_2.n;
            y.t0 measurePolicy = y.s0.a(y.g_2.e, verticalAlignment, composer2, 54);
            long key = composerImpl.T;
            // The high and low 32-bit halves of the key are XORed into one int, so key
            // 0x0000000100000002 gives 3.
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
            String name = this.item.getName();
            // Focus swaps the name color between SportsScreen.highlightColor and w1.t_2.c; the
            // play label below switches between highlightColor and the theme's second accent.
            long j = isFocused ? SportsScreen.highlightColor : w1.t_2.c;
            long jD = i4.d_2.D(11.5d);
            e3.l_2 fontWeight = e3.l_2.i;
            if (!(1.0F > 0.0)) {
                z.a_2.a("invalid weight; must be greater than zero");
            }
            c5.o_2.b(name, new y.g0_2(1.0f, true), j, jD, fontWeight, 0L, null, 0L, 2, false, 1, 0, null, null, composer2, 199680, 3120, 120784);
            c5.o_2.b("▶ Assistir",
                    null,
                    isFocused ? SportsScreen.highlightColor : ThemeStore.getAccent2(),
                    i4.d_2.D(10.5d),
                    e3.l_2.j,
                    0L, null, 0L, 0, false, 0, 0, null, null, composer2, 199686, 0, 131026);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        return kotlin.Unit.INSTANCE;
    }
}
