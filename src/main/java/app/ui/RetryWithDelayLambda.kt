package app.ui

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Requests focus up to three times, waiting briefly before each try,
// and stops as soon as a request does not throw.
internal class RetryWithDelayLambda(
    val request: FocusRequester,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var attempt = 0
        val attempts = 3
        while (attempt < attempts) {
            // Waits are 60, 90 and 90 ms, so at most 240 ms pass before giving up.
            delay(if (attempt == 0) 60L else 90L)
            // A failure on the third try is dropped silently.
            val reply = runCatching {
                request.requestFocus()
            }

            if (reply.isSuccess) {
                return
            }

            attempt++

            if (attempt >= attempts) {
                return
            }
        }
    }
}
