/*
 * Callback taking three arguments that draws a label chip. Its look depends on kind and on two
 * separate flags: the selected field, fixed at construction, and the Boolean passed as the first
 * invoke argument. Every branch casts its arguments to a Boolean, a composer and an Integer bit
 * mask. It merges the Boolean into the mask and lets composer.U decide between drawing and calling
 * X. To draw, it builds a modifier, calls g0 and then l or q0, makes the y0.q_2.F/B writes, emits
 * the label through c5.o_2.b and finishes with q(true).
 */
package app.ui;

public final class StatusLambda implements o6.f_2 {
    /**
     * 0 and 1 have their own styles. Every other value, negative values included, uses the default
     * branch.
     */
    public final int kind;
    /**
     * Inside invoke, a local also named selected shadows this field and holds the Boolean for that
     * call. this.selected must be written to reach the field.
     */
    public final boolean selected;
    public final String label;

    /**
     * The parameter order is kind, label, selected, which differs from the field order.
     */
    public StatusLambda(
          int kind
        , String label
        , boolean selected
    ) {
        this.kind = kind;
        this.selected = selected;
        this.label = label;
    }

    /**
     * obj must be a Boolean, obj2 a y0.g0_2 and obj3 an Integer. Other types make the casts throw
     * ClassCastException, and a null obj or obj3 throws NullPointerException when unboxed.
     */
    @Override
    public final Object invoke(final Object obj, final Object obj2, final Object obj3) {
        int kindValue = kind;
        switch (kindValue) {


            case 0: {
                final boolean selected = (Boolean) obj;
                final y0.k_2 composer = (y0.k_2) obj2;
                int changed = (Integer) obj3;
                // When the bits for 2 and 4 are both clear, the Boolean goes to composer.i and 4
                // or 2 is OR-ed in. For example, changed 0 with i returning true becomes 4.
                if ((changed & 6) == 0) {
                    changed |= (
                        ((y0.g0_2) composer)
                        .i(selected)
                            ? 4
                            : 2
                    );
                }
                // The second argument to U is false only when changed & 19 equals 18. For example,
                // changed 18 gives 18, so false; changed 4 gives 4, so true. On a false result
                // from U, the else path calls X and nothing is built.
                if (((y0.g0_2) composer).U(changed & 1, (changed & 19) != 18)) {

                    // Fill priority: if the field is set, the plain accent wins. Otherwise, if the
                    // argument is set, the accent is passed with 0.32 to w1.t_2.b. Otherwise, a
                    // fixed colour from w1.c0_2.d is used. The result is then wrapped by y.a_2.m
                    // with 14, 0.0F and 2.
                    final p1.p_2 modifier = y.a_2.m(
                        s.n_2.e(
                             t1.g_2.a(
                                y.w0_2.c,
                                e0.e_2.a(16)
                            )
                            , this.selected
                                ? app.theme3.ThemeStore
                                    .getAccent()
                                : selected
                                    ? w1.t_2
                                        .b(app.theme3.ThemeStore
                                        .getAccent()
                                        ,0.32F
                                        )
                                    : w1.c0_2
                                        .d( 4279244839L
                                    )
                            , w1.c0_2.b
                        ),
                        14,
                        0.0F,
                        2
                    );

                    final n2.p0_2 measurePolicy = y.m_2.d(
                        p1.b_2.h
                        ,false
                    );
                    // The long T is folded into an int by XOR of its high and low halves. For
                    // example, T = 0x1_0000_0002 gives 1 ^ 2 = 3, which the third y0.q_2.F writes.
                    final long elementId = ((y0.g0_2) composer)
                        .T
                    ;
                    final int hash = (int) (elementId ^ (elementId >>> 32));
                    final y0.o1_2 compositionLocalMap = ((y0.g0_2) composer).m();
                    final p1.p_2 cWithIme = p1.a_2.c(
                        modifier,
                        composer
                    );
                    // g0 runs first. Then l(action) runs when S is true, q0 otherwise. Only after
                    // that come the five y0.q_2.F/B writes.
                    final p2.z_2 action = p2.f_2.b;
                    ((y0.g0_2)composer).g0();
                    if (((y0.g0_2)composer).S) {
                        ((y0.g0_2)composer).l(action);
                    } else {
                        ((y0.g0_2)composer).q0();
                    }
                    // The writes pair each value with a p2.f_2 member in the order e, d, f, g, c.
                    // The same pairing and order are used in every branch of this class.
                    y0.q_2.F(measurePolicy, p2.f_2.e, composer);
                    y0.q_2.F(compositionLocalMap, p2.f_2.d, composer);
                    y0.q_2.F(hash, p2.f_2.f, composer);
                    y0.q_2.B(composer, p2.f_2.g);
                    y0.q_2.F(cWithIme, p2.f_2.c, composer);

                    // The text colour is the w1.c0_2.d constant only when both flags are false,
                    // and w1.t_2.c if either is true. The font style follows the field alone: j
                    // when set, h otherwise.
                    final long textColor = (!this.selected && !selected)
                        ? w1.c0_2
                            .d( 4291810782L
                        )
                        : w1.t_2
                            .c
                    ;
                    c5.o_2.b(
                          label
                        , null
                        , textColor
                        , i4.d_2
                            .E( 11
                        )
                        , (
                            this.selected
                            ? e3.l_2
                                .j
                            : e3.l_2
                                .h
                            )
                        , 0L
                        , null
                        , 0L
                        , 0
                        , false
                        , 1
                        , 0
                        , null
                        , null
                        , composer
                        , 3072
                        , 3072
                        , 122834
                    );
                    ((y0.g0_2)composer).q(true);
                } else {
                    ((y0.g0_2)composer).X();
                }
                return kotlin.Unit.INSTANCE;
            }

            // Argument handling is the same as for kind 0, but the fill has only two outcomes. It
            // is the accent when the field or the argument is true, else ThemeStore.getPanel2(),
            // passed with e0.e_2.a(11), and there is no y.a_2.m step.
            case 1: {
                final boolean selected = (Boolean) obj;
                final y0.k_2 composer = (y0.k_2) obj2;
                int changed = (Integer) obj3;
                if ((changed & 6) == 0) {
                    changed |= (
                        ((y0.g0_2) composer)
                        .i(selected)
                            ? 4
                            : 2
                    );
                }
                if (((y0.g0_2) composer).U(changed & 1, (changed & 19) != 18)) {

                    final p1.p_2 modifier = s.n_2.e(
                        y.w0_2.c,
                        this.selected
                        ||
                        selected
                            ? app.theme3.ThemeStore
                                .getAccent()
                            : app.theme3.ThemeStore
                                .getPanel2()
                        , e0.e_2.a(11)
                    );
                    final n2.p0_2 measurePolicy = y.m_2.d(
                        p1.b_2.h
                        ,false
                    );
                    final long elementId = ((y0.g0_2) composer)
                        .T
                    ;
                    final int hash = (int) (elementId ^ (elementId >>> 32));
                    final y0.o1_2 compositionLocalMap = ((y0.g0_2) composer).m();
                    final p1.p_2 cWithIme = p1.a_2.c(
                        modifier,
                        composer
                    );
                    final p2.z_2 action = p2.f_2.b;
                    ((y0.g0_2)composer).g0();
                    if (((y0.g0_2)composer).S) {
                        ((y0.g0_2)composer).l(action);
                    } else {
                        ((y0.g0_2)composer).q0();
                    }
                    y0.q_2.F(measurePolicy, p2.f_2.e, composer);
                    y0.q_2.F(compositionLocalMap, p2.f_2.d, composer);
                    y0.q_2.F(hash, p2.f_2.f, composer);
                    y0.q_2.B(composer, p2.f_2.g);
                    y0.q_2.F(cWithIme, p2.f_2.c, composer);

                    // Colour, size 12 and style h are fixed in this branch, so selection changes
                    // only the fill.
                    final long textColor = w1.t_2.c;
                    c5.o_2.b(
                          label
                        , null
                        , textColor
                        , i4.d_2.E(12)
                        , e3.l_2.h
                        , 0L
                        , null
                        , 0L
                        , 0
                        , false
                        , 0

                        , 0, null, null, composer, 200064, 0, (int) 131026
                    );
                    ((y0.g0_2)composer).q(true);
                } else {
                    ((y0.g0_2)composer).X();
                }
                return kotlin.Unit.INSTANCE;
            }

            // Any kind other than 0 or 1 arrives here. The Boolean merge and the U test match the
            // other branches.
            default: {
                final boolean selected = (Boolean) obj;
                final y0.k_2 composer = (y0.k_2) obj2;
                int changed = (Integer) obj3;
                if ((changed & 6) == 0) {
                    changed |= (
                        (((y0.g0_2)composer)
                        .i(
                            selected
                        )
                            ? 4
                            : 2
                    ));
                }
                if (((y0.g0_2) composer).U(changed & 1, (changed & 19) != 18)) {

                    // The fill has three outcomes, each a colour with a factor passed to w1.t_2.b.
                    // If the field is set, it is the accent with 0.62; else if the argument is
                    // set, the accent with 0.3; otherwise panel2 with 0.74. s.n_2.g then adds 1.0F
                    // and a second colour: the accent with 0.72 when either flag is set, or
                    // w1.t_2.c with 0.08. It also takes e0.e_2.a(18.0F), the same value passed to
                    // t1.g_2.a inside.
                    final p1.p_2 borderModifier = s.n_2.g(
                        s.n_2.e(
                            t1.g_2.a(
                                y.w0_2.c
                                , e0.e_2.a(18.0F)
                            ),
                            this.selected
                                ? w1.t_2.b(
                                    app.theme3.ThemeStore.getAccent(),
                                    0.62F
                                )
                                : selected
                                    ? w1.t_2.b(
                                        app.theme3.ThemeStore
                                            .getAccent()
                                        ,0.3F)
                                    : w1.t_2.b(
                                    app.theme3.ThemeStore.getPanel2()
                                        ,0.74F
                                    )
                            , w1.c0_2.b
                        ),
                        1.0F,
                        this.selected ||
                        selected
                            ?
                            w1.t_2.b(
                                app.theme3.ThemeStore
                                    .getAccent()
                                ,0.72F)
                            :
                            w1.t_2.b(
                                w1.t_2.c
                                ,0.08F), e0.e_2.a(18.0F)
                    );

                    final n2.p0_2 measurePolicy = y.m_2.d(
                        p1.b_2.h
                        ,false
                    );
                    final long elementId = ((y0.g0_2) composer)
                        .T
                    ;
                    final int hash = (int) (elementId ^ (elementId >>> 32));
                    final y0.o1_2 compositionLocalMap = ((y0.g0_2) composer).m();
                    final p1.p_2 cWithIme = p1.a_2.c(
                        borderModifier,
                        composer
                    );
                    final p2.z_2 action = p2.f_2.b;
                    ((y0.g0_2)composer).g0();
                    if (((y0.g0_2)composer).S) {
                        ((y0.g0_2)composer).l(action);
                    } else {
                        ((y0.g0_2)composer).q0();
                    }
                    y0.q_2.F(measurePolicy, p2.f_2.e, composer);
                    y0.q_2.F(compositionLocalMap, p2.f_2.d, composer);
                    y0.q_2.F(hash, p2.f_2.f, composer);
                    y0.q_2.B(composer, p2.f_2.g);
                    y0.q_2.F(cWithIme, p2.f_2.c, composer);

                    // The colour is read from ThemeStore.textColor on each drawing pass. The style
                    // depends on the field only (i when set, g otherwise), so the argument alters
                    // only the fill and border.
                    final long textColor = app.theme3.ThemeStore.textColor;
                    c5.o_2.b(
                          this.label
                        , null
                        , textColor
                        , i4.d_2.E(10)
                        , this.selected
                            ? e3.l_2.i
                            : e3.l_2.g
                        , 0L
                        , null
                        , 0L
                        , 0
                        , false
                        , 0
                        , 0
                        , null
                        , null
                        , composer
                        , 3072
                        , 0
                        , (int) 131026
                    );
                    ((y0.g0_2)composer).q(true);
                } else {
                    ((y0.g0_2)composer).X();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }


}
