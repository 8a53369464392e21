package com.cyratra.tv

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.catalog.CatalogViewModel
import app.catalog.Screen
import app.catalog.loadCatalogIfRefreshed
import app.theme3.ThemeStore
import app.ui2.SourceSettings
import com.cyratra.tv.data.LunaRepository
import com.cyratra.tv.update.AppUpdateManager

/**
 * The root of the UI: one view model and one update manager for the app's life, the theme, and
 * the content: the source form while no source is set up, the app's screens after that. The
 * catalog loads when the app starts, again when a source connects, and on each reload.
 */
@Composable
fun AstraApp(repository: LunaRepository) {
    val context = LocalContext.current
    val viewModel = remember { CatalogViewModel(repository) }
    val updateManager = remember { AppUpdateManager(context) }
    LaunchedEffect(viewModel.refreshCounter.intValue, viewModel.refreshKey, viewModel.connected.value) {
        loadCatalogIfRefreshed(viewModel)
    }
    ThemeStore.ThemeContent {
        if (viewModel.screen == Screen.Setup) {
            SourceSettings(viewModel)
        } else {
            Box(Modifier.fillMaxSize())
        }
    }
}
