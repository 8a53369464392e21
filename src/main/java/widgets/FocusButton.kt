/*
 * Wraps focusableButton so that, when autoFocus is set, the button asks for focus once as it first
 * appears, through a remembered FocusRequester that is attached to its modifier.
 */
package widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.Dp
import app.ui.focusableButton

/** A focusable button (the focusable button), which can take the focus when it appears. */
@Composable
fun FocusButton(
    onClick: () -> Unit,
    modifier: Modifier,
    cornerRadius: Dp,
    autoFocus: Boolean,
    content: @Composable () -> Unit,
) {
    // Remembered, so the requester on the modifier and the one the effect asks stay the same
    // object across recompositions.
    val focus = remember { FocusRequester() }
    // Keyed on Unit, the request runs once per entry into composition, and runCatching keeps any
    // exception it throws out of the effect.
    if (autoFocus) LaunchedEffect(Unit) { runCatching { focus.requestFocus() } }
    focusableButton(onClick, if (autoFocus) modifier.focusRequester(focus) else modifier, cornerRadius.value) { content() }
}
