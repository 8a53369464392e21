/*
 * Draws a playback progress row: the elapsed time, a track box in the middle that handles pointer
 * input, then the total duration. Position, duration, progress fraction and the compact flag are
 * fixed at construction, and focus comes in as invoke's first argument. The track box holds two
 * remembered gesture handlers, both tied to the duration and the controller. Nodes are opened in
 * the order row, handler box, track, and they are closed in reverse by the q(true) calls.
 */
package app.ui2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.cyratra.tv.player.LunaPlayerController;

public final class PlayerProgressContent implements o6.f_2 {
    public final long positionMs;
    public final long durationMs;
    public final LunaPlayerController player;
    public final boolean compact;
    public final float progress;

    public PlayerProgressContent(long positionMs, long durationMs, LunaPlayerController player, boolean compact, float progress) {
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.player = player;
        this.compact = compact;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object focusedArg, Object composerArg, Object flagsArg) {
        boolean focused = (Boolean) focusedArg;
        y0.k_2 composer = (y0.k_2) composerArg;
        int changed = (Integer) flagsArg;
        // record whether the focus argument changed since the last composition
        if ((changed & 6) == 0) {
            changed |= ((y0.g0_2) composer).i(focused) ? 4 : 2;
        }
        // Drawing is skipped only when bits 1 and 4 are set and bit 0 is clear, as with 18.
        boolean shouldCompose = (changed & 0x13) != 18;
        int forceFlag = changed & 1;
        y0.g0_2 composerImpl = (y0.g0_2) composer;
        androidx.recyclerview.widget.d_2 applier = composerImpl.a_3;
        if (composerImpl.U(forceFlag, shouldCompose)) {
            y.z_2 fillWidth = y.w0_2.c;
            p1.f_2 verticalAlignment = p1.b_2.n;
            y.t0 rowPolicy = y.s0.a(y.g_2.a, verticalAlignment, composer, 48);
            long rowKey = composerImpl.T;
            int rowHash = (int) (rowKey ^ rowKey >>> 32);
            y0.o1_2 rowLocals = composerImpl.m();
            p1.p_2 rowModifier = p1.a_2.c(fillWidth, composer);
            p2.g_2.b.getClass();
            p2.z_2 constructor = p2.f_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.q0();
            }
            p2.e_2 setMeasurePolicy = p2.f_2.e;
            y0.q_2.F(rowPolicy, setMeasurePolicy, composer);
            p2.e_2 setLocals = p2.f_2.d;
            y0.q_2.F(rowLocals, setLocals, composer);
            Integer boxedRowHash = rowHash;
            p2.e_2 setHash = p2.f_2.f;
            y0.q_2.F(boxedRowHash, setHash, composer);
            p2.d_2 updateKeyHash = p2.f_2.g;
            y0.q_2.B(composer, updateKeyHash);
            p2.e_2 setModifier = p2.f_2.c;
            y0.q_2.F(rowModifier, setModifier, composer);
            String positionText = PlayerScreensKt.formatDuration(positionMs);
            long white = w1.t_2.c;
            long positionFontSize = i4.d_2.E(9);
            p1.m_2 modifierBase = p1.m_2.a;
            // The elapsed-time label has a fixed width of 55, and the duration label has 58, which
            // keeps the track from shifting as the text changes.
            c5.o_2.b(positionText, y.w0_2.l(modifierBase, 55), white, positionFontSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056);
            // The weight is the constant 1.0, so this check always passes.
            if (!(1.0F > 0.0)) {
                z.a_2.a("invalid weight; must be greater than zero");
            }
            // The weight of 1.0 gives the track area the row space left between the two time
            // labels.
            p1.p_2 trackArea = y.w0_2.f(new y.g0_2(1.0F, true), 30);
            long duration = durationMs;
            Long firstKey = duration;
            boolean durationChanged = composerImpl.g(duration);
            LunaPlayerController controller = player;
            // The non-short-circuit | makes sure both g and j run every time, so each comparison
            // keeps its own slot, in the same order, on every pass.
            boolean firstInvalid = durationChanged | composerImpl.j(controller);
            Object firstHandler = composerImpl.R();
            y0.c_2 emptySlot = y0.j_2.a;
            // remembered pointer handlers are recreated when the duration or the controller changes
            if (firstInvalid || firstHandler == emptySlot) {
                // The handler with mode 0 is stored and reused until the duration or the
                // controller changes.
                firstHandler = new PlayerGestureHandler(duration, controller, 0);
                composerImpl.n0(firstHandler);
            }
            p1.p_2 withFirstHandler = j2.n0_2.a(trackArea, firstKey, (PointerInputEventHandler) firstHandler);
            Long secondKey = duration;
            // The second handler repeats the same two comparisons in its own slots, so it is
            // renewed under the same conditions as the first.
            boolean secondInvalid = composerImpl.g(duration) | composerImpl.j(controller);
            Object secondHandler = composerImpl.R();
            if (secondInvalid || secondHandler == emptySlot) {
                // The handler with mode 1 is layered on top of the first handler's modifier, so
                // both receive pointer input on the same area.
                secondHandler = new PlayerGestureHandler(duration, controller, 1);
                composerImpl.n0(secondHandler);
            }
            p1.p_2 withSecondHandler = j2.n0_2.a(withFirstHandler, secondKey, (PointerInputEventHandler) secondHandler);
            n2.p0_2 boxPolicy = y.m_2.d(p1.b_2.h, false);
            long boxKey = composerImpl.T;
            int boxHash = (int) (boxKey ^ boxKey >>> 32);
            y0.o1_2 boxLocals = composerImpl.m();
            p1.p_2 boxModifier = p1.a_2.c(withSecondHandler, composer);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.q0();
            }
            y0.q_2.F(boxPolicy, setMeasurePolicy, composer);
            y0.q_2.F(boxLocals, setLocals, composer);
            n.b0_2.B(boxHash, composer, setHash, composer, updateKeyHash);
            y0.q_2.F(boxModifier, setModifier, composer);
            p1.p_2 fullWidth = y.w0_2.d(modifierBase, 1.0F);
            boolean isCompact = compact;
            // The track is 4 high only when it is neither focused nor compact, and 7 otherwise.
            p1.p_2 trackModifier = y.w0_2.f(fullWidth, !focused && !isCompact ? (float) 4 : 7);
            float trackSize = 4;
            p1.p_2 track = s.n_2.e(t1.g_2.a(trackModifier, e0.e_2.a(trackSize)), w1.c0_2.d(4282664782L), w1.c0_2.b);
            n2.p0_2 trackPolicy = y.m_2.d(p1.b_2.d, false);
            long trackKey = composerImpl.T;
            int trackHash = (int) (trackKey ^ trackKey >>> 32);
            y0.o1_2 trackLocals = composerImpl.m();
            p1.p_2 trackNodeModifier = p1.a_2.c(track, composer);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.q0();
            }
            y0.q_2.F(trackPolicy, setMeasurePolicy, composer);
            y0.q_2.F(trackLocals, setLocals, composer);
            n.b0_2.B(trackHash, composer, setHash, composer, updateKeyHash);
            y0.q_2.F(trackNodeModifier, setModifier, composer);
            float fraction = progress;
            float minFraction = 0.0F;
            // keep a sliver of the filled part visible once playback has started
            if (fraction > 0.0F) {
                minFraction = 0.002F;
            }
            // The filled part takes the accent color and the width fraction from above. For
            // example, 0.001 becomes 0.002, 0 stays 0 and 0.5 stays 0.5. Its height follows the
            // same focus and compact rule as the track.
            y.m_2.a(s.n_2.e(y.w0_2.f(y.w0_2.d(modifierBase, fraction < minFraction ? minFraction : fraction), !focused && !isCompact ? trackSize : 7), app.theme3.ThemeStore.getAccent(),
                    e0.e_2.a(trackSize)), composer, 0);
            // The two calls close the track node and then the handler box, in the reverse order of
            // opening.
            composerImpl.q(true);
            composerImpl.q(true);
            y.a_2.d(y.w0_2.l(modifierBase, 12), composer);
            // A duration of zero or less shows "0:00", while the position text above is always
            // formatted.
            String durationText = duration > 0L ? PlayerScreensKt.formatDuration(duration) : "0:00";
            long durationFontSize = i4.d_2.E(9);
            c5.o_2.b(durationText, y.w0_2.l(modifierBase, 58), white, durationFontSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056);
            // Closes the outer row.
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        return kotlin.Unit.INSTANCE;
    }
}
