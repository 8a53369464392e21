package app.catalog

import com.cyratra.tv.update.AppUpdateManager

suspend fun checkForUpdate(updateManager: AppUpdateManager, interactive: Boolean) {
    // An interactive check is the update manager's non-silent one.
    updateManager.check(silent = !interactive)
}
