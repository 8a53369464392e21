/*
 * Media3 player listener that sets a Compose state to TRUE when the first frame is rendered. All
 * other callbacks keep the interface's empty defaults.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;

public final class PlayerEventListener implements Player.Listener {
    public final MutableState renderedFlag;

    public PlayerEventListener(MutableState renderedFlag) {
        this.renderedFlag = renderedFlag;
    }

    @Override
    public final void onRenderedFirstFrame() {
        renderedFlag.setValue(Boolean.TRUE);
    }
}
