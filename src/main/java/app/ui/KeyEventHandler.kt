/*
 * Handles Compose key events for a small row of action buttons, with kind choosing between two
 * behaviours. For kind 0, confirm keys run one of the stored action lambdas on key up, and D-pad
 * keys move a focus index through moveActionFocus on key down. For any other kind, the same fields
 * are read as a text state, a flag and two focus requesters, and only D-pad up and down are
 * handled. Returning true consumes the event, and false lets it go on to other handlers.
 */
package app.ui

import android.view.KeyEvent as AndroidKeyEvent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.KeyEvent
import app.ui2.setFlag

/**
 * Key handler whose behaviour depends on [kind].
 *
 * kind 0: enter / D-pad center runs the action of the focused button on key up,
 *   D-pad keys move the button focus index kept in [focusState].
 * kind 1: D-pad up is consumed; D-pad down moves focus to [onRightEdge] when the
 *   text in [onLeftEdge] is not blank and [isRtl] is set, otherwise to [focusState].
 */
@Suppress("UNCHECKED_CAST")
class KeyEventHandler(
    val isRtl: Boolean,
    val onLeftEdge: Any,
    val onCenter: Any,
    val onRightEdge: Any,
    val focusState: Any,
    val kind: Int,
) : (KeyEvent) -> Boolean {

    override fun invoke(event: KeyEvent): Boolean =
        when (kind) {
            0 -> {
                val nativeEvent = event.nativeKeyEvent
                // The fields are untyped so that one class can serve both kinds, and each branch
                // casts them to the types it needs.
                val onCenterAction = onCenter as () -> Any?
                val focusIndex = focusState as MutableIntState
                val keyCode = nativeEvent.keyCode
                val action = nativeEvent.action
                when (keyCode) {
                    AndroidKeyEvent.KEYCODE_ENTER,
                    AndroidKeyEvent.KEYCODE_NUMPAD_ENTER,
                    AndroidKeyEvent.KEYCODE_DPAD_CENTER -> {
                        if (action == AndroidKeyEvent.ACTION_UP) {
                            // Index 0 runs onLeftEdge only in RTL; otherwise it runs the centre
                            // action, as index 1 does. Any other index, for example 2, runs
                            // onRightEdge.
                            when (focusIndex.intValue) {
                                0 -> if (isRtl) (onLeftEdge as () -> Any?)() else onCenterAction()
                                1 -> onCenterAction()
                                else -> (onRightEdge as () -> Any?)()
                            }
                        }
                        // Confirm keys are consumed on both down and up, so only the up event
                        // triggers an action and the down event does not reach other handlers.
                        true
                    }
                    AndroidKeyEvent.KEYCODE_DPAD_UP -> {
                        // Up only moves focus away from index 2, to 0 in RTL and to 1 otherwise.
                        // From index 0 or 1 the key is consumed without moving focus.
                        if (action == AndroidKeyEvent.ACTION_DOWN && focusIndex.intValue == 2) {
                            moveActionFocus(isRtl, focusIndex, if (isRtl) 0 else 1)
                        }
                        true
                    }
                    AndroidKeyEvent.KEYCODE_DPAD_DOWN -> {
                        if (action == AndroidKeyEvent.ACTION_DOWN) {
                            moveActionFocus(isRtl, focusIndex, 2)
                        }
                        true
                    }
                    AndroidKeyEvent.KEYCODE_DPAD_LEFT -> {
                        // Left and right move between indexes 0 and 1 only in RTL. In LTR they are
                        // consumed without any change.
                        if (action == AndroidKeyEvent.ACTION_DOWN && isRtl && focusIndex.intValue == 1) {
                            moveActionFocus(isRtl, focusIndex, 0)
                        }
                        true
                    }
                    AndroidKeyEvent.KEYCODE_DPAD_RIGHT -> {
                        if (action == AndroidKeyEvent.ACTION_DOWN && isRtl && focusIndex.intValue == 0) {
                            moveActionFocus(isRtl, focusIndex, 1)
                        }
                        true
                    }
                    else -> false
                }
            }
            else -> {
                val nativeEvent = event.nativeKeyEvent
                // Key up and any other non-down action return false, so this branch never consumes
                // them.
                if (nativeEvent.action != AndroidKeyEvent.ACTION_DOWN) {
                    false
                } else {
                    when (nativeEvent.keyCode) {
                        AndroidKeyEvent.KEYCODE_DPAD_UP -> true
                        AndroidKeyEvent.KEYCODE_DPAD_DOWN -> {
                            val text = onLeftEdge as State<String>
                            val flag = onCenter as MutableState<Boolean>
                            val primaryFocus = onRightEdge as FocusRequester
                            var focused = false
                            if (!text.value.isBlank() && isRtl) {
                                setFlag(flag, true)
                                // focused is true only when requestFocus did not throw. In LTR, or
                                // with blank text, the flag is left unchanged and focus goes
                                // straight to focusState.
                                focused = runCatching { primaryFocus.requestFocus() }.isSuccess
                            }
                            // Fall back to the second target when the first one could not take focus.
                            if (!focused) {
                                val fallbackFocus = focusState as FocusRequester
                                runCatching { fallbackFocus.requestFocus() }
                            }
                            true
                        }
                        else -> false
                    }
                }
            }
        }
}
