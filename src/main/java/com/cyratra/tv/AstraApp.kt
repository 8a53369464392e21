package com.cyratra.tv

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import app.catalog.AppUpdateContent
import app.catalog.CatalogViewModel
import app.catalog.HomeActionLambda
import app.catalog.Screen
import app.catalog.autoLoadLastPlayed
import app.catalog.checkForUpdate
import app.catalog.loadCatalogIfRefreshed
import app.theme3.ThemeStore
import app.ui2.SourceSettings
import com.cyratra.tv.data.LunaRepository
import com.cyratra.tv.update.AppUpdateManager
import components.LocalFocusCardsEnabled

/**
 * The root of the UI: one view model and one update manager for the app's life, the theme, and
 * the content: the source form while no source is set up, the app's shell after that (on a TV,
 * the TV layout). The catalog loads when the app starts, again when a source connects, and on
 * each reload; once it is in and the profile is chosen, the last played item reopens when that
 * setting is on. The update panel is asked once at start.
 */
@Composable
fun AstraApp(repository: LunaRepository) {
    val context = LocalContext.current
    val viewModel = remember { CatalogViewModel(repository) }
    val updateManager = remember { AppUpdateManager(context) }
    val isTvLayout = remember {
        (context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }
    // The start-up screen is done, and the profile is chosen.
    val ready = remember { mutableStateOf(false) }
    val profileChosen = remember { mutableStateOf(false) }
    val resumeChecking = remember { mutableStateOf(false) }
    val resumed = remember { mutableStateOf(false) }
    LaunchedEffect(viewModel.refreshCounter.intValue, viewModel.refreshKey, viewModel.connected.value) {
        loadCatalogIfRefreshed(viewModel)
    }
    // The silent update check at start; its prompt shows over the shell.
    LaunchedEffect(updateManager) { checkForUpdate(updateManager, false) }
    // The last played item is the chosen profile's, so it reopens once the profile is chosen.
    LaunchedEffect(viewModel.catalog, profileChosen.value) {
        if (viewModel.catalog.live.isNotEmpty() || viewModel.catalog.movies.isNotEmpty() || viewModel.catalog.series.isNotEmpty()) {
            autoLoadLastPlayed(repository.preferences.autoResumeLastPlayed(), viewModel, profileChosen, resumeChecking, resumed)
        }
    }
    // The chosen size of the letters scales what the app draws, below the themed container's
    // fixed font scale.
    val density = LocalDensity.current
    ThemeStore.ThemeContent {
        CompositionLocalProvider(LocalDensity provides Density(density.density * viewModel.fontScale, density.fontScale)) {
            if (viewModel.screen == Screen.Setup) {
                SourceSettings(viewModel, fromSettings = viewModel.connected.value)
            } else {
                // Back closes what is on top (a dialog, the search, a screen), else the section's root.
                BackHandler { HomeActionLambda(viewModel, 0).invoke() }
                // The buttons drawn outside the home's own setting of it (the update prompt's) take clicks and keys.
                CompositionLocalProvider(LocalFocusCardsEnabled provides true) {
                    AppUpdateContent(isTvLayout, viewModel, updateManager, true, ready, profileChosen, viewModel.searchPopupVisible.value, repository)
                        .invoke(currentComposer, 0)
                }
            }
        }
    }
}
