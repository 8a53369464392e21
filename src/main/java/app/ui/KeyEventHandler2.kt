/*
 * Turns remote-control key events into click and long-press callbacks, keeping pressed, long-press
 * and job state in MutableStates supplied by the caller. The first down event of a press starts a
 * long-press coroutine. The matching up event cancels that coroutine and fires the click only when
 * longPressed is not set.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class KeyEventHandler2(
    private val onLongPress: (() -> Unit)?,
    private val scope: CoroutineScope,
    private val onClick: () -> Unit,
    private val pressed: MutableState<Boolean>,
    private val longPressed: MutableState<Boolean>,
    private val longPressJob: MutableState<Job?>,
    private val holdState: MutableState<*>,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        val nativeEvent = event.nativeKeyEvent
        val keyCode = nativeEvent.keyCode
        val action = nativeEvent.action
        val onLongPress = this.onLongPress
        var handled = true
        // Menu (82) / Info (165) disparam a ação longa ao soltar
        if ((keyCode == 82 || keyCode == 165) && onLongPress != null) {
            // This fires only on key up (action 1), but the down event is consumed as well, so
            // neither reaches other handlers.
            if (action == 1) onLongPress()
            return true
        }
        // Apenas DPAD center (23), Enter (66) e Enter numérico (160)
        if (keyCode != 23 && keyCode != 66 && keyCode != 160) {
            return false
        }
        when (action) {
            0 -> {
                if (nativeEvent.repeatCount == 0) pressed.value = true
                // A third auto-repeat counts as a long press at once and cancels the pending
                // coroutine. The longPressed flag stops later repeats from firing it again.
                if (onLongPress != null && nativeEvent.repeatCount >= 3 && !longPressed.value) {
                    longPressJob.value?.cancel()
                    longPressJob.value = null
                    longPressed.value = true
                    onLongPress()
                } else if (onLongPress != null && nativeEvent.repeatCount == 0 && longPressJob.value == null &&
                    !longPressed.value
                ) {
                    longPressJob.value = scope.launch {
                        awaitLongPress(onLongPress, holdState, pressed, longPressed)
                    }
                }
            }
            1 -> {
                // Cancelling first keeps the coroutine from firing after release. An up event with
                // no recorded press is reported as unhandled.
                longPressJob.value?.cancel()
                longPressJob.value = null
                val wasPressed = pressed.value
                pressed.value = false
                if (longPressed.value) {
                    longPressed.value = false
                } else if (wasPressed) {
                    onClick()
                } else {
                    handled = false
                }
            }
            else -> handled = false
        }
        return handled
    }
}
