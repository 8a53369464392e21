// Optimiser name of a library file whose composable the LambdaDispatch hub's kinds 23 and 24
// restart: a type to compile against, not run.
package w5

import androidx.compose.runtime.unsupportedInternal

object c_2 {
    @JvmStatic fun s(composer: Any?, changed: Int): Unit = unsupportedInternal()
}
