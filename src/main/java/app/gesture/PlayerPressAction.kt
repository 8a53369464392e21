package app.gesture

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/** The player's tap: shows or hides the controls; on a live screen showing them also brings up the channel banner. */
class PlayerPressAction(
    private val isLive: Boolean,
    private val zapVisible: MutableState<Any?>,
    private val controlsVisible: MutableState<Any?>,
    private val zapTick: MutableIntState,
) : (Any?) -> Any? {
    override fun invoke(position: Any?): Any? {
        controlsVisible.value = controlsVisible.value != true
        if (isLive && controlsVisible.value == true) {
            zapVisible.value = true
            zapTick.intValue += 1
        }
        return Unit
    }
}
