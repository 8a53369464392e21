/*
 * Lays out one row of a settings grid per call, taking that row's cards from rows. Each card gets
 * a flat position from the row number and the column count. That position picks its entry in
 * items, keys a cached PairIndexAction built from the focus and blur holders, and goes to
 * SettingsScreen.sectionCard together with the section count.
 */
package app.ui2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ListRowsContent implements o6.g_2 {

    /**
     * One List of SettingsTileDef per row; invoke casts both levels, so any other element type
     * throws ClassCastException.
     */
    public final ArrayList rows;
    public final int columns;
    /**
     * Read at the flat index columns * row + column, so it needs an entry for every card in rows,
     * or get throws IndexOutOfBoundsException.
     */
    public final List items;
    public final y0.y0_2 onItemFocus;
    public final y0.y0_2 onItemBlur;

    /**
     * Constructor for the list row layout engine.
     */
    public ListRowsContent(ArrayList rows, int columns, List items, y0.y0_2 onItemFocus, y0.y0_2 onItemBlur) {
        this.rows = rows;
        this.columns = columns;
        this.items = items;
        this.onItemFocus = onItemFocus;
        this.onItemBlur = onItemBlur;
    }

    @Override
    public final Object c(Object scope, Object rowIndex, Object composer, Object changed) {
        a0.c_2 itemScope = (a0.c_2) scope;
        int index = ((Number) rowIndex).intValue();
        y0.k_2 composition = (y0.k_2) composer;
        int changedPos = ((Number) changed).intValue();

        // When the bit pair under 6 or 48 is zero, it is filled with 4 or 2 from h and 32 or 16
        // from f. Example: changed 0, h true, f false gives 4 | 16 = 20; 20 & 147 is 16, not 146,
        // so the row is built.
        if ((changedPos & 6) == 0) {
            changedPos |= ((y0.g0_2) composition).h(itemScope) ? 4 : 2;
        }
        if ((changedPos & 48) == 0) {
            changedPos |= ((y0.g0_2) composition).f(index) ? 32 : 16;
        }

        y0.g0_2 composerImpl = (y0.g0_2) composition;
        if (composerImpl.U(changedPos & 1, (changedPos & 147) != 146)) {
            List currentRowCards = (List) this.rows.get(index);
            composerImpl.d0(-1958801470);
            p1.p_2 modifierFill = y.w0_2.d(p1.m_2.a, 1.0F);
            y.t0 rowPolicy = y.s0.a(y.g_2.g(12), p1.b_2.m, composition, 6);
            long compKeyHash = composerImpl.T;
            // Example: T = 0x0000000100000002 gives 2 ^ 1 = 3.
            int splitHash = (int) (compKeyHash ^ (compKeyHash >>> 32));
            y0.o1_2 map = composerImpl.m();
            p1.p_2 composed = p1.a_2.c(modifierFill, composition);
            p2.g_2.b.getClass();
            p2.z_2 constructor = p2.f_2.b;

            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.q0();
            }

            y0.q_2.F(rowPolicy, p2.f_2.e, composition);
            y0.q_2.F(map, p2.f_2.d, composition);
            y0.q_2.F(splitHash, p2.f_2.f, composition);
            y0.q_2.B(composition, p2.f_2.g);
            y0.q_2.F(composed, p2.f_2.c, composition);

            composerImpl.d0(-1974429642);
            Iterator it = currentRowCards.iterator();
            int colIdx = 0;
            while (it.hasNext()) {
                Object cardObj = it.next();
                int nextColIdx = colIdx + 1;
                if (colIdx < 0) {
                    a.a_2.h0();
                    throw null;
                }
                SettingsTileDef tile = (SettingsTileDef) cardObj;
                // Example: with 3 columns, row 2 and column 1 give flat index 7.
                int globalIndex = (this.columns * index) + colIdx;
                int sectionsTotal = SettingsScreen.sections.size();

                p1.p_2 tileWeight = y.u0_2.o(1.0F);
                u1.u_2 navState = (u1.u_2) items.get(globalIndex);
                p1.p_2 focuseable = u1.d_2.j(tileWeight, navState);

                boolean stateChanged = composerImpl.f(globalIndex);
                Object tileSlot = composerImpl.R();
                // A new PairIndexAction is stored only when f returns true for this flat index or
                // the slot equals y0.j_2.a; otherwise the stored one is reused.
                if (stateChanged || tileSlot == y0.j_2.a) {
                    tileSlot = new PairIndexAction(globalIndex, this.onItemFocus, this.onItemBlur);
                    composerImpl.n0(tileSlot);
                }

                SettingsScreen.sectionCard(tile, globalIndex, sectionsTotal, focuseable, (o6.a_2) tileSlot, composition, 0);
                colIdx = nextColIdx;
            }
            composerImpl.q(false);

            // pad a short row with spacers so its cards keep their width
            composerImpl.d0(-1974407664);
            // A row with more cards than columns gives a negative count and the loop adds nothing;
            // 4 columns and 1 card give 3.
            int emptyCols = this.columns - currentRowCards.size();
            for (int i = 0; i < emptyCols; i++) {
                y.a_2.d(y.u0_2.o(1.0F), composition);
            }
            a0.x_2.G(composerImpl, false, true, false);
        } else {
            composerImpl.X();
        }
        return kotlin.Unit.INSTANCE;
    }
}
