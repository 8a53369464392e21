// Hand-renamed names of AndroidX activity's back-callback internals (the Cancellable an added
// OnBackPressedCallback keeps, and the removal it runs), referenced only from the c_2 lambda hub:
// the stand-in compiles them but does not run them.
package activity

import androidx.compose.runtime.unsupportedInternal

class CallbackRemoval(val callback: Any?, val owner: Any?)

class CallbackCancellable(val callback: Any?, val removal: CallbackRemoval) {
    fun cancel(): Unit = unsupportedInternal()
}
