/*
 * Restarts the app's launcher activity in a fresh task after its own package is replaced; any
 * other broadcast action is ignored.
 */
package com.cyratra.tv.update

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class AppUpgradeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_MY_PACKAGE_REPLACED) return
        val launchIntent = context.packageManager
            .getLaunchIntentForPackage(context.packageName)
            ?.apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        // Any exception from startActivity is discarded, so the receiver always returns normally.
        runCatching { context.startActivity(launchIntent) }
    }
}
