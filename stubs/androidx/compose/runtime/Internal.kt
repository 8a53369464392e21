// Shared by the optimiser-name aliases of library internals that only lambda hubs reference: the
// stand-in compiles them but does not run them.
package androidx.compose.runtime

internal fun unsupportedInternal(): Nothing =
    throw UnsupportedOperationException("a library internal that the stand-in does not run")

/** The frame clock effects can wait on; `a` is its optimiser name for withFrameNanos. */
interface MonotonicFrameClock {
    suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R
    suspend fun a(onFrame: Any?): Any? = unsupportedInternal()
}

/** Waits for the next frame (every 16 ms here, as nothing is drawn) and runs [onFrame] with its time. */
suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
    kotlinx.coroutines.delay(16)
    return onFrame(System.nanoTime())
}
