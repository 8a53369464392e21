// Stand-in for media3-ui-compose's PlayerSurface file: c and f are its AndroidView factory lambdas'
// bodies, e an updater's and d its surface callback's, referenced only from the b_2, c_2 and f_2 lambda hubs; the project's player surface
// goes through ContentFrame, so the stand-in compiles them but does not run them.
package androidx.media3.ui.compose

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.unsupportedInternal

object PlayerSurfaceKt {
    // The player listener effect's body, referenced only from the g_2 lambda hub's kind 0.
    @JvmStatic fun i(player: androidx.media3.common.Player, onEvent: Function1<Any?, Any?>, view: View, scope: androidx.compose.runtime.DisposableEffectScope): Any? = unsupportedInternal()

    @JvmStatic fun c(onView: Function1<Any?, Any?>, context: Context): Any? = unsupportedInternal()

    @JvmStatic fun f(state: MutableState<Any?>, context: Context): Any? = unsupportedInternal()

    @JvmStatic fun e(state: MutableState<Any?>, view: View): Any? = unsupportedInternal()

    @JvmStatic fun d(scope: kotlinx.coroutines.CoroutineScope, state: MutableState<Any?>, view: android.view.SurfaceView): Any? = unsupportedInternal()
}
