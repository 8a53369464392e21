package app.catalog

import com.cyratra.tv.update.AppUpdateManager

suspend fun checkForUpdate(updateManager: AppUpdateManager, interactive: Boolean) {
    // The interactive flag passes straight through to the update manager's check.
    updateManager.check(silent = !interactive)
}

/** The update check as a coroutine body: kind 1 is the check the user asks for. */
class UpdateCheckContinuation(
    private val updateManager: AppUpdateManager,
    completion: Any?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = checkForUpdate(updateManager, kind == 1)
}
