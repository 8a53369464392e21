// Optimiser name of a merged class (stand-in): as an instance, AndroidX's
// WindowInsetsControllerCompat (K hides the system bars, d0 lets a swipe show them for a while);
// its statics are WindowCompat's and others that the code calls.
package a

import android.view.Window

abstract class a_2 {
    abstract fun K()
    abstract fun d0()

    companion object {
        /** WindowCompat.setDecorFitsSystemWindows */
        @JvmStatic fun X(window: Window, decorFitsSystemWindows: Boolean) = window.setDecorFitsSystemWindows(decorFitsSystemWindows)

        /** listOf(vararg) */
        @JvmStatic fun P(elements: Array<out Any?>): List<Any?> = elements.toList()
    }
}
