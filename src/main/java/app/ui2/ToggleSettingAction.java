/*
 * Flips a boolean Compose state and saves the new value to the preference chosen by kind. Kind 0
 * sets auto-resume of the last played item, kind 1 autoplay, kind 2 live preview autoplay, and any
 * other kind hiding adult content.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import com.cyratra.tv.data.LunaPreferences;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleSettingAction implements Function0 {
    public final LunaPreferences preferences;
    public final MutableState state;
    public final int kind;

    /**
     * Any kind above 2 falls into the adult-content branch, so only values 0 to 3 map to distinct
     * settings.
     */
    public ToggleSettingAction(LunaPreferences preferences, MutableState state, int kind) {
        this.kind = kind;
        this.preferences = preferences;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The state must hold a non-null Boolean, or unboxing throws. The saved value is
                // read back from the state after the write, so a state that was false becomes true
                // and true is saved.
                boolean value = !(Boolean) state.getValue();
                state.setValue(value);
                boolean changedValue = (Boolean) state.getValue();
                preferences.setAutoResumeLastPlayed(changedValue);
                break;
            case 1:
                boolean value1 = !(Boolean) state.getValue();
                state.setValue(value1);
                boolean changedValue1 = (Boolean) state.getValue();
                preferences.setAutoPlay(changedValue1);
                break;
            case 2:
                boolean value2 = !(Boolean) state.getValue();
                state.setValue(value2);
                boolean changedValue2 = (Boolean) state.getValue();
                preferences.setLivePreviewAutoPlay(changedValue2);
                break;
            default:
                boolean value3 = !(Boolean) state.getValue();
                state.setValue(value3);
                boolean changedValue3 = (Boolean) state.getValue();
                preferences.setHideAdultContent(changedValue3);
                break;
        }
        return Unit.INSTANCE;
    }
}
