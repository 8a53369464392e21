package screen

import android.app.Activity
import androidx.compose.runtime.mutableStateOf
import java.lang.ref.WeakReference

/**
 * The screen session of the activity in front: whether the screen is off, and which activity is
 * bound to it. MainActivity clears the flag and binds itself when it is created and resumed.
 */
object ScreenSession {
    val screenOff = mutableStateOf(false)

    private var activity = WeakReference<Activity>(null)

    fun bind(activity: Activity) {
        this.activity = WeakReference(activity)
    }
}
