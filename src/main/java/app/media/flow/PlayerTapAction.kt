package app.media.flow

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Forward10
import androidx.compose.material.icons.filled.Replay10
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.geometry.Position
import com.cyratra.tv.player.LunaPlayerController

/**
 * The player's double tap: on the left half of the screen it goes back a step, on the right half
 * forward, and the gesture hint shows which, as the control buttons name it.
 */
class PlayerTapAction(
    private val isLive: Boolean,
    private val scope: PointerInputScope,
    private val controller: LunaPlayerController?,
    private val label: MutableState<Any?>,
    private val level: MutableState<Any?>,
) : (Any?) -> Any? {
    override fun invoke(position: Any?): Any? {
        val x = Float.fromBits(((position as Position).packed ushr 32).toInt())
        if (x < scope.size.width / 2) {
            controller?.seekBack10()
            label.value = "Voltar 10s"
            level.value = Icons.Filled.Replay10
        } else {
            controller?.seekForward10()
            label.value = "Avançar 10s"
            level.value = Icons.Filled.Forward10
        }
        return Unit
    }
}
