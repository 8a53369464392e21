package app.media.flow

import androidx.compose.ui.input.pointer.PointerInputChange
import app.coordinates.Coordinates
import app.geometry.Position
import app.ui2.SeekCallback
import com.cyratra.tv.player.LunaPlayerController

/** Dragging along the seek bar seeks to the point under the finger: the bar's SeekCallback takes the change's position. */
class DragGestureCallback(
    duration: Long,
    timeline: Coordinates,
    controller: LunaPlayerController?,
) : (Any?, Any?) -> Any? {
    private val seek = SeekCallback(duration, timeline, controller)

    override fun invoke(change: Any?, dragAmount: Any?): Any? = seek.invoke(Position((change as PointerInputChange).position.packedValue))
}
