/*
 * A pointer input handler that, depending on mode, hands the scope to one of two gesture helpers.
 * Each helper gets a callback built from the press duration, the scope and the player.
 */
package app.ui2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.media.flow.DragGestureCallback;

import com.cyratra.tv.player.LunaPlayerController;

public final class PlayerGestureHandler implements PointerInputEventHandler {

    public final int mode;
    public final long pressDuration;
    public final LunaPlayerController player;

    public PlayerGestureHandler(long pressDuration, LunaPlayerController player, int mode) {
        this.mode = mode;
        this.pressDuration = pressDuration;
        this.player = player;
    }

    @Override
    public Object invoke(j2.c0_2 scope, d6.c_2 continuation) {
        // Mode 0 uses u.s2.d with a SeekCallback. Any other value uses u.i0_2.f with a
        // DragGestureCallback. Both pass the continuation through with 7 as the last argument and
        // return the helper's result.
        switch (this.mode) {
            case 0:
                return u.s2.d(
                        scope,
                        null,
                        new SeekCallback(this.pressDuration, scope, this.player),
                        continuation,
                        7);
            default:
                return u.i0_2.f(
                        scope,
                        null,
                        null,
                        new DragGestureCallback(this.pressDuration, scope, this.player),
                        continuation,
                        7);
        }
    }
}
