// Optimiser names of Compose UI autofill internals that only MediaStateContinuation kind 2
// references: types to compile against, not run.
package o0

class a_2 {
    @JvmField var c: Any? = null
}

class k_2(val view: android.view.View)

class r_2(val view: android.view.View, val manager: Any?, val callback: k_2)

interface m_2
