/*
 * Content lambda that forwards a player controller, five click actions, two focus requesters,
 * three flags, a time value and a modifier to PlayerControls. The arguments reach PlayerControls
 * in exactly the order the constructor takes them, so adding or moving a parameter means changing
 * both places. The incoming composer is cast before the call but is not among the arguments.
 */
package app.ui2;

import com.cyratra.tv.player.LunaPlayerController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class PlayerOverlayContent2 implements Function2 {
    public final LunaPlayerController controller;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Function0 fifthAction;
    /**
     * Kept as u1.u_2 and cast to FocusRequester only inside invoke, so a value of another type
     * throws ClassCastException at call time rather than at construction.
     */
    public final u1.u_2 firstFocus;
    public final u1.u_2 secondFocus;
    public final boolean firstFlag;
    /**
     * Sits between firstFlag and secondFlag in PlayerControls' argument list, matching its
     * position in the constructor.
     */
    public final long time;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Modifier modifier;
    public final int changed;

    public PlayerOverlayContent2(final LunaPlayerController controller, final Function0 firstAction, final Function0 secondAction, final Function0 thirdAction, final Function0 fourthAction, final Function0 fifthAction, final u1.u_2 firstFocus, final u1.u_2 secondFocus, final boolean firstFlag, final long time, final boolean secondFlag, final boolean thirdFlag, final Modifier modifier, final int changed) {
        this.controller = controller;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.firstFocus = firstFocus;
        this.secondFocus = secondFocus;
        this.firstFlag = firstFlag;
        this.time = time;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final java.lang.Object invoke(final java.lang.Object o, final java.lang.Object o2) {
        // A non-Composer first argument throws ClassCastException, and a null second argument
        // throws NullPointerException on unboxing, both before PlayerControls runs.
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        PlayerScreensKt.PlayerControls(this.controller, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, (androidx.compose.ui.focus.FocusRequester) this.firstFocus, (androidx.compose.ui.focus.FocusRequester) this.secondFocus, this.firstFlag, this.time, this.secondFlag, this.thirdFlag, this.modifier);
        return Unit.INSTANCE;
    }
}
