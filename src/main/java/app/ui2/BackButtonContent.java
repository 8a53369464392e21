/*
 * Renders the inside of a back button as a content lambda that takes a focus flag, a composer and
 * change bits. The focus flag sets three things: the fill (the theme accent when focused, a fixed
 * color value otherwise), whether a 1-unit outline is added, and the icon tint (focusedColor when
 * focused, a library constant otherwise). When the composer test passes, the code builds a shaped,
 * filled node through a fixed run of composer calls and puts one 20-unit icon in it.
 */
package app.ui2;

import app.theme3.ThemeStore;
import c2.ImageVector;
import n2.MeasurePolicy;
import o6.Function3;
import p1.Modifier;
import y0.Composer;
import y0.ComposerImpl;
import y0.CompositionLocalMap;
import kotlin.Unit;

public final class BackButtonContent implements Function3 {
    /**
     * Icon tint used only while focused; the unfocused tint comes from w1.t_2.c.
     */
    public final long focusedColor;

    public BackButtonContent(long focusedColor) {
        this.focusedColor = focusedColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean focused = ((Boolean) obj).booleanValue();
        Composer composer = (Composer) obj2;
        int changed = ((Integer) obj3).intValue();
        // Bits 1 and 2 (mask 6) carry the focus argument's state. When neither bit is set, the
        // state is derived from the composer call: 4 is or-ed in on a true result and 2 otherwise.
        if ((changed & 6) == 0) {
            changed |= ((ComposerImpl) composer).i(focused) ? 4 : 2;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The test takes bit 0 and whether changed & 19 differs from 18. For example, changed 18
        // gives arguments (0, false) and goes to X, and changed 19 gives (1, true).
        if (!composerImpl.U(changed & 1, (changed & 19) != 18)) {
            composerImpl.X();
        } else {
            y.z_2 fillMaxSize = y.w0_2.c;
            e0.d_2 shape = e0.e_2.a;
            Modifier background = s.n_2.e(t1.g_2.a(fillMaxSize, shape), focused ? ThemeStore.getAccent() : w1.c0_2.c(587202559), w1.c0_2.b);
            p1.m_2 companion = p1.m_2.a;
            Modifier border = companion;
            // Only unfocused buttons get the 1-unit outline, in the same shape as the background;
            // focused ones reuse the companion modifier as the second half of then().
            if (!focused) {
                border = s.n_2.g(companion, 1, w1.c0_2.c(1090519039), shape);
            }
            Modifier modifierThen = background.then(border);
            MeasurePolicy measurePolicy = y.m_2.d(p1.b_2.h, false);
            long keyHash = composerImpl.T;
            // Folds the 64-bit key into an int by XOR of its high and low halves. For example,
            // 0x0000000100000002 gives 1 ^ 2 = 3.
            int compositeKeyHash = (int) (keyHash ^ (keyHash >>> 32));
            CompositionLocalMap localMap = composerImpl.m();
            Modifier materialized = p1.a_2.c(modifierThen, composer);
            p2.z_2 factory = p2.f_2.b;
            // These steps run in a fixed order: S chooses between the factory call and q0, then
            // the measure policy, local map, key hash and materialized modifier are set in turn,
            // and q(true) ends the node after the icon.
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.q0();
            }
            y0.q_2.F(measurePolicy, p2.f_2.e, composer);
            y0.q_2.F(localMap, p2.f_2.d, composer);
            y0.q_2.F(compositeKeyHash, p2.f_2.f, composer);
            y0.q_2.B(composer, p2.f_2.g);
            y0.q_2.F(materialized, p2.f_2.c, composer);
            ImageVector icon = q5.c_2.l();
            long tint = focused ? this.focusedColor : w1.t_2.c;
            c5.i_2.b(icon, "Voltar", y.w0_2.i(companion, 20), tint, composer, 432);
            composerImpl.q(true);
        }
        return Unit.INSTANCE;
    }
}
