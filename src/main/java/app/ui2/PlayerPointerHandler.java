/*
 * Pointer input handler for the player that builds a tap action and a press action from its stored
 * state, passes both with the pointer scope and continuation to u.s2.d, and returns that result.
 * The tap action gets the controller and the first two states, the press action the other two
 * states plus the integer index, and both get the enabled flag.
 */
package app.ui2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.cyratra.tv.player.LunaPlayerController;

import app.gesture.PlayerPressAction;
import app.media.flow.PlayerTapAction;

public final class PlayerPointerHandler implements PointerInputEventHandler {
    public final boolean enabled;
    public final LunaPlayerController controller;
    public final y0.a1_2 tapState1;
    public final y0.a1_2 tapState2;
    public final y0.a1_2 pressState1;
    public final y0.a1_2 pressState2;
    public final y0.y0_2 pressIndex;

    public PlayerPointerHandler(boolean z, LunaPlayerController lunaPlayerController, y0.a1_2 mutableState, y0.a1_2 mutableState2, y0.a1_2 mutableState3, y0.a1_2 mutableState4, y0.y0_2 intState) {
        this.enabled = z;
        this.controller = lunaPlayerController;
        this.tapState1 = mutableState;
        this.tapState2 = mutableState2;
        this.pressState1 = mutableState3;
        this.pressState2 = mutableState4;
        this.pressIndex = intState;
    }

    @Override
    public final Object invoke(j2.c0_2 pointerScope, d6.c_2 continuation) {
        boolean z;
        // Java evaluates arguments left to right, so z is assigned from enabled inside the first
        // constructor call before the second constructor reads it.
        return u.s2.d(pointerScope, new PlayerTapAction(z = this.enabled, pointerScope, this.controller, this.tapState1, this.tapState2), new PlayerPressAction(z, this.pressState1, this.pressState2, this.pressIndex), continuation, 6);
    }
}
