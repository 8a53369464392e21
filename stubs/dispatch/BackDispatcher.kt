// Hand-renamed name of AndroidX activity's OnBackPressedDispatcher.addCallback, referenced only
// from the c_2 lambda hub: compiled, not run.
package dispatch

import androidx.compose.runtime.unsupportedInternal

object BackDispatcher {
    @JvmStatic fun addCallback(dispatcher: Any?, callback: Any?): Unit = unsupportedInternal()
}
