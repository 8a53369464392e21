// Optimiser name, filed in a project package, of a file whose composable the LambdaDispatch hub's
// kind 20 restarts: a type to compile against, not run.
package app.ui

import androidx.compose.runtime.unsupportedInternal

object u0_2 {
    @JvmStatic fun i(composer: Any?, changed: Int): Unit = unsupportedInternal()
}
