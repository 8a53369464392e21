/*
 * Sets the playback speed on the player controller when one is present, then sets speedState to
 * null and returns Unit.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import com.cyratra.tv.player.LunaPlayerController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetSpeedAction implements Function0 {
    public final LunaPlayerController controller;
    public final float speed;
    public final MutableState speedState;

    public SetSpeedAction(LunaPlayerController controller, float speed, MutableState speedState) {
        this.controller = controller;
        this.speed = speed;
        this.speedState = speedState;
    }

    @Override
    public final Object invoke() {
        LunaPlayerController controller = this.controller;
        if (controller != null) {
            controller.setSpeed(speed);
        }
        // This runs even when the controller is null, so the state is reset after every call.
        speedState.setValue(null);
        return Unit.INSTANCE;
    }
}
