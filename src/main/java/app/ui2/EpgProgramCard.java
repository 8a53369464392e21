/*
 * Builds a card row for one media item and its guide program. The row holds a 1-based position
 * number, the item image in a small bubble, a text column with the name and a guide line, a
 * favorite button and a play button. The constructor fixes the data and callbacks. invoke receives
 * a per-call isSelectedNow flag, the composer and a change mask, and builds the row from them. The
 * stored isSelected flag and the isSelectedNow argument together drive the background and border,
 * while the number, title, guide text and play-button colors follow isSelected alone. Each nested
 * node is opened on the composer and later closed in strict nesting order.
 */
package app.ui2;

import app.theme3.ThemeStore;
import app.ui.MediaImageKt;

import com.cyratra.tv.data.EpgProgram;
import com.cyratra.tv.data.MediaItemData;

public final class EpgProgramCard implements o6.f_2 {

    /**
     * Stored selection flag. It outranks the isSelectedNow argument when choosing the background,
     * and it alone switches the number color, title weight, guide text color and play-button
     * background.
     */
    public final boolean isSelected;
    /**
     * Zero-based position, shown as index + 1, so 0 displays as "1".
     */
    public final int index;
    /**
     * Wired as the click handler of the 32-unit favorite button, not of the card as a whole.
     */
    public final o6.a_2 onClick;
    /**
     * Wired as the click handler of the 32-unit play button.
     */
    public final o6.a_2 onLongClick;
    public final MediaItemData item;
    /**
     * May be null. In that case, or when w6.g_2.i0 returns true for its title, the guide line
     * falls back to a status text chosen by isUpdating.
     */
    public final EpgProgram program;
    public final boolean isUpdating;
    /**
     * Chooses both the icon and the tint of the favorite button.
     */
    public final boolean isFavorite;

    public EpgProgramCard(boolean isSelected, int index, o6.a_2 onClick,
                           o6.a_2 onLongClick, MediaItemData item,
                           EpgProgram program, boolean isUpdating,
                           boolean isFavorite) {
        this.isSelected = isSelected;
        this.index = index;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.item = item;
        this.program = program;
        this.isUpdating = isUpdating;
        this.isFavorite = isFavorite;
    }

    /**
     * Arguments arrive boxed: a Boolean flag, the composer and an Integer mask. A null or wrongly
     * typed argument throws at the casts below.
     */
    @Override
    public Object invoke(Object isSelectedNow, Object composer, Object changed) {

        boolean isSelectedNow2 = (Boolean) isSelectedNow;
        y0.k_2 composer2 = (y0.k_2) composer;
        int changed2 = (Integer) changed;

        // When bits 1 and 2 (mask 6) are both clear, the mask is completed from
        // c.i(isSelectedNow2): 4 when it returns true, otherwise 2.
        if ((changed2 & 6) == 0) {
            changed2 |= ((y0.g0_2) composer2).i(isSelectedNow2) ? 4 : 2;
        }

        // dirty is false only when changed2 & 0x13 equals exactly 0x12. For example, 0x12 gives
        // false, while 0x14 (masked to 0x10) gives true.
        boolean dirty = (changed2 & 0x13) != 0x12;
        y0.g0_2 c = (y0.g0_2) composer2;

        // When c.U(...) is false, nothing below is built and only c.X() runs.
        if (c.U(changed2 & 1, dirty)) {

            var rowArrangement = y.w0_2.c;


            // The same radius of 10 is used for the clip, for the border shape and as the second
            // argument of y.a_2.l, so the corners stay in step.
            float cornerRadius = 10;



            // Background precedence: isSelected gives the selected color at factor 0.26, otherwise
            // isSelectedNow gives it at 0.16, otherwise a fixed color applies. So isSelected=true
            // with isSelectedNow=false still yields the 0.26 version.
            long background1 = this.isSelected
                    ? w1.t_2.b(ThemeStore.getSelectedColor(), 0.26f)
                    : isSelectedNow2
                    ? w1.t_2.b(ThemeStore.getSelectedColor(), 0.16f)
                    : w1.c0_2.d(0xD90E1726L);

            // The width-1 border uses a fixed color only when neither flag is set. If either flag
            // is set, it uses the selected color at factor 0.75.
            p1.p_2 base = y.a_2.l(
                    s.n_2.g(
                            s.n_2.e(
                                    t1.g_2.a(
                                            rowArrangement,
                                            e0.e_2.a(cornerRadius)),
                                    background1,
                                    w1.c0_2.b
                            ),
                            1,
                            (!this.isSelected && !isSelectedNow2)
                                    ? w1.c0_2.d(0xFF1A2538L)
                                    : w1.t_2.b(ThemeStore.getSelectedColor(), 0.75f),
                            e0.e_2.a(cornerRadius)
                    ),
                    cornerRadius,
                    6
            );

            p1.f_2 centerVertical =
                    p1.b_2.n;

            y.t0 rowPolicy = y.s0.a(
                    y.g_2.a,
                    centerVertical,
                    composer2,
                    48
            );

            // Folds the 64-bit key into an int by XORing its high and low halves. For
            // 0x0000000100000002 the result is 3. The same folding is repeated before every nested
            // node below.
            long compositeKey = c.T;
            int compositeKeyHash = (int) (compositeKey ^ compositeKey >>> 32);

            y0.o1_2 rowLocalMap = c.m();

            p1.p_2 composedModifier =
                    p1.a_2.c(
                            base,
                            composer2
                    );

            p2.z_2 constructor =
                    p2.f_2.b;

            // Opens the row node. The same sequence follows for the bubble, the content column and
            // both buttons: c.g0, then c.l with the constructor when c.S is true or c.q0
            // otherwise, then the writes. Each of these is matched by a later c.q(true).
            c.g0();

            if (c.S) {
                c.l(constructor);
            } else {
                c.q0();
            }

            // Policy, local map, key hash, the p2.f_2.g step and the modifier are fed to the
            // composer in a fixed order that every node in this method repeats.
            y0.q_2.F(rowPolicy, p2.f_2.e, composer2);
            y0.q_2.F(rowLocalMap, p2.f_2.d, composer2);
            y0.q_2.F(compositeKeyHash, p2.f_2.f, composer2);
            y0.q_2.B(composer2, p2.f_2.g);
            y0.q_2.F(composedModifier, p2.f_2.c, composer2);

            // The number sits in a fixed 26-unit slot at size 10.5. It uses the selected color
            // when isSelected is set and the muted color otherwise. For example, index 4 shows
            // "5".
            String numCard = String.valueOf(this.index + 1);
            long numColor = this.isSelected ? ThemeStore.getSelectedColor() : ThemeStore.getMutedColor();
            long numSize = i4.d_2.D(10.5);
            e3.l_2 numWeight = e3.l_2.j;
            p1.m_2 modifierCompanion = p1.m_2.a;
            p1.p_2 numMod = y.w0_2.l(modifierCompanion, 26);

            c5.o_2.b(numCard, numMod, numColor, numSize, numWeight, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composer2, 199728, 0, 131024);

            // The image bubble is 38 units with a 7-radius clip, a fixed backdrop color and 3 as
            // the last argument of y.a_2.k. The image inside takes the alignment held in
            // bottomRight.
            p1.p_2 badgeBubble = y.a_2.k(
                    s.n_2.e(
                            t1.g_2.a(
                                    y.w0_2.i(modifierCompanion, 38),
                                    e0.e_2.a(7)),
                            w1.c0_2.d(0xFF070E1AL),
                            w1.c0_2.b),
                            3
            );


            var bottomRight =
                    p1.b_2.d;

            n2.p0_2 bubblePolicy =
                    y.m_2.d(
                            bottomRight,
                            false);

            long bubbleKey = c.T;
            int bubbleKeyHash = (int) (bubbleKey ^ bubbleKey >>> 32);

            y0.o1_2 bubbleLocalMap = c.m();

            p1.p_2 bubbleMod =
                    p1.a_2.c(
                            badgeBubble,
                            composer2
                    );

            c.g0();

            if (c.S) {
                c.l(constructor);
            } else {
                c.q0();
            }

            y0.q_2.F(bubblePolicy, p2.f_2.e, composer2);
            y0.q_2.F(bubbleLocalMap, p2.f_2.d, composer2);
            n.b0_2.B(bubbleKeyHash, composer2, p2.f_2.f, composer2, p2.f_2.g);
            y0.q_2.F(bubbleMod, p2.f_2.c, composer2);

            // The item image is drawn inside the bubble. The following c.q(true) closes the bubble
            // before the 10-unit element and the text column start.
            MediaImageKt.drawMediaItemImage(
                    this.item,
                    rowArrangement,
                    false,
                    n2.g_2.b
            );

            c.q(true);

            y.a_2.d(
                    y.w0_2.l(
                            modifierCompanion,
                            10),
                    composer2
            );

            // The weight is the constant 1.0, so the guard passes. A value of 0 or below would
            // reach the call with the invalid-weight message.
            float noWeight = 1.0F;

            if (!(noWeight > 0.0)) {
                z.a_2.a(
                        "invalid weight; must be greater than zero");
            }

            y.g0_2 rowWeight =
                    new y.g0_2(
                            noWeight,
                            true);

            var columnArrangement =
                    y.g_2.b;

            var centerVertical2 =
                    p1.b_2.p;

            y.v contentPolicy =
                    y.t_2.a(
                            columnArrangement,
                            centerVertical2,
                            composer2,
                            0);

            long contentKey = c.T;
            int contentKeyHash = (int) (contentKey ^ contentKey >>> 32);

            y0.o1_2 contentLocalMap = c.m();

            p1.p_2 contentMod =
                    p1.a_2.c(
                            rowWeight,
                            composer2
                    );

            c.g0();

            if (c.S) {
                c.l(constructor);
            } else {
                c.q0();
            }

            y0.q_2.F(contentPolicy, p2.f_2.e, composer2);
            y0.q_2.F(contentLocalMap, p2.f_2.d, composer2);
            n.b0_2.B(contentKeyHash, composer2, p2.f_2.f, composer2, p2.f_2.g);
            y0.q_2.F(contentMod, p2.f_2.c, composer2);


            // The title shows the item name at size 12.5, in white-independent w1.t_2.c color,
            // with a weight chosen only by stored isSelected.
            String title = this.item.getName();
            long titleColor = w1.t_2.c;
            long titleSize = i4.d_2.D(12.5);
            e3.l_2 titleStyle = this.isSelected ? e3.l_2.j : e3.l_2.i;

            c5.o_2.b(
                    title,
                    null,
                    titleColor,
                    titleSize,
                    titleStyle,
                    0L,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    null,
                    composer2,
                    3456,
                    3120,
                    120786
            );

            y.a_2.d(
                    y.w0_2.f(
                            modifierCompanion,
                            2),
                    composer2
            );

            String epgText;

            // A usable program title is joined with a bullet separator and the
            // CatalogScreensKt.programDetail text. Without one, the line shows the updating text
            // while isUpdating is true and the tune-in prompt otherwise.
            if (this.program != null && !w6.g_2.i0(this.program.getTitle())) {

                epgText =
                        n.b0_2.y(
                                this.program.getTitle(),
                                " \u2022 ",
                                CatalogScreensKt.programDetail(this.program)
                        );

            } else {

                epgText =
                        this.isUpdating
                                ? "Atualizando guia\u2026"
                                : "Toque para sintonizar";
            }

            p1.p_2 epgMod = null;

            // The guide text color ignores isSelectedNow: a fixed color when isSelected is set,
            // otherwise the muted color. Its size comes from i4.d_2.E(10) rather than D.
            long epgColor =
                    this.isSelected
                            ? w1.c0_2.d(0xFFD8B4FEL)
                            : ThemeStore.getMutedColor();

            long epgSize =
                    i4.d_2.E(10);

            e3.l_2 epgStyle = null;

            c5.o_2.b(
                    epgText,
                    epgMod,
                    epgColor,
                    epgSize,
                    epgStyle,
                    0L,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    null,
                    composer2,
                    3072,
                    3120,
                    120818
            );


            // Closes the text column, so both buttons that follow are opened as siblings of it
            // inside the row.
            c.q(true);


            p1.p_2 favSize =
                    y.w0_2.i(
                            modifierCompanion,
                            32);

            e0.d_2 noPadding =
                    e0.e_2.a;

            // The favorite button is a 32-unit box clipped with noPadding, and its click runs
            // onClick.
            p1.p_2 favMod =
                    s.n_2.i(
                            15,
                            null,
                            this.onClick,
                            t1.g_2.a(
                                    favSize,
                                    noPadding),
                            false
                    );

            p1.g_2 centerAlignment =
                    p1.b_2.h;

            n2.p0_2 buttonPolicy =
                    y.m_2.d(
                            centerAlignment,
                            false);

            long buttonKey = c.T;
            int buttonKeyHash = (int) (buttonKey ^ buttonKey >>> 32);

            y0.o1_2 buttonLocalMap = c.m();

            p1.p_2 buttonMod =
                    p1.a_2.c(
                            favMod,
                            composer2
                    );

            c.g0();

            if (c.S) {
                c.l(constructor);
            } else {
                c.q0();
            }

            y0.q_2.F(buttonPolicy, p2.f_2.e, composer2);
            y0.q_2.F(buttonLocalMap, p2.f_2.d, composer2);
            n.b0_2.B(buttonKeyHash, composer2, p2.f_2.f, composer2, p2.f_2.g);
            y0.q_2.F(buttonMod, p2.f_2.c, composer2);

            boolean fav =
                    this.isFavorite;

            // When isFavorite is true, the icon is q5.c_2.n() tinted with the selected color.
            // Otherwise it is q3.f_2.r() with a fixed tint. The icon is labeled "Favorito" at 16
            // units.
            c2.f_2 iconFav =
                    fav
                            ? q5.c_2.n()
                            : q3.f_2.r();

            long tint =
                    fav
                            ? ThemeStore.getSelectedColor()
                            : w1.c0_2.d(0xFF64748BL);


            c5.i_2.b(
                    iconFav,
                    "Favorito",
                    y.w0_2.i(
                            modifierCompanion,
                            16),
                    tint,
                    composer2,
                    432
            );


            // Closes the favorite button before the play button is opened.
            c.q(true);


            p1.p_2 remoteSize =
                    y.w0_2.i(
                            modifierCompanion,
                            32);

            // The play button background follows only stored isSelected, and its click runs
            // onLongClick.
            long remoteBg =
                    this.isSelected
                            ? ThemeStore.getSelectedColor()
                            : w1.c0_2.d(0xFF1A2639L);

            o6.a_2 remoteClick =
                    this.onLongClick;

            p1.p_2 remoteMod =
                    s.n_2.i(
                            15,
                            null,
                            remoteClick,
                            s.n_2.e(
                                    t1.g_2.a(
                                            remoteSize,
                                            noPadding),
                                    remoteBg,
                                    w1.c0_2.b),
                            false
                    );

            n2.p0_2 remotePolicy =
                    y.m_2.d(
                            centerAlignment,
                            false);

            long remoteKey = c.T;
            int remoteKeyHash = (int) (remoteKey ^ remoteKey >>> 32);

            y0.o1_2 remoteLocalMap = c.m();

            p1.p_2 remoteComposed =
                    p1.a_2.c(
                            remoteMod,
                            composer2
                    );

            c.g0();

            if (c.S) {
                c.l(constructor);
            } else {
                c.q0();
            }

            y0.q_2.F(remotePolicy, p2.f_2.e, composer2);
            y0.q_2.F(remoteLocalMap, p2.f_2.d, composer2);
            n.b0_2.B(remoteKeyHash, composer2, p2.f_2.f, composer2, p2.f_2.g);
            y0.q_2.F(remoteComposed, p2.f_2.c, composer2);

            c2.f_2 playIcon =
                    q3.f_2.x();

            // The play icon reuses the title's color.
            long playTint =
                    titleColor;

            c5.i_2.b(
                    playIcon,
                    "Assistir",
                    y.w0_2.i(
                            modifierCompanion,
                            16),
                    playTint,
                    composer2,
                    3504
            );

            // These two closes bring the total of c.q(true) calls to five, matching the five c.g0
            // calls. The second close ends the row opened first.
            c.q(true);
            c.q(true);


        } else {
            // The only call on the path where c.U returned false.
            c.X();
        }

        return kotlin.Unit.INSTANCE;
    }
}
