package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.catalog.CatalogViewModel
import app.ui.main.MainScreenLambda
import com.cyratra.tv.update.AppUpdateManager

/** The TV layout's screens. */
object CoroutineUtils {
    /** On TV the app opens straight into the shell, with no start-up or profile screens. */
    @JvmStatic
    @Composable
    fun TvScreen(model: CatalogViewModel, updateManager: AppUpdateManager) {
        val profileChosen = remember { mutableStateOf(true) }
        MainScreenLambda(model, model.repository, profileChosen, updateManager, 2).invoke(currentComposer, 0)
    }
}
