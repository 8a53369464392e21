/*
 * Renders one element of a list in one of three styles picked by the stored variant, and all three
 * share one integer selection state. Every branch first builds dirty bits from the incoming
 * changed flags, then either draws or calls X(). When drawing, it reads the element at the index,
 * compares the selection state with it, and reuses or rebuilds a click action that writes back to
 * that same state. Variants 0 and 1 compare the state with the element's value, while the last
 * variant compares it with the position, so the state's meaning depends on which list uses it.
 */
package app.ui2;

import java.util.List;

import app.theme3.ThemeStore;
import app.ui.FocusBorderSupport;
import app.ui.SelectValueAction;

/**
 * Item renderer used by three lists. The variant decides which element type items must hold:
 * Number, Integer, or a kotlin.Pair.
 */
public final class ContentItemRenderer implements o6.g_2 {
    public final int variant;
    public final List items;
    public final y0.y0_2 selectedIndex;

    public ContentItemRenderer(List list, y0.y0_2 intState, int i) {
        // Any variant other than 0 or 1 selects the pair-based branch.
        this.variant = i;
        this.items = list;
        this.selectedIndex = intState;
    }

    // Renders one list item: 0 = numbered button, 1 = season chip, otherwise a category chip.
    @Override
    public final Object c(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                a0.c_2 itemScope = (a0.c_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                y0.k_2 composer = (y0.k_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty;
                // Bits 4 and 2 of the dirty value hold the outcome of h(itemScope), and bits 32
                // and 16 that of f(index); each pair is only computed when the caller left both of
                // its bits clear.
                if ((changed & 6) == 0) {
                    dirty = (((y0.g0_2) composer).h(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= ((y0.g0_2) composer).f(index) ? 32 : 16;
                }
                // shouldCompose is false only when bits 2, 16 and 128 are set and bit 1 is clear:
                // changed 128 with both checks false gives 128 | 2 | 16 = 146, and 146 & 147 =
                // 146, while changed 0 gives 18, which differs from 146.
                boolean shouldCompose = (dirty & 147) != 146;
                int forceFlag = dirty & 1;
                y0.g0_2 composerImpl = (y0.g0_2) composer;
                if (composerImpl.U(forceFlag, shouldCompose)) {
                    // The element must be a Number; its int value, not the index, is what gets
                    // written to and compared with the selection state.
                    int value = ((Number) this.items.get(index)).intValue();
                    composerImpl.d0(1068459805);
                    boolean valueChanged = composerImpl.f(value);
                    Object onClick = composerImpl.R();
                    y0.y0_2 selected = this.selectedIndex;
                    // A new SelectIndexAction is created and handed to n0 only when f(value)
                    // returns true or R() returns y0.j_2.a; otherwise the object from R() is
                    // reused as the click action.
                    if (valueChanged || onClick == y0.j_2.a) {
                        onClick = new SelectIndexAction(value, selected, 0);
                        composerImpl.n0(onClick);
                    }
                    // The button counts as selected when the state equals the element value, so
                    // with items [5, 10] and state 10 only the second button is selected;
                    // ProgressBarComposable receives the same state and value.
                    FocusBorderSupport.focusableButton((kotlin.jvm.functions.Function0) onClick, y.w0_2.i(p1.m_2.a, 66), 12, 1.025f, 1.5f, false, null,
                            ((y0.h1_2) selected).g() == value, (kotlin.jvm.functions.Function1) j1.m_2.d(-1749400291, new ProgressBarComposable(selected, value), composer));
                    composerImpl.q(false);
                } else {
                    composerImpl.X();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                a0.c_2 itemScope2 = (a0.c_2) scopeArg;
                int index2 = ((Number) indexArg).intValue();
                y0.k_2 composer2 = (y0.k_2) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                int dirty2;
                if ((changed2 & 6) == 0) {
                    dirty2 = (((y0.g0_2) composer2).h(itemScope2) ? 4 : 2) | changed2;
                } else {
                    dirty2 = changed2;
                }
                if ((changed2 & 48) == 0) {
                    dirty2 |= ((y0.g0_2) composer2).f(index2) ? 32 : 16;
                }
                boolean shouldCompose2 = (dirty2 & 147) != 146;
                int forceFlag2 = dirty2 & 1;
                y0.g0_2 composerImpl2 = (y0.g0_2) composer2;
                if (composerImpl2.U(forceFlag2, shouldCompose2)) {
                    // The element is cast to Integer and may be null; a null element never matches
                    // the selection, and string concatenation turns its label into "Temporada
                    // null".
                    final Integer num = (Integer) this.items.get(index2);
                    composerImpl2.d0(135572883);
                    y0.y0_2 selected2 = this.selectedIndex;
                    int current = ((y0.h1_2) selected2).g();
                    boolean z2 = num != null && num.intValue() == current;
                    // Season 0 is shown as the specials entry.
                    String str = num == null || num.intValue() != 0 ? "Temporada " + num : "Especiais";
                    float radius = 16;
                    e0.d_2 shape = e0.e_2.a(radius);
                    // Selected chips use the theme accent for both fill and border, unselected
                    // ones two fixed color values, and fill clip and border both use the radius of
                    // 16.
                    p1.p_2 chipModifier = s.n_2.g(s.n_2.e(t1.g_2.a(p1.m_2.a, shape),
                            z2 ? ThemeStore.getAccent() : w1.c0_2.d(4279245097L), w1.c0_2.b), 1,
                            z2 ? ThemeStore.getAccent() : w1.c0_2.d(4280496712L), e0.e_2.a(radius));
                    // The non-short-circuit | makes both h calls run on every pass; the action is
                    // rebuilt when either returns true or when R() returns y0.j_2.a.
                    boolean invalid = composerImpl2.h(selected2) | composerImpl2.h(num);
                    Object onClick2 = composerImpl2.R();
                    if (invalid || onClick2 == y0.j_2.a) {
                        // Unlike the other branches, this one stores the element value through
                        // SelectValueAction with code 4 rather than using SelectIndexAction.
                        onClick2 = new SelectValueAction(4, num, selected2);
                        composerImpl2.n0(onClick2);
                    }
                    p1.p_2 modifier = y.a_2.l(s.n_2.i(15, null, (o6.a_2) onClick2, chipModifier, false), 14, 6);
                    n2.p0_2 measurePolicy = y.m_2.d(p1.b_2.d, false);
                    long key = composerImpl2.T;
                    // The 64-bit key is folded to 32 bits by XOR of its halves: key
                    // 0x0000000100000002 gives 1 ^ 2 = 3.
                    int compoundKey = (int) (key >>> 32 ^ key);
                    y0.o1_2 localMap = composerImpl2.m();
                    p1.p_2 materialized = p1.a_2.c(modifier, composer2);
                    p2.z_2 nodeFactory = p2.f_2.b;
                    composerImpl2.g0();
                    // Whichever of l(nodeFactory) or q0() runs, the same five y0.q_2 calls follow,
                    // writing measure policy, local map, compound key and modifier against the
                    // fields of p2.f_2.
                    if (composerImpl2.S) {
                        composerImpl2.l(nodeFactory);
                    } else {
                        composerImpl2.q0();
                    }
                    y0.q_2.F(measurePolicy, p2.f_2.e, composer2);
                    y0.q_2.F(localMap, p2.f_2.d, composer2);
                    y0.q_2.F(compoundKey, p2.f_2.f, composer2);
                    y0.q_2.B(composer2, p2.f_2.g);
                    y0.q_2.F(materialized, p2.f_2.c, composer2);
                    // The selection flag also switches the label color between w1.t_2.c and a
                    // fixed color value, and its weight between e3.l_2.j and e3.l_2.h.
                    c5.o_2.b(str, null, z2 ? w1.t_2.c : w1.c0_2.d(4291483106L), i4.d_2.D(11.5),
                            z2 ? e3.l_2.j : e3.l_2.h, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0,
                            131026);
                    composerImpl2.q(true);
                    composerImpl2.q(false);
                } else {
                    composerImpl2.X();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                a0.c_2 itemScope3 = (a0.c_2) scopeArg;
                int index3 = ((Number) indexArg).intValue();
                y0.k_2 composer3 = (y0.k_2) composerArg;
                int changed3 = ((Number) changedArg).intValue();
                int dirty3;
                if ((changed3 & 6) == 0) {
                    dirty3 = (((y0.g0_2) composer3).h(itemScope3) ? 4 : 2) | changed3;
                } else {
                    dirty3 = changed3;
                }
                if ((changed3 & 48) == 0) {
                    dirty3 |= ((y0.g0_2) composer3).f(index3) ? 32 : 16;
                }
                boolean shouldCompose3 = (dirty3 & 147) != 146;
                int forceFlag3 = dirty3 & 1;
                y0.g0_2 composerImpl3 = (y0.g0_2) composer3;
                if (composerImpl3.U(forceFlag3, shouldCompose3)) {
                    // Elements must be pairs whose first is a String and whose second is a c2.f_2.
                    kotlin.Pair headerInfo = (kotlin.Pair) this.items.get(index3);
                    composerImpl3.d0(-1109828324);
                    final String str3 = (String) headerInfo.getFirst();
                    final c2.f_2 icon = (c2.f_2) headerInfo.getSecond();
                    y0.y0_2 selected3 = this.selectedIndex;
                    // Selection here is by position: the chip at index 2 is selected when the
                    // state holds 2, whatever the pair contains.
                    boolean z = ((y0.h1_2) selected3).g() == index3;
                    // z4 joins the stored index bits with f(index3): if bits 112 equal 32 it is
                    // true without calling f, if they equal 16 it is false, and if they are 0 (0 ^
                    // 48 = 48 > 32) f(index3) decides.
                    boolean z4 = (((dirty3 & 112) ^ 48) > 32 && composerImpl3.f(index3)) || (dirty3 & 48) == 32;
                    Object onClick3 = composerImpl3.R();
                    if (z4 || onClick3 == y0.j_2.a) {
                        // SelectIndexAction receives the position and code 1 here, whereas variant
                        // 0 passes the element value and code 0.
                        onClick3 = new SelectIndexAction(index3, selected3, 1);
                        composerImpl3.n0(onClick3);
                    }
                    // The pair's first part becomes the chip text and its second the icon, passed
                    // along with the selection flag and the cached click action.
                    SportsScreenKt.drawCategoryChip(str3, icon, z, null, (o6.a_2) onClick3);
                    composerImpl3.q(false);
                } else {
                    composerImpl3.X();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
