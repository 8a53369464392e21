/*
 * Single activity that shows the AstraApp composable and keeps the screen awake while in the
 * foreground. It does this with the keep-screen-on window flag plus a wake lock that is not
 * reference counted. It listens for screen-off, screen-on and user-present broadcasts through
 * ScreenStateReceiver. Each lifecycle change is forwarded to LunaPlaybackRegistry. On API N and
 * above, onPause and onUserLeaveHint skip backgrounding while in picture-in-picture, but onStop
 * always backgrounds and releases the lock.
 */
package com.cyratra.tv

import app.actions.c0_2
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.core.app.f0_2
import androidx.lifecycle.j0_2
import b4.h1_2
import b4.i1_2
import b4.j1_2
import c.i_2
import com.cyratra.mobile.R
import com.cyratra.tv.player.LunaPlaybackRegistry
import q2.l1_2
import screen.ScreenSession
import app.ui.actions.ScreenStateReceiver
import app.theme3.FontSettings
import app.theme3.ThemeStore
import u0.a_2

class MainActivity : i_2() {

    /**
     * Null whenever the lock has been released; acquireWakeLock replaces it with a new lock.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    private val screenStateReceiver = ScreenStateReceiver(this)

    /**
     * Does nothing if the current lock is still held, so calling it again from both onCreate and
     * onResume does not create a second lock.
     */
    internal fun acquireWakeLock() {
        val existing = wakeLock
        if (existing?.isHeld == true) return
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        @Suppress("DEPRECATION")
        val lock = powerManager.newWakeLock(
            PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
            "Astra4K:ForegroundScreen",
        )
        // Without reference counting, repeated acquires do not stack, and a single release frees
        // the lock.
        lock.setReferenceCounted(false)
        // No timeout. The lock is held until releaseWakeLock runs in onPause, onStop,
        // onUserLeaveHint or onDestroy.
        lock.acquire()
        wakeLock = lock
    }

    internal fun releaseWakeLock() {
        wakeLock?.let { lock ->
            if (lock.isHeld) {
                // Any exception from release is swallowed, and the field is still cleared
                // afterwards.
                runCatching { lock.release() }
            }
        }
        wakeLock = null
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen-off flag is reset before the session is bound to this activity.
        ScreenSession.screenOff.value = false
        ScreenSession.bind(this)
        // Keep the screen awake with both the window flag and a wake lock.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.decorView.keepScreenOn = true
        acquireWakeLock()

        val screenFilter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_USER_PRESENT)
        }
        // API 33 and above and API 26 and above register through f0_2 with RECEIVER_NOT_EXPORTED;
        // older releases use the four-argument registerReceiver with a null handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            f0_2.g(this, screenStateReceiver, screenFilter, Context.RECEIVER_NOT_EXPORTED)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            f0_2.f(this, screenStateReceiver, screenFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(screenStateReceiver, screenFilter, q5.c_2.v(this), null)
        }

        a.a_2.X(window, false)
        val decorHelper = c0_2(window.decorView)
        // The controller is chosen by SDK level, passing 1 on R and above and 0 below it; onResume
        // repeats the same choice.
        val windowInsetsController: a.a_2 = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> j1_2(window, decorHelper, 1)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> h1_2(window, decorHelper, 1)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> i1_2(window, decorHelper, 0)
            else -> h1_2(window, decorHelper, 0)
        }
        windowInsetsController.K()
        windowInsetsController.d0()
        val appContainer = (application as Astra4KApplication).repository
        // Theme, selection colour and font are applied before setContent, so the first composition
        // already uses them.
        ThemeStore.selectTheme(appContainer.preferences.themeId())
        ThemeStore.selectColor(appContainer.preferences.selectionColorId())
        FontSettings.selectFont(appContainer.preferences.uiFontId())
        val content: @Composable () -> Unit = { AstraApp(appContainer) }
        val contentView = window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content)
        // If the content frame already holds an l1_2 child, its content is replaced instead of
        // adding a second view.
        val existing = contentView.getChildAt(0) as? l1_2
        if (existing != null) {
            existing.setParentCompositionContext(null)
            existing.setContent(content)
        } else {
            val view = l1_2(this)
            view.setParentCompositionContext(null)
            view.setContent(content)
            val decorView = window.decorView
            // Each owner tag is set only when its lookup returns null, so owners already on the
            // decor view are kept; all are set before setContentView attaches the view.
            if (j0_2.d(decorView) == null) {
                j0_2.g(decorView, this)
            }
            if (j0_2.e(decorView) == null) {
                decorView.setTag(R.id.view_tree_view_model_store_owner, this)
            }
            if (a_2.v(decorView) == null) {
                decorView.setTag(R.id.view_tree_saved_state_registry_owner, this)
            }
            setContentView(view, d.d_2.a)
        }
    }

    override fun onDestroy() {
        runCatching { unregisterReceiver(screenStateReceiver) }
        releaseWakeLock()
        // Playback is fully released only when the activity is finishing; otherwise it is only
        // marked as backgrounded.
        if (isFinishing) LunaPlaybackRegistry.releaseAll() else LunaPlaybackRegistry.onAppBackgrounded()
        super.onDestroy()
    }

    override fun onPause() {
        // isInPictureInPictureMode exists from API N; below N the check short-circuits and
        // backgrounding always happens.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !isInPictureInPictureMode) {
            LunaPlaybackRegistry.onAppBackgrounded()
            releaseWakeLock()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Re-apply full-screen and keep-awake when returning to the foreground.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !isInPictureInPictureMode) {
            // The session is rebound and the window controller rebuilt each time the activity
            // returns outside picture-in-picture.
            ScreenSession.bind(this)
            val decorHelper = c0_2(window.decorView)
            val controller: a.a_2 = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> j1_2(window, decorHelper, 1)
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> h1_2(window, decorHelper, 1)
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> i1_2(window, decorHelper, 0)
                else -> h1_2(window, decorHelper, 0)
            }
            controller.K()
            controller.d0()
        }
        // Keep-awake is applied again even in picture-in-picture, after onPause or onStop released
        // the lock.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.decorView.keepScreenOn = true
        acquireWakeLock()
        LunaPlaybackRegistry.onAppForegrounded()
    }

    override fun onStop() {
        // Runs unconditionally, including in picture-in-picture, so playback is marked
        // backgrounded whenever the activity stops.
        LunaPlaybackRegistry.onAppBackgrounded()
        releaseWakeLock()
        super.onStop()
    }

    override fun onUserLeaveHint() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !isInPictureInPictureMode) {
            LunaPlaybackRegistry.onAppBackgrounded()
            releaseWakeLock()
        }
        super.onUserLeaveHint()
    }

}
