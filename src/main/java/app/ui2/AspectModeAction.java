/*
 * Applies a fixed aspect mode to the player controller when one is present, then sets the shared
 * Compose state to null and returns Unit. A null controller skips only the aspect change, and the
 * state is cleared in either case.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import com.cyratra.tv.player.LunaPlayerController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AspectModeAction implements Function0 {
    public final LunaPlayerController controller;
    public final int aspectMode;
    public final MutableState state;

    public AspectModeAction(int aspectMode, LunaPlayerController controller, MutableState state) {
        this.controller = controller;
        this.aspectMode = aspectMode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        LunaPlayerController controller = this.controller;
        if (controller != null) {
            controller.applyAspectMode(aspectMode);
        }
        state.setValue(null);
        return Unit.INSTANCE;
    }
}
