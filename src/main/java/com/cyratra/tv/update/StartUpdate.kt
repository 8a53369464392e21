package com.cyratra.tv.update

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Starts the update's download and install, unless one is already running. */
fun startUpdate(manager: AppUpdateManager, scope: CoroutineScope, info: AppUpdateInfo) {
    if (!manager.downloading) scope.launch { manager.downloadAndInstall(info) }
}
