/*
 * Pointer input handler that wraps a SportsOverlayLambda, built from the pointer scope, the
 * activity, the audio manager and both states, in a u.c0_2 next to three other callbacks, and runs
 * it through u.v1_2.e with the pointer scope and continuation.
 */
package app.ui2;

import android.app.Activity;
import android.media.AudioManager;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.sports.ui2.SportsOverlayLambda;

public final class VolumeGestureHandler implements PointerInputEventHandler {
    public final Activity activity;
    public final AudioManager audioManager;
    public final y0.a1_2 volumeState;
    public final y0.a1_2 indicatorState;

    public VolumeGestureHandler(Activity activity, AudioManager audioManager, y0.a1_2 mutableState, y0.a1_2 mutableState2) {
        this.activity = activity;
        this.audioManager = audioManager;
        this.volumeState = mutableState;
        this.indicatorState = mutableState2;
    }

    @Override
    public final Object invoke(j2.c0_2 pointerScope, d6.c_2 continuation) {
        SportsOverlayLambda sportsOverlayLambda = new SportsOverlayLambda(pointerScope, this.activity, this.audioManager, this.volumeState, this.indicatorState);
        float f = u.i0_2.a;
        // The q.a1_2 and both k1.b_2 objects are created afresh on each invocation; the two k1.b_2
        // instances take the same argument 15 but are separate objects.
        q.a1_2 onDragStart = new q.a1_2(11);
        k1.b_2 onDragEnd = new k1.b_2(15);
        k1.b_2 onDragCancel = new k1.b_2(15);
        Object result = u.v1_2.e(pointerScope, new u.c0_2(onDragStart, sportsOverlayLambda, onDragEnd, onDragCancel, null, 2), continuation);
        // The suspended marker is returned unchanged so the caller suspends. Any other result is
        // replaced by kotlin.Unit.INSTANCE.
        return result == e6.a_2.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
