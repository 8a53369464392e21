/*
 * Callback taking three arguments that draws a thumbnail tile, choosing among three layouts by
 * kind. The look combines the highlighted field with the Boolean passed on each call. Every branch
 * casts its arguments to a Boolean, a composer and an Integer mask, merges the Boolean into the
 * mask, and asks composer.U whether to build the tile or call X. When building, it sizes and
 * colours a modifier, makes the same g0, l/q0 and y0.q_2.F/B sequence, draws the painter icon
 * and/or title, and closes with q(true). Kind 0 uses a two-colour brush, while the other kinds use
 * a single colour with a border.
 */
package app.ui;

import app.theme3.ThemeStore;

public final class ThumbnailLambda implements o6.f_2 {
    /**
     * 0 and 1 pick their own layouts. Every other value, negative values included, takes the
     * default branch.
     */
    public final int kind;
    /**
     * This field is copied into highlightedValue in invoke and combined with the Boolean argument
     * for that call, which is a separate flag.
     */
    public final boolean highlighted;
    public final c2.f_2 painter;
    public final String title;

    /**
     * The parameter order is kind, painter, title, highlighted, which differs from the field
     * order.
     */
    public ThumbnailLambda(
          int kind
        , c2.f_2 painter
        , String title
        , boolean highlighted
    ) {
        this.kind = kind;
        this.highlighted = highlighted;
        this.painter = painter;
        this.title = title;
    }

    /**
     * obj must be a Boolean, obj2 a y0.g0_2 and obj3 an Integer. Other types fail the casts, and a
     * null obj or obj3 throws on unboxing.
     */
    @Override
    public final Object invoke(final Object obj, final Object obj2, final Object obj3) {
        int kindValue = kind;

        // These locals are set for every kind. shape is read only by kind 1 and the default
        // branch, while modifierCompanion and unit are read only by kind 0.
        final w1.o0_2 shape = w1.c0_2.b;
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        final p1.m_2 modifierCompanion = p1.m_2.a;
        final boolean highlightedValue = highlighted;

        switch (kindValue) {
            case 0: {
                final boolean selected = (Boolean) obj;
                final y0.k_2 composer = (y0.k_2) obj2;
                int changed = (Integer) obj3;

                // If the bits for 2 and 4 are clear, the result of i(selected) adds 4 or 2. For
                // example, changed 1 with i returning false becomes 3.
                if ((changed & 6) == 0) {
                    changed |= (((y0.g0_2) composer).i(
                        selected
                    ) ? 4 : 2);
                }

                // This is false only when the masked value is 18. For example, changed 50 gives 50
                // & 19 = 18, so false, while changed 3 gives 3, so true.
                final boolean skippable =
                    (changed & 19) != 18
                ;

                y0.g0_2 impl = (y0.g0_2) composer;
                if (impl.U(changed & 1, skippable)) {
                    p1.p_2 base =
                        t1.g_2.a(
                            y.w0_2.c
                            , e0.e_2.a(19)
                        )
                    ;
                    w1.g0_2 brush;
                    // If either flag is set, the brush uses the accent with 0.92 and the second
                    // accent with 0.95. Otherwise it uses two fixed colours from w1.c0_2.d. Both
                    // are built with p3.j_2.e and the arguments 0.0f, 0.0f and 14.
                    if (highlightedValue || selected) {
                        brush = p3.j_2.e(a.a_2.P(new w1.t_2[]{
                            new w1.t_2(w1.t_2.b(
                                 app.theme3.ThemeStore.getAccent()
                                ,0.92f
                            ))
                            , new w1.t_2(w1.t_2.b(
                                app.theme3.ThemeStore.getAccent2()
                                , 0.95f
                            ))
                        })
                        ,0.0f
                        ,0.0f
                        ,14
                        );
                    } else {
                        brush = p3.j_2.e(a.a_2.P(new w1.t_2[]{
                            new w1.t_2(w1.c0_2.d(
                                4279573551L
                            ))
                            , new w1.t_2(w1.c0_2.d(
                                4279244839L
                            ))
                        })
                        ,0.0f
                        ,0.0f
                        ,14
                        )
                        ;
                    }
                    // The brush is applied with s.n_2.d on the t1.g_2.a result, then y.a_2.m adds
                    // 12, 0.0f and 2.
                    final p1.p_2 background = s.n_2.d(
                          base
                        , brush
                    );
                    final p1.p_2 sized = y.a_2.m(
                          background
                        ,12
                        ,0.0f
                        ,2
                    );
                    final y.t0 measurePolicy = y.s0.a(
                         y.g_2.c
                        , p1.b_2.n
                        , composer
                        , 54
                    );
                    // The fold keeps the low 32 bits of T XOR its high 32 bits. For example, T =
                    // -1 gives 0xFFFFFFFF ^ 0xFFFFFFFF = 0.
                    final long x =
                        impl.T
                    ;
                    final int hash = (int) (x ^ (x >>> 32))
                    ;
                    final y0.o1_2 compositionLocalMap =
                        impl.m()
                    ;
                    final p1.p_2 cWithIme = p1.a_2.c(
                        sized
                        , composer
                    );
                    final p2.z_2 action =
                        p2.f_2.b
                    ;
                    // g0 comes first, then l(action) when S is true, else q0. The y0.q_2.F/B
                    // writes follow in the order e, d, f, g, c, as in the other branches.
                    impl.g0();
                    if (impl.S) {
                        impl.l(action);
                    } else {
                        impl.q0();
                    }
                    y0.q_2.F(
                        measurePolicy,
                        p2.f_2.e,
                        composer
                    );
                    y0.q_2.F(
                        compositionLocalMap,
                        p2.f_2.d,
                        composer
                    );
                    y0.q_2.F(
                        hash,
                        p2.f_2.f,
                        composer
                    );
                    y0.q_2.B(
                        composer,
                        p2.f_2.g
                    );
                    y0.q_2.F(
                        cWithIme,
                        p2.f_2.c,
                        composer
                    );
                    // Each side of the painter check calls d0 with its own integer and then
                    // q(false). A null painter therefore skips the icon and the 5 spacing call but
                    // keeps the same d0/q pairing.
                    final c2.f_2 iconPainter = painter;
                    if (iconPainter != null) {
                        impl.d0(739082405);
                        final long c = w1.t_2.c;
                        c5.i_2.b(
                              iconPainter
                            , null
                            , y.w0_2.i(modifierCompanion, 16)
                            , c
                            , composer,
                            3504
                        );
                        y.a_2.d(
                            y.w0_2.l(modifierCompanion, 5)
                            , composer
                        );
                        impl.q(false);
                    } else {
                        impl.d0(739222711);
                        impl.q(false);
                    }
                    // The title uses i4.d_2.D with a double, 11.5, unlike the E calls used
                    // elsewhere. It also uses style e3.l_2.i and passes 2 and 1 in the slots where
                    // other calls pass 0 and 1.
                    final long titleColor = w1.t_2.c;
                    final long fontSize_titleSize =
                        i4.d_2.D(11.5)
                    ;
                    final e3.l_2 titleStyle =
                        e3.l_2.i;
                    c5.o_2.b(
                          title
                        , null
                        , titleColor
                        , fontSize_titleSize
                        , titleStyle
                        , 0L
                        , null
                        , 0L
                        , 2
                        , false
                        , 1
                        , 0
                        , null
                        , null
                        , composer
                        , 200064
                        , 3504
                        , (int) 116690
                    );
                    // A third d0/q(false) pair follows the title. Then q(true) closes the path, so
                    // each d0 on this path gets one q(false) before the final q(true).
                    impl.d0(739698871);
                    impl.q(false);
                    impl.q(true);
                } else {
                    // When U returns false, the tile is not rebuilt and only X runs, so none of
                    // the d0 or q calls above happen.
                    impl.X();
                }
                return unit;
            }

            // This is an icon-only layout. e0.e_2.a(17.0F) goes to both t1.g_2.a and the border
            // call.
            case 1: {
                final boolean selected = (Boolean) obj;
                final y0.k_2 composer = (y0.k_2) obj2;
                int changed = (Integer) obj3;
                if ((changed & 6) == 0) changed |= ((y0.g0_2) composer).i(selected) ? 4 : 2;
                if (((y0.g0_2) composer).U(changed & 1, (changed & 19) != 18)) {

                    final p1.p_2 base = t1.g_2.a(
                        y.w0_2.c,
                        e0.e_2.a(17.0F)
                    );
                    // The colour has four outcomes. Both flags give the plain accent; highlighted
                    // alone gives the accent with 0.82; the argument alone gives w1.t_2.c with
                    // 0.15; neither gives panel2. For example, highlighted true and selected false
                    // gives the accent with 0.82.
                    final long containerColor;
                    if (highlightedValue && selected) containerColor = app.theme3.ThemeStore.getAccent();
                    else if (highlightedValue) containerColor = w1.t_2.b(app.theme3.ThemeStore.getAccent(), 0.82F);
                    else if (selected) containerColor = w1.t_2.b(w1.t_2.c, 0.15F);
                    else containerColor = app.theme3.ThemeStore.getPanel2();

                    final p1.p_2 withBg = s.n_2.e(base, containerColor, shape);
                    // The border factor depends only on the argument: 0.4 when selected, 0.1
                    // otherwise.
                    final p1.p_2 withBorder = s.n_2.g(
                        withBg,
                        1.0F,
                        w1.t_2.b(w1.t_2.c, selected ? 0.4F : 0.1F),
                        e0.e_2.a(17.0F)
                    );

                    final n2.p0_2 measurePolicy = y.m_2.d(p1.b_2.h, false);
                    final long elementId = ((y0.g0_2) composer).T;
                    final int hash = (int) (elementId ^ (elementId >>> 32));
                    final y0.o1_2 compositionLocalMap = ((y0.g0_2) composer).m();
                    final p1.p_2 cWithIme = p1.a_2.c(withBorder, composer);
                    final p2.z_2 action = p2.f_2.b;
                    ((y0.g0_2) composer).g0();
                    if (((y0.g0_2) composer).S) ((y0.g0_2) composer).l(action);
                    else ((y0.g0_2) composer).q0();
                    y0.q_2.F(measurePolicy, p2.f_2.e, composer);
                    y0.q_2.F(compositionLocalMap, p2.f_2.d, composer);
                    y0.q_2.F(hash, p2.f_2.f, composer);
                    y0.q_2.B(composer, p2.f_2.g);
                    y0.q_2.F(cWithIme, p2.f_2.c, composer);

                    final long iconColor = ThemeStore.textColor;
                    // The icon size is 29 when highlighted and 24 otherwise. The painter and title
                    // both go to c5.i_2.b with ThemeStore.textColor.
                    final p1.p_2 iconSize = y.w0_2.i(p1.m_2.a, highlightedValue ? 29 : 24);
                    c5.i_2.b(this.painter, this.title, iconSize, iconColor, composer, 0);
                    ((y0.g0_2) composer).q(true);
                } else {
                    ((y0.g0_2) composer).X();
                }
                return kotlin.Unit.INSTANCE;
            }

            // Any kind other than 0 or 1 arrives here. It uses the same y.s0.a measure policy as
            // kind 0 but single-colour fill and border like kind 1.
            default: {
                final boolean selected = (Boolean) obj;
                final y0.k_2 composer = (y0.k_2) obj2;
                int changed = (Integer) obj3;
                if ((changed & 6) == 0) changed |= ((y0.g0_2) composer).i(selected) ? 4 : 2;
                if (((y0.g0_2) composer).U(changed & 1, (changed & 19) != 18)) {

                    final p1.p_2 base = t1.g_2.a(
                        y.w0_2.c,
                        e0.e_2.a(16.0F)
                    );
                    final long bgColor;
                    // The nested test gives the same four outcomes as kind 1's chain. For example,
                    // both flags set skip to the else branch and give the plain accent.
                    if (!highlightedValue || !selected) {
                        if (highlightedValue) bgColor = w1.t_2.b(app.theme3.ThemeStore.getAccent(), 0.82F);
                        else if (selected) bgColor = w1.t_2.b(w1.t_2.c, 0.15F);
                        else bgColor = app.theme3.ThemeStore.getPanel2();
                    } else bgColor = app.theme3.ThemeStore.getAccent();

                    final p1.p_2 withBg = s.n_2.e(base, bgColor, shape);
                    final p1.p_2 withBorder = s.n_2.g(
                        withBg,
                        1.0F,
                        w1.t_2.b(w1.t_2.c, selected ? 0.4F : 0.1F),
                        e0.e_2.a(16.0F)
                    );
                    // y.a_2.m takes 13 here, against 12 in kind 0.
                    final p1.p_2 sized = y.a_2.m(withBorder, 13, 0.0F, 2);

                    final y.t0 measurePolicy = y.s0.a(
                        y.g_2.c,
                        p1.b_2.n,
                        composer,
                        54
                    );
                    final long elementId = ((y0.g0_2) composer).T;
                    final int hash = (int) (elementId ^ (elementId >>> 32));
                    final y0.o1_2 compositionLocalMap = ((y0.g0_2) composer).m();
                    final p1.p_2 cWithIme = p1.a_2.c(sized, composer);
                    final p2.z_2 action = p2.f_2.b;
                    ((y0.g0_2) composer).g0();
                    if (((y0.g0_2) composer).S) ((y0.g0_2) composer).l(action);
                    else ((y0.g0_2) composer).q0();
                    y0.q_2.F(measurePolicy, p2.f_2.e, composer);
                    y0.q_2.F(compositionLocalMap, p2.f_2.d, composer);
                    y0.q_2.F(hash, p2.f_2.f, composer);
                    y0.q_2.B(composer, p2.f_2.g);
                    y0.q_2.F(cWithIme, p2.f_2.c, composer);

                    // One colour, w1.t_2.c, serves both the 23 icon and the title. A y.w0_2.l
                    // spacer of 8 sits between them.
                    final long iconColor = w1.t_2.c;
                    final p1.p_2 iconModifier = y.w0_2.i(p1.m_2.a, 23);
                    c5.i_2.b(this.painter, this.title, iconModifier, iconColor, composer, 3456);
                    y.a_2.d(y.w0_2.l(p1.m_2.a, 8), composer);
                    c5.o_2.b(
                        this.title,
                        null,
                        iconColor,
                        i4.d_2.E(10),
                        e3.l_2.i,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        1,
                        0,
                        null,
                        null,
                        composer,
                        200064,
                        3456,
                        118738
                    );
                    ((y0.g0_2) composer).q(true);
                } else {
                    ((y0.g0_2) composer).X();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
