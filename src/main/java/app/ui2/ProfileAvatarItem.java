/*
 * Draws one profile tile whose look depends on a focus flag. A rounded, padded box gets a
 * two-color gradient and a border, and inside it come the avatar, a y.a_2.d call sized with 8, and
 * the profile name at size 14. The focus flag picks both the gradient brush and the border color.
 * CatalogScreensKt.ProfileAvatar receives the profile's own avatar index first and this item's
 * avatarIndex second.
 */
package app.ui2;

import com.cyratra.tv.data.UserProfile;

public final class ProfileAvatarItem implements o6.f_2 {
    public final UserProfile profile;
    public final int avatarIndex;

    public ProfileAvatarItem(UserProfile profile, int avatarIndex) {
        this.profile = profile;
        this.avatarIndex = avatarIndex;
    }

    @Override
    public final Object invoke(Object focused, Object compositionArg, Object index) {
        boolean b = (Boolean) focused;
        y0.k_2 composer = (y0.k_2) compositionArg;
        int changed = (Integer) index;
        // Example: changed 16 with i false becomes 18, and 18 & 0x13 equals 18, so X runs instead
        // of drawing. With i true it becomes 20, and 20 & 0x13 is 16, so the tile is drawn.
        if ((changed & 6) == 0) {
            changed |= ((y0.g0_2) composer).i(b) ? 4 : 2;
        }
        y0.g0_2 ci = (y0.g0_2) composer;
        if (ci.U(changed & 1, (changed & 0x13) != 18)) {
            y.z_2 fill = y.w0_2.c;
            // Passed to e0.e_2.a for both the clip and the border, so the two outlines use the
            // same corner value.
            float cornerRadius = 16;
            p1.p_2 clipped = t1.g_2.a(fill, e0.e_2.a(cornerRadius));
            // focused cards get a brighter gradient
            w1.g0_2 brush;
            // The two brushes differ only in their color constants; everything else passed to
            // w1.g0_2 is the same.
            if (b) {
                brush = new w1.g0_2(a.a_2.P(new w1.t_2[]{new w1.t_2(w1.c0_2.d(2286692985L)), new w1.t_2(w1.c0_2.c(1715555448))}), null, 0L, 9187343241974906880L);
            } else {
                brush = new w1.g0_2(a.a_2.P(new w1.t_2[]{new w1.t_2(w1.c0_2.c(1243030586)), new w1.t_2(w1.c0_2.c(672143915))}), null, 0L, 9187343241974906880L);
            }
            p1.p_2 base = s.n_2.d(clipped, brush);
            p1.p_2 bordered = s.n_2.g(base, 1, b ? w1.c0_2.d(4290349055L) : w1.c0_2.c(1157627903), e0.e_2.a(cornerRadius));
            p1.p_2 padded = y.a_2.k(bordered, 10);
            y.v measurePolicy = y.t_2.a(y.g_2.c, p1.b_2.q, composer, 54);
            long keyHash = ci.T;
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            y0.o1_2 localMap = ci.m();
            p1.p_2 modifier = p1.a_2.c(padded, composer);
            p2.g_2.b.getClass();
            p2.z_2 constructor = p2.f_2.b;
            ci.g0();
            if (ci.S) {
                ci.l(constructor);
            } else {
                ci.q0();
            }
            y0.q_2.F(measurePolicy, p2.f_2.e, composer);
            y0.q_2.F(localMap, p2.f_2.d, composer);
            y0.q_2.F(compositeKey, p2.f_2.f, composer);
            y0.q_2.B(composer, p2.f_2.g);
            y0.q_2.F(modifier, p2.f_2.c, composer);
            CatalogScreensKt.ProfileAvatar(this.profile.getAvatarIndex(), this.avatarIndex);
            y.a_2.d(y.w0_2.f(p1.m_2.a, 8), composer);
            c5.o_2.b(this.profile.getName(), null, w1.t_2.c, i4.d_2.E(14), e3.l_2.i, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 200064, 3120, 120786);
            ci.q(true);
        } else {
            ci.X();
        }
        return kotlin.Unit.INSTANCE;
    }
}
