package app.ui2

import androidx.compose.ui.input.key.KeyEvent

/**
 * The radio visualizer's key handler: while none of its buttons holds focus ([controlsFocused]),
 * ← and → step the effect ([effectIndex], counting the switch in [switchCount]).
 */
class VisualizerKeyHandler(
    private val controlsFocused: y0.a1_2<Any?>,
    private val effectIndex: y0.y0_2,
    private val switchCount: y0.y0_2,
    private val autoCycle: y0.a1_2<Any?>,
) : o6.c_2 {
    override fun invoke(event: Any?): Any? {
        val native = (event as KeyEvent).nativeKeyEvent
        if (native.action != android.view.KeyEvent.ACTION_DOWN || controlsFocused.value == true) return false
        val step = when (native.keyCode) {
            android.view.KeyEvent.KEYCODE_DPAD_LEFT -> -1
            android.view.KeyEvent.KEYCODE_DPAD_RIGHT -> 1
            else -> return false
        }
        shiftVisualizer(step, effectIndex, switchCount)
        return true
    }
}
