package app.ui.actions

import android.app.Activity
import android.content.pm.ActivityInfo

/** The player's screen rotation: set, the screen turns to portrait; cleared, back to landscape. */
object ScreenModeController {
    @JvmField val toggleState = androidx.compose.runtime.mutableStateOf(false)

    @JvmStatic
    fun apply(activity: Activity) {
        activity.requestedOrientation = if (toggleState.value) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }
}
