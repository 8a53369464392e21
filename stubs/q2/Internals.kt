// Optimiser names of Compose UI platform internals that only lambda hubs reference: types to
// compile against, not run.
package q2

import kotlin.coroutines.CoroutineContext

interface q0_2 {
    val d: android.view.View get() = androidx.compose.runtime.unsupportedInternal()
    fun a(manager: Any?): Any? = androidx.compose.runtime.unsupportedInternal()
}

interface x0_2

object y1_2 {
    @JvmField val d: CoroutineContext.Key<*> = object : CoroutineContext.Key<CoroutineContext.Element> {}
}

interface g3_2

class h2_2 {
    @JvmField var e: Any? = null
}

/** Compose UI's SoftwareKeyboardController under its optimiser name (the stand-in's one is one). */
interface o2_2 : androidx.compose.ui.platform.SoftwareKeyboardController
