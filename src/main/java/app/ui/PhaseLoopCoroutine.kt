/*
 * Two suspend helpers for Compose screens: one requests focus after a short pause unless told to
 * skip, the other bumps a float state until cancelled.
 */
package app.ui

import app.ui2.visualizerNames
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun requestFocusDelayed(target: FocusRequester, skip: Boolean) {
    if (!skip) {
        delay(70)
        // Any exception thrown by requestFocus is caught and dropped.
        runCatching { target.requestFocus() }
    }
}

// Advances the phase every 33 ms and wraps it into [0, 1).
internal suspend fun CoroutineScope.phaseLoop(target: MutableFloatState, fast: Boolean) {
    while (isActive) {
        delay(33)
        val items = visualizerNames
        // Fast steps take about 87 ticks (about 2.9 s) per cycle, slow ones about 313 ticks (about
        // 10.3 s).
        target.floatValue = (target.floatValue + (if (fast) 0.0115f else 0.0032f)) % 1f
    }
}
