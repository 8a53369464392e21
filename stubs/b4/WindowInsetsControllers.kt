// Optimiser names of AndroidX's WindowInsetsControllerCompat implementations (stand-in): all
// drive the platform WindowInsetsController of the window.
package b4

import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController

open class h1_2(private val window: Window, helper: app.actions.c0_2, mode: Int) : a.a_2() {
    override fun K() {
        window.insetsController?.hide(WindowInsets.Type.systemBars())
    }

    override fun d0() {
        window.insetsController?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

class i1_2(window: Window, helper: app.actions.c0_2, mode: Int) : h1_2(window, helper, mode)

class j1_2(window: Window, helper: app.actions.c0_2, mode: Int) : h1_2(window, helper, mode)
