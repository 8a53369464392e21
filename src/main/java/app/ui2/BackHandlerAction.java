/*
 * Handles two kinds of invocation picked by classId, which the constructor sets: the
 * controller-and-callback constructor sets 0 and the radio-client-and-scope constructor sets 1.
 * With 0, invoke checks the mutable states in a fixed priority order and clears the first one that
 * is set. Only when none is set does it stop the player controller and run the callback. With 1,
 * invoke uses $context as a guard flag and hands a new RadioSearchLoader, together with the scope,
 * to y6.z_2.s.
 */
package app.ui2;

import com.cyratra.tv.player.LunaPlayerController;
import com.cyratra.tv.radio.RadioBrowserClient;

public final class BackHandlerAction implements o6.a_2 {
    public final int classId;
    public final Object $drawerOpen;
    public final Object $menuOpen;
    public final y0.a1_2 $selectedChannel;
    public final y0.a1_2 $detailsOpen;
    public final y0.a1_2 $filterOpen;
    public final y0.a1_2 $searchQuery;
    public final y0.a1_2 $context;
    public final Object $networkClient;

    /**
     * Fields take different roles per constructor: here $drawerOpen holds the scope,
     * $networkClient the avatar state and $menuOpen the radio client, and the casts in the default
     * branch of invoke rely on this.
     */
    public BackHandlerAction(RadioBrowserClient radioBrowserClient, y0.y0_2 avatarState, y0.a1_2 mutableState, y0.a1_2 mutableState2, y0.a1_2 mutableState3, y0.a1_2 mutableState4, y0.a1_2 mutableState5, y6.x_2 coroutineScope) {
        this.classId = 1;
        this.$drawerOpen = coroutineScope;
        this.$context = mutableState;
        this.$networkClient = avatarState;
        this.$menuOpen = radioBrowserClient;
        this.$detailsOpen = mutableState2;
        this.$selectedChannel = mutableState3;
        this.$filterOpen = mutableState4;
        this.$searchQuery = mutableState5;
    }

    /**
     * Here $drawerOpen holds the controller, which may be null, $networkClient holds the callback
     * and $menuOpen holds the sixth mutable state, which is the last one checked before exiting.
     */
    public BackHandlerAction(LunaPlayerController lunaPlayerController, kotlin.jvm.functions.Function0 actionCallback, y0.a1_2 mutableState, y0.a1_2 mutableState2, y0.a1_2 mutableState3, y0.a1_2 mutableState4, y0.a1_2 mutableState5, y0.a1_2 mutableState6) {
        this.classId = 0;
        this.$drawerOpen = lunaPlayerController;
        this.$networkClient = actionCallback;
        this.$context = mutableState;
        this.$detailsOpen = mutableState2;
        this.$selectedChannel = mutableState3;
        this.$filterOpen = mutableState4;
        this.$searchQuery = mutableState5;
        this.$menuOpen = mutableState6;
    }

    @Override // o6.a_2
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Close the topmost open overlay; exit only when none is open
                LunaPlayerController lunaPlayerController = (LunaPlayerController) this.$drawerOpen;
                kotlin.jvm.functions.Function0 actionCallback = (kotlin.jvm.functions.Function0) this.$networkClient;
                y0.a1_2 mutableState = (y0.a1_2) this.$menuOpen;
                y0.a1_2 mutableState2 = this.$context;
                if (((Boolean) mutableState2.getValue()).booleanValue()) {
                    mutableState2.setValue(Boolean.FALSE);
                } else {
                    y0.a1_2 mutableState3 = this.$detailsOpen;
                    // A non-null Integer counts as open, and clearing it also sets
                    // $selectedChannel to false, so both are reset by one press.
                    if (((Integer) mutableState3.getValue()) != null) {
                        this.$selectedChannel.setValue(Boolean.FALSE);
                        mutableState3.setValue(null);
                    } else {
                        y0.a1_2 mutableState4 = this.$filterOpen;
                        if (((String) mutableState4.getValue()) != null) {
                            mutableState4.setValue(null);
                        } else {
                            y0.a1_2 mutableState5 = this.$searchQuery;
                            if (((Boolean) mutableState5.getValue()).booleanValue()) {
                                mutableState5.setValue(Boolean.FALSE);
                            } else if (((Boolean) mutableState.getValue()).booleanValue()) {
                                mutableState.setValue(Boolean.FALSE);
                            } else {
                                // The null check lets the exit path run without a controller, and
                                // the callback still runs.
                                if (lunaPlayerController != null) {
                                    lunaPlayerController.stopForExit();
                                }
                                actionCallback.invoke();
                            }
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                y6.x_2 coroutineScope = (y6.x_2) this.$drawerOpen;
                y0.y0_2 avatarState = (y0.y0_2) this.$networkClient;
                RadioBrowserClient radioBrowserClient = (RadioBrowserClient) this.$menuOpen;
                y0.a1_2 mutableState6 = this.$context;
                // When $context is already true the call does nothing, and nothing in this method
                // sets it back, so repeated presses start at most one loader until something else
                // clears it.
                if (!((Boolean) mutableState6.getValue()).booleanValue()) {
                    mutableState6.setValue(Boolean.TRUE);
                    y6.z_2.s(coroutineScope, null, new RadioSearchLoader(avatarState, radioBrowserClient, this.$detailsOpen, this.$selectedChannel, this.$filterOpen, this.$searchQuery, mutableState6), 3);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
