// Optimiser name of merged Compose runtime statics (stand-in): H is updateChangedFlags, G is
// snapshotFlow, s reads the frame clock of a coroutine context.
package y0

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.unsupportedInternal
import kotlin.coroutines.CoroutineContext

object q_2 {
    /** updateChangedFlags: the flags a restart lambda hands on, unchanged here. */
    @JvmStatic fun H(flags: Int): Int = flags

    @JvmStatic fun G(block: Any?) = snapshotFlow { (block as () -> Any?)() }

    @JvmStatic fun s(context: CoroutineContext): MonotonicFrameClock = unsupportedInternal()
}
