/*
 * Renders the shell's page area for kind 12: it reads the view model's current screen and composes
 * the matching screen, handing over the view model and, for settings, the update manager held in
 * second. The player and details screens take the item carried by their Screen entry. The movie
 * and series sections stack a platform selector over a category grid. Picking a platform runs
 * openPlatform, which selects the first category whose name matches one of the platform's aliases.
 * Any other kind throws.
 */
package androidx.media3.ui.compose.state

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.catalog.CatalogViewModel
import app.catalog.Screen
import app.ui.PlatformSelector
import app.ui.StreamingPlatform
import com.cyratra.tv.data.MediaCategory
import app.ui2.CategoryGrid
import app.ui2.ChannelPanel
import com.cyratra.tv.data.MediaType
import app.ui2.EpisodePlayerScreen
import app.ui2.FavoritesScreen
import app.ui2.RecentsScreen
import app.ui2.ChannelScreen
import app.ui2.HomeContent
import app.ui2.RadioScreen
import app.ui2.MediaItemActionLambda
import androidx.compose.runtime.currentComposer
import app.ui2.SettingsScreen
import app.ui2.SportsScreen
import com.cyratra.tv.update.AppUpdateManager

/**
 * Composable lambdas of the shell; kind 12 is the page under the navigation: the screen the view
 * model is on.
 */
class a_2(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?, Any?) -> Any? {
    /**
     * The composer and changed arguments are not read here. Kind 12 needs first to be a
     * CatalogViewModel and second an AppUpdateManager; other types fail the casts with a
     * ClassCastException.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            12 -> {
                val viewModel = first as CatalogViewModel
                val updateManager = second as AppUpdateManager
                when (val screen = viewModel.screen) {
                    Screen.Home, Screen.FutureHome -> HomeContent(viewModel)
                    Screen.Settings -> SettingsScreen(viewModel, updateManager)
                    is Screen.LivePlayer -> ChannelScreen(viewModel, screen.item)
                    is Screen.VodPlayer -> EpisodePlayerScreen(viewModel, screen.item, screen.episode)
                    Screen.Radio -> RadioScreen()
                    Screen.Sports -> SportsScreen(viewModel)
                    Screen.Movies -> Column(Modifier.fillMaxSize()) {
                        // The selection lambda calls categoriesFor again on each tap, so it
                        // searches the category list as it stands when the tile is chosen.
                        PlatformSelector { openPlatform(viewModel.categoriesFor(MediaType.MOVIE), it, viewModel::selectMovieCategory) }
                        CategoryGrid(viewModel, viewModel.movieItemsForCategory(viewModel.selectedMovieCategory.value))
                    }
                    // The selected live category is read once and serves both for the items and as
                    // the marked category. The callback writes the chosen channel id back to
                    // lastLiveChannelId, which is passed to the panel on the next composition.
                    Screen.Live -> viewModel.selectedLiveCategory().let { ChannelPanel(viewModel, viewModel.categoriesFor(MediaType.LIVE), viewModel.liveItemsForCategory(it), it, viewModel::selectLiveCategory, viewModel.lastLiveChannelId) { id -> viewModel.lastLiveChannelId = id } }
                    Screen.Series -> Column(Modifier.fillMaxSize()) {
                        PlatformSelector { openPlatform(viewModel.categoriesFor(MediaType.SERIES), it, viewModel::selectSeriesCategory) }
                        CategoryGrid(viewModel, viewModel.seriesItemsForCategory(viewModel.selectedSeriesCategory.value))
                    }
                    Screen.Favorites -> FavoritesScreen(viewModel)
                    Screen.Recents -> RecentsScreen(viewModel)
                    is Screen.MovieDetails -> MediaItemActionLambda(viewModel, screen.item, 0, 0).invoke(currentComposer, 0)
                    is Screen.SeriesDetails -> MediaItemActionLambda(viewModel, screen.item, 0, 2).invoke(currentComposer, 0)
                    // The other sections' screens join the build with their own jobs.
                    else -> Box(Modifier.fillMaxSize())
                }
            }
            else -> throw IllegalStateException("a_2 kind $kind")
        }
        return Unit
    }
}

/**
 * A chosen platform tile opens the first of the section's [categories] whose name, lowercased,
 * holds one of the platform's aliases, through the section's category selection; with none,
 * nothing happens.
 */
private fun openPlatform(categories: List<MediaCategory>, platform: StreamingPlatform, select: (String) -> Unit) {
    // Each alias is tested as a substring of the lowercased name, in category order. For example,
    // with aliases ["netflix"], categories "Filmes" then "NETFLIX Séries" pick the second. The
    // aliases themselves are not lowercased here.
    val category = categories.firstOrNull { category -> platform.apiPlatform.any { category.name.lowercase().contains(it) } }
    // The select callback receives the category's id, not its name.
    if (category != null) select(category.id)
}
