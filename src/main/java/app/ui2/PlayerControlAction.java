/*
 * Click action that sends one command to the player controller, picked by the stored action code:
 * 0 seeks back, 1 returns to the live edge, 2 retries, and 3, 4 and any other code call the
 * subtitle, video and audio track selectors, in that order, with null.
 */
package app.ui2;

import com.cyratra.tv.player.LunaPlayerController;

public final class PlayerControlAction implements o6.a_2 {
    public final int action;
    public final LunaPlayerController controller;
    public final y0.a1_2 state;

    public PlayerControlAction(int action, LunaPlayerController lunaPlayerController, y0.a1_2 mutableState) {
        this.action = action;
        this.controller = lunaPlayerController;
        this.state = mutableState;
    }

    // Runs the selected player command, then clears the state.
    @Override
    public final Object invoke() {
        switch (this.action) {
            // Case 0 calls the controller without a null check, so a null controller throws
            // NullPointerException here; the later cases skip the call for a null controller but
            // still write null into the state.
            case 0:
                this.controller.seekBack10();
                this.state.setValue(null);
                break;
            case 1: {
                LunaPlayerController lunaPlayerController = this.controller;
                if (lunaPlayerController != null) {
                    lunaPlayerController.returnToLiveEdge();
                }
                this.state.setValue(null);
                break;
            }
            case 2: {
                LunaPlayerController lunaPlayerController2 = this.controller;
                if (lunaPlayerController2 != null) {
                    lunaPlayerController2.retryNow();
                }
                this.state.setValue(null);
                break;
            }
            case 3: {
                LunaPlayerController lunaPlayerController3 = this.controller;
                if (lunaPlayerController3 != null) {
                    // The null argument goes to the selector as is; what it selects is decided
                    // inside the controller.
                    lunaPlayerController3.selectSubtitleTrack(null);
                }
                this.state.setValue(null);
                break;
            }
            case 4: {
                LunaPlayerController lunaPlayerController4 = this.controller;
                if (lunaPlayerController4 != null) {
                    lunaPlayerController4.selectVideoTrack(null);
                }
                this.state.setValue(null);
                break;
            }
            default: {
                LunaPlayerController lunaPlayerController5 = this.controller;
                if (lunaPlayerController5 != null) {
                    lunaPlayerController5.selectAudioTrack(null);
                }
                this.state.setValue(null);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
