/*
 * Relays display power changes to the activity's wake lock and to LunaPlaybackRegistry: screen on
 * or unlock acquires the lock and then foregrounds playback, while screen off backgrounds playback
 * and then releases the lock.
 */
package app.ui.actions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cyratra.tv.MainActivity
import com.cyratra.tv.player.LunaPlaybackRegistry

/**
 * Forwards screen on/off and unlock broadcasts to the activity and
 * the playback registry.
 */
internal class ScreenStateReceiver(private val activity: MainActivity) : BroadcastReceiver() {
    /**
     * Any other broadcast action falls through the when and is ignored.
     */
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_SCREEN_ON, Intent.ACTION_USER_PRESENT -> {
                activity.acquireWakeLock()
                LunaPlaybackRegistry.onAppForegrounded()
            }
            Intent.ACTION_SCREEN_OFF -> {
                LunaPlaybackRegistry.onAppBackgrounded()
                activity.releaseWakeLock()
            }
        }
    }
}
