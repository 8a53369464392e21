/*
 * Turns a released left or right D-pad key, or a media next or previous key, into a one-step move
 * through shiftVisualizer, which is given the two int states so the position lives outside this
 * handler. Returning true marks the key as handled. Every other key, and every key while consumed
 * is true, returns false so the event keeps propagating.
 */
package app.ui2

import android.view.KeyEvent as AndroidKeyEvent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent

/**
 * Ao soltar as setas laterais ou as teclas de mídia, avança ou recua um passo.
 */
class DpadKeyHandler(
    private val consumed: MutableState<Boolean>,
    private val listState: MutableIntState,
    private val scrollState: MutableIntState,
    private val dismissed: MutableState<Boolean>
) : (KeyEvent) -> Boolean {

    override fun invoke(event: KeyEvent): Boolean {
        val native = event.nativeKeyEvent
        // Only ACTION_UP counts, so a held key moves one step per release, not once for each
        // repeated down event.
        if (native.action != AndroidKeyEvent.ACTION_UP) return false
        if (consumed.value) return false
        // Left and previous pass -1, and right and next pass +1. For example, one press of right
        // calls shiftVisualizer(1, ...), clears dismissed and returns true.
        return when (native.keyCode) {
            AndroidKeyEvent.KEYCODE_DPAD_LEFT -> {
                dismissed.value = false
                shiftVisualizer(-1, listState, scrollState)
                true
            }
            AndroidKeyEvent.KEYCODE_DPAD_RIGHT -> {
                dismissed.value = false
                shiftVisualizer(1, listState, scrollState)
                true
            }
            AndroidKeyEvent.KEYCODE_MEDIA_NEXT -> {
                dismissed.value = false
                shiftVisualizer(1, listState, scrollState)
                true
            }
            AndroidKeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                dismissed.value = false
                shiftVisualizer(-1, listState, scrollState)
                true
            }
            else -> false
        }
    }
}
