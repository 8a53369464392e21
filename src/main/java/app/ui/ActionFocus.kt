package app.ui

import androidx.compose.runtime.MutableIntState

/**
 * Moves the focus of a prompt's action buttons to [target]: 0 and 1 side by side, 2 below them.
 * Index 0 is there only when [hasFirst]; without it the focus goes to 1.
 */
fun moveActionFocus(hasFirst: Boolean, focusIndex: MutableIntState, target: Int) {
    focusIndex.intValue = if (target == 0 && !hasFirst) 1 else target
}
