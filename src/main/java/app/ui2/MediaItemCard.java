/*
 * Composable body for one media card, taking the selected flag, the composer and change bits. It
 * builds a row clipped to shape, with a background chosen by selection and the cardBorder modifier
 * only when unselected. Inside the row, a box shows the item's artwork through coil's AsyncImage
 * or a tinted placeholder icon, followed by a weighted column with the item name above its
 * category name. Each layout node is opened with the same constructor and setter sequence and
 * closed by q(true) in nesting order: the box, then the column, then the row.
 */
package app.ui2;

import coil3.compose.SingletonAsyncImageKt;

import com.cyratra.tv.data.MediaItemData;

import app.theme3.ThemeStore;

public final class MediaItemCard implements o6.f_2 {
    public final e0.d_2 shape;
    public final MediaItemData mediaItem;

    public MediaItemCard(e0.d_2 shape, MediaItemData mediaItemData) {
        this.shape = shape;
        this.mediaItem = mediaItemData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // obj is the selection flag, obj2 the composer and obj3 the change bits, all boxed.
        boolean isSelected = (Boolean) obj;
        y0.k_2 composer = (y0.k_2) obj2;
        int changed = ((Number) obj3).intValue();
        // When the bits under mask 6 are both clear, the flag's status is not yet known, so the
        // composer's i check on isSelected sets 4 or 2. For example, changed = 0 with i returning
        // true becomes 4.
        if ((changed & 6) == 0) {
            if (((y0.g0_2) composer).i(isSelected)) {
                changed |= 4;
            } else {
                changed |= 2;
            }
        }
        // Mask 0x13 keeps bits 1, 2 and 16; shouldCompose is false only when the result is exactly
        // 18, as with changed = 18 or changed = 22.
        boolean shouldCompose = (changed & 0x13) != 18;
        int force = changed & 1;
        final y0.g0_2 composerImpl = (y0.g0_2) composer;
        androidx.recyclerview.widget.d_2 applier = composerImpl.a_3;
        if (composerImpl.U(force, shouldCompose)) {
            y.z_2 fillModifier = y.w0_2.c;
            e0.d_2 cardShape = shape;
            p1.p_2 clipped = t1.g_2.a(fillModifier, cardShape);
            long backgroundColor = isSelected ? ScreenKt.cardSelectedBackground : ScreenKt.cardBackground;
            w1.o0_2 rectangleShape = w1.c0_2.b;
            p1.p_2 withBackground = s.n_2.e(clipped, backgroundColor, rectangleShape);
            p1.m_2 modifierCompanion = p1.m_2.a;
            // The cardBorder modifier is added only when isSelected is false; a selected card gets
            // the plain modifier companion and differs by background colour alone.
            p1.p_2 rowModifierBase = y.a_2.m(
                    withBackground.then(!isSelected ? s.n_2.g(modifierCompanion, 1, ScreenKt.cardBorder, cardShape) : modifierCompanion),
                    12, 0.0F, 2);
            p1.f_2 centerVertically = p1.b_2.n;
            y.t0 rowPolicy = y.s0.a(y.g_2.g(10), centerVertically, composer, 54);
            long rowKey = composerImpl.T;
            // The 64-bit key is folded into an int by XOR of its high and low halves, so a key of
            // 0x100000002 gives 1 ^ 2 = 3. The box and the column repeat this.
            int rowHash = (int) (rowKey ^ rowKey >>> 32);
            y0.o1_2 rowLocals = composerImpl.m();
            p1.p_2 rowModifier = p1.a_2.c(rowModifierBase, composer);
            p2.z_2 nodeConstructor = p2.f_2.b;
            composerImpl.g0();
            // S decides between l with nodeConstructor and q0; the same choice opens the box and
            // the column below.
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.q0();
            }
            // The four setters are applied in this order: policy, locals, hash, modifier. They are
            // reused unchanged for the box and the column.
            p2.e_2 setMeasurePolicy = p2.f_2.e;
            y0.q_2.F(rowPolicy, setMeasurePolicy, composer);
            p2.e_2 setLocals = p2.f_2.d;
            y0.q_2.F(rowLocals, setLocals, composer);
            Integer rowHashBoxed = rowHash;
            p2.e_2 setHash = p2.f_2.f;
            y0.q_2.F(rowHashBoxed, setHash, composer);
            p2.d_2 setHashIfNeeded = p2.f_2.g;
            y0.q_2.B(composer, setHashIfNeeded);
            p2.e_2 setModifier = p2.f_2.c;
            y0.q_2.F(rowModifier, setModifier, composer);

            // The box gets its own clip and a fixed colour value, painted with the same
            // rectangleShape used for the card background.
            p1.p_2 boxModifierBase = s.n_2.e(
                    t1.g_2.a(y.w0_2.i(modifierCompanion, 36), e0.e_2.a(8)),
                    w1.c0_2.c(587202559),
                    rectangleShape);
            n2.p0_2 boxPolicy = y.m_2.d(p1.b_2.h, false);
            long boxKey = composerImpl.T;
            int boxHash = (int) (boxKey ^ boxKey >>> 32);
            y0.o1_2 boxLocals = composerImpl.m();
            p1.p_2 boxModifier = p1.a_2.c(boxModifierBase, composer);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.q0();
            }
            y0.q_2.F(boxPolicy, setMeasurePolicy, composer);
            y0.q_2.F(boxLocals, setLocals, composer);
            n.b0_2.B(boxHash, composer, setHash, composer, setHashIfNeeded);
            y0.q_2.F(boxModifier, setModifier, composer);
            // item is read once here, but the URL is fetched again for the image call, so
            // getImageUrl runs twice when artwork is shown.
            MediaItemData item = mediaItem;
            String imageUrl = item.getImageUrl();
            // Show the artwork when there is a usable URL, a placeholder icon otherwise.
            if (imageUrl != null && !w6.g_2.i0(imageUrl)) {
                composerImpl.d0(-1230042407);
                SingletonAsyncImageKt.AsyncImage_10Xjiaw(
                        item.getImageUrl(),
                        null,
                        y.a_2.k(fillModifier, 3),
                        null,
                        null,
                        null,
                        n2.g_2.b,
                        0.0F,
                        null,
                        0,
                        false,
                        composer,
                        1573296,
                        0,
                        1976
                );
                composerImpl.q(false);
            } else {
                composerImpl.d0(-1229791803);
                c2.f_2 placeholderIcon = q5.c_2.s();
                long iconTint = ThemeStore.iconTint();
                c5.i_2.b(placeholderIcon, null, y.w0_2.i(modifierCompanion, 18), iconTint, composer, 432);
                composerImpl.q(false);
            }
            // Closing the box here, before the column is opened, makes the column a sibling of the
            // box within the row rather than its child.
            composerImpl.q(true);
            if (!(1.0F > 0.0)) {
                z.a_2.a("invalid weight; must be greater than zero");
            }
            y.g0_2 weightModifier = new y.g0_2(1.0F, true);
            y.v columnPolicy = y.t_2.a(y.g_2.b, p1.b_2.p, composer, 0);
            long columnKey = composerImpl.T;
            int columnHash = (int) (columnKey ^ columnKey >>> 32);
            y0.o1_2 columnLocals = composerImpl.m();
            p1.p_2 columnModifier = p1.a_2.c(weightModifier, composer);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.q0();
            }
            y0.q_2.F(columnPolicy, setMeasurePolicy, composer);
            y0.q_2.F(columnLocals, setLocals, composer);
            n.b0_2.B(columnHash, composer, setHash, composer, setHashIfNeeded);
            y0.q_2.F(columnModifier, setModifier, composer);
            // The name is emitted before the category, so it comes first in the column; the
            // category line uses ThemeStore.secondaryText.
            c5.o_2.b(
                    item.getName(),
                    null,
                    w1.t_2.c,
                    i4.d_2.E(11),
                    e3.l_2.i,
                    0L,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    null,
                    composer,
                    200064,
                    3120,
                    120786
            );
            c5.o_2.b(item.getCategoryName(), null, ThemeStore.secondaryText, i4.d_2.D(8.5), null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
            // The first q(true) closes the column and the second closes the row, matching the
            // order in which they were opened.
            composerImpl.q(true);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        return kotlin.Unit.INSTANCE;
    }
}
