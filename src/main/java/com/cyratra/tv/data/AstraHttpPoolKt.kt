package com.cyratra.tv.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Runs [block] with the response of [request] on the IO dispatcher. Cancelling the coroutine
 * cancels the call; the response is closed once [block] returns.
 */
suspend fun <T> OkHttpClient.executeCancellable(
    request: Request,
    block: (Response) -> T,
): T = withContext(Dispatchers.IO) {
    val call = newCall(request)
    // Suspends until the scope is cancelled, then cancels the call so that the blocking execute()
    // returns.
    val watcher = launch {
        try {
            awaitCancellation()
        } finally {
            call.cancel()
        }
    }
    try {
        call.execute().use(block)
    } finally {
        // Without this, withContext would wait forever on the still-suspended watcher.
        watcher.cancel()
    }
}
