package app.catalog

import com.cyratra.tv.update.AppUpdateManager

suspend fun checkForUpdate(updateManager: AppUpdateManager, interactive: Boolean) {
    // The interactive flag passes straight through to the update manager's check.
    updateManager.check(interactive = interactive)
}
