// Optimiser names of Compose UI autofill internals that only MediaStateContinuation kind 2
// and SearchMatcher's localToScreen reference: types to compile against, not run.
package o0

class a_2 {
    @JvmField var c: Any? = null
}

class k_2(val view: android.view.View)

class r_2(val view: android.view.View, val manager: Any?, val callback: k_2)

/** g: the text input node's layout coordinates, as SearchMatcher's localToScreen reads them. */
interface m_2 {
    val g: androidx.compose.runtime.State<Any?> get() = androidx.compose.runtime.unsupportedInternal()
}
