// Stand-in for Compose foundation's gesture detectors, on the pointer events the stand-in's
// ComposeView delivers: taps (with long press and double tap when asked for), and horizontal and
// vertical drags past the touch slop. A drag consumes its changes, so a tap detector on the same
// path sees the gesture taken and lets it go.
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToUp
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.math.abs
import kotlin.math.sign

suspend fun AwaitPointerEventScope.awaitFirstDown(
    requireUnconsumed: Boolean = true,
    pass: PointerEventPass = PointerEventPass.Main,
): PointerInputChange {
    while (true) {
        // Only the first change of each event is looked at, whereas Compose's awaitFirstDown
        // checks every pointer in the event.
        val change = awaitPointerEvent(pass).changes.first()
        if (change.changedToDown() && (!requireUnconsumed || !change.isConsumed)) return change
    }
}

/** The release of the pointer, or null when another handler took the gesture first. */
suspend fun AwaitPointerEventScope.waitForUpOrCancellation(pass: PointerEventPass = PointerEventPass.Main): PointerInputChange? {
    while (true) {
        val change = awaitPointerEvent(pass).changes.first()
        // The pointer leaving the node's bounds does not end the wait here, though in Compose it
        // returns null.
        if (change.changedToUp()) return if (change.isConsumed) null else change
        if (change.isConsumed) return null
    }
}

suspend fun PointerInputScope.detectTapGestures(
    onDoubleTap: ((Offset) -> Unit)? = null,
    onLongPress: ((Offset) -> Unit)? = null,
    onPress: suspend (Offset) -> Unit = {},
    onTap: ((Offset) -> Unit)? = null,
): Unit = coroutineScope {
    val presses = this
    awaitPointerEventScope {
        while (true) {
            val down = awaitFirstDown()
            down.consume()
            presses.launch { onPress(down.position) }
            var up: PointerInputChange?
            if (onLongPress == null) {
                up = waitForUpOrCancellation()
            } else {
                var released = false
                up = withTimeoutOrNull(viewConfiguration.longPressTimeoutMillis) {
                    waitForUpOrCancellation().also { released = true }
                }
                if (!released) {
                    // Held past the timeout: a long press; its release is no tap.
                    onLongPress(down.position)
                    while (true) {
                        val change = awaitPointerEvent().changes.first()
                        change.consume()
                        if (!change.pressed) break
                    }
                    continue
                }
            }
            if (up == null) continue
            up.consume()
            if (onDoubleTap == null) {
                onTap?.invoke(up.position)
                continue
            }
            val second = withTimeoutOrNull(viewConfiguration.doubleTapTimeoutMillis) { awaitFirstDown() }
            if (second == null) {
                onTap?.invoke(up.position)
                continue
            }
            second.consume()
            val secondUp = waitForUpOrCancellation()
            if (secondUp != null) {
                secondUp.consume()
                onDoubleTap(secondUp.position)
            } else {
                onTap?.invoke(up.position)
            }
        }
    }
}

/** Drags along one axis ([vertical] or not) once past the touch slop; [onDrag] gets each step. */
private suspend fun PointerInputScope.detectAxisDrags(
    vertical: Boolean,
    onDragStart: (Offset) -> Unit,
    onDragEnd: () -> Unit,
    onDragCancel: () -> Unit,
    onDrag: (PointerInputChange, Float) -> Unit,
): Unit = awaitPointerEventScope {
    while (true) {
        awaitFirstDown(requireUnconsumed = false)
        var moved = 0f
        var dragging = false
        while (true) {
            val change = awaitPointerEvent().changes.first()
            val step = if (vertical) change.position.y - change.previousPosition.y else change.position.x - change.previousPosition.x
            if (change.changedToUp()) {
                if (dragging) onDragEnd()
                break
            }
            if (!dragging) {
                if (change.isConsumed) break
                moved += step
                if (abs(moved) > viewConfiguration.touchSlop) {
                    dragging = true
                    onDragStart(change.previousPosition)
                    change.consume()
                    onDrag(change, moved - sign(moved) * viewConfiguration.touchSlop)
                }
            } else {
                if (change.isConsumed) {
                    onDragCancel()
                    break
                }
                change.consume()
                onDrag(change, step)
            }
        }
    }
}

suspend fun PointerInputScope.detectHorizontalDragGestures(
    onDragStart: (Offset) -> Unit = {},
    onDragEnd: () -> Unit = {},
    onDragCancel: () -> Unit = {},
    onHorizontalDrag: (change: PointerInputChange, dragAmount: Float) -> Unit,
): Unit = detectAxisDrags(false, onDragStart, onDragEnd, onDragCancel, onHorizontalDrag)

suspend fun PointerInputScope.detectVerticalDragGestures(
    onDragStart: (Offset) -> Unit = {},
    onDragEnd: () -> Unit = {},
    onDragCancel: () -> Unit = {},
    onVerticalDrag: (change: PointerInputChange, dragAmount: Float) -> Unit,
): Unit = detectAxisDrags(true, onDragStart, onDragEnd, onDragCancel, onVerticalDrag)
