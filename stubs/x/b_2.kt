// Optimiser name of a Compose foundation precondition helper that only DispatchTask kind 3
// references: a type to compile against, not run.
package x

import androidx.compose.runtime.unsupportedInternal

object b_2 {
    @JvmStatic fun c(message: String): Unit = unsupportedInternal()
}
