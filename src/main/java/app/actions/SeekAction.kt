package app.actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui2.ControlsVisibility
import com.cyratra.tv.player.LunaPlayerController

/**
 * The click on the control bar's seek bar: the first click starts scrubbing from the current
 * position (when the duration is known), the next one seeks there and returns to the controls.
 */
class SeekAction(
    private val player: LunaPlayerController?,
    private val positionState: State<*>,
    private val modeState: State<*>,
    private val kind: Int,
) : o6.a_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val position = positionState as MutableState<Long>
        val mode = modeState as MutableState<ControlsVisibility>
        if (mode.value == ControlsVisibility.SEEK) {
            player?.seekTo(position.value, true)
            mode.value = ControlsVisibility.CONTROLS
        } else if ((player?.durationMs ?: 0L) > 0L) {
            position.value = player?.positionMs ?: 0L
            mode.value = ControlsVisibility.SEEK
        }
        return Unit
    }
}
