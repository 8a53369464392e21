package app.media.flow

import androidx.compose.ui.input.pointer.PointerInputChange
import app.coordinates.Coordinates
import app.coordinates.NodeCoordinates
import com.cyratra.tv.player.LunaPlayerController

/** Dragging along the seek bar seeks to the point under the finger, as a tap on it does. */
class DragGestureCallback(
    private val duration: Long,
    private val timeline: Coordinates,
    private val controller: LunaPlayerController?,
) : (Any?, Any?) -> Any? {
    override fun invoke(change: Any?, dragAmount: Any?): Any? {
        val pointer = change as PointerInputChange
        pointer.consume()
        val width = ((timeline as NodeCoordinates).size shr 32).toInt()
        if (duration > 0L && width > 0) {
            controller?.seekTo((pointer.position.x / width * duration).toLong().coerceIn(0L, duration), true)
        }
        return Unit
    }
}
