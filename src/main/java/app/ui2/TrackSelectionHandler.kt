/*
 * Applies a chosen track option to the player, choosing subtitle, video or audio by kind, and then
 * clears the shared selection state.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import com.cyratra.tv.player.LunaPlayerController
import com.cyratra.tv.player.LunaTrackOption

class TrackSelectionHandler(
    private val kind: Int,
    private val controller: LunaPlayerController?,
    private val selectedTrackState: MutableState<Any?>,
) : o6.c_2 {
    
    override fun invoke(it: Any?): Any {
        (it) as LunaTrackOption
        when (kind) {
            0 -> controller?.selectSubtitleTrack(it)
            1 -> controller?.selectVideoTrack(it)
            else -> controller?.selectAudioTrack(it)
        }
        // The state resets even when the controller is null and no track was applied.
        selectedTrackState.value = null
        return Unit
    }
    
}
