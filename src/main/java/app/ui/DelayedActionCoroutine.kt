/*
 * Suspend function object that waits for a delay chosen by kind and then requests focus. Any
 * exception from requestFocus is caught, so it does not escape the coroutine.
 */
package app.ui

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Requests focus on [exoPlayer] after a short delay chosen by [kind].
 */
class DelayedActionCoroutine(
    val exoPlayer: FocusRequester,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Kinds 0 and 2 both wait 80 ms, and any kind outside 0..4 waits 140 ms.
        val delayMs: Long = when (kind) {
            0 -> 80L
            1 -> 70L
            2 -> 80L
            3 -> 90L
            4 -> 100L
            else -> 140L
        }
        delay(delayMs)
        runCatching { exoPlayer.requestFocus() }
    }
}
