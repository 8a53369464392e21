/*
 * Builds a series detail page as one lazy column. SeriesDetailsScreen decides from the screen
 * width whether to stack, then creates SeriesDetailContent. That content adds a header item first,
 * then one of three things by the view model's loading flag and the chosen season: a shimmer
 * placeholder, an empty-state message or one row per episode. The season shown is the integer in
 * seasonSelector used as a key into seasonsByKey. Because it is read while the list is built,
 * changing it rebuilds the list. The two top-level lambdas are the placeholder and empty-state
 * items.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme3.ThemeStore
import app.ui.UiComponents
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.ListItemGetter
import app.media.flow.ItemKeyProvider
import app.catalog.CatalogViewModel
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.SeriesDetails

class SeriesDetailContent(val mediaItem: MediaItemData, val parentItem: MediaItemData, val seriesDetails: SeriesDetails?, val seasonsByKey: Map<Int, List<Any?>>, val navigator: u1.u_2, val uiState: CatalogViewModel, val seasonSelector: MutableIntState, val selectedTab: MutableState<String?>, val qualityMenu: MutableState<Boolean>, val seasonMenu: MutableState<Boolean>, val focusState: MutableState<Boolean>, val actionHost: kotlinx.coroutines.CoroutineScope, val showHeader: Boolean, val hasSubtitles: Boolean, val hasAudioTracks: Boolean) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(key = "header") {
            // navigator must actually be a FocusRequester, or this cast throws when the header is
            // composed.
            MediaDetailContent(mediaItem, parentItem, seriesDetails, seasonsByKey, navigator as FocusRequester, uiState, seasonSelector, selectedTab, qualityMenu, seasonMenu, focusState, actionHost, showHeader, hasSubtitles, hasAudioTracks).invoke(this)
        }
        // Loading takes precedence, so no episodes show while the flag is set, even if the map
        // already holds some.
        if (uiState.isLoading) {
            scope.item(content = channelListHeader)
        } else {
            val currentSeasonKey = seasonSelector.intValue
            // A season key missing from the map is treated the same as a season with no episodes.
            val episodes = seasonsByKey[currentSeasonKey] ?: emptyList()
            if (episodes.isEmpty()) {
                scope.item(content = EmptyState)
            } else {
                val keyProvider = EpisodeRowAdapter(seasonSelector, 1)
                // The key provider, the content-type getter and the row content all receive the
                // same episodes list, so index i refers to the same episode in each.
                scope.items( episodes.size, ItemKeyProvider(25,
                    keyProvider,
                    episodes
                ), ListItemGetter(24, episodes), composableLambdaInstance(802480018, true, HomeRowContent(episodes,
                    uiState,
                    mediaItem,
                    parentItem,
                    1
                )))
            }
        }
    }
}

/** The placeholder under the header while the series' episodes load. */
val channelListHeader: LazyItemScope.() -> Unit = {
    Box(Modifier.fillMaxWidth().padding(vertical = 12.dp)) {
        // A 64 dp shimmer block stands in for the episode rows.
        UiComponents.ShimmerBox(1f, Modifier.fillMaxWidth().height(64.dp))
    }
}

/** The season without episodes. */
val EmptyState: LazyItemScope.() -> Unit = {
    Text("Nenhum episódio disponível para esta série no momento.", color = ThemeStore.mutedColor, fontSize = 12.sp, modifier = Modifier.padding(vertical = 16.dp))
}

/**
 * The series page inside SeriesDetailsContent's box: the header with the seasons and the chosen
 * season's episodes as one lazy column (SeriesDetailContent), stacked on a screen under 600 dp wide.
 */
class SeriesDetailsScreen(
    val series: MediaItemData, val viewModel: CatalogViewModel, val error: MutableState<String?>, val loading: MutableState<Boolean>,
    val hasResume: Boolean, val watched: Boolean, val prompt: MutableState<Boolean>, val scope: kotlinx.coroutines.CoroutineScope,
    val details: SeriesDetails?, val parent: MediaItemData, val isFavorite: MutableState<Boolean>, val seasons: Map<*, *>,
    val season: y0.y0_2, val focus: u1.u_2
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(box: Any?, composer: Any?, changed: Any?): Any? {
        // A 599 dp wide screen stacks and a 600 dp one does not. The flag is passed in the
        // showHeader position of SeriesDetailContent.
        val stacked = LocalConfiguration.current.screenWidthDp < 600
        // The cast checks neither keys nor values here, so a map with other types only fails
        // later, when a season's list is read.
        @Suppress("UNCHECKED_CAST")
        val content = SeriesDetailContent(series, parent, details, seasons as Map<Int, List<Any?>>, focus, viewModel, season, error, prompt, loading, isFavorite, scope, stacked, hasResume, watched)
        // The column fills the enclosing box, and content adds the header and episode items to it.
        LazyColumn(Modifier.fillMaxSize()) { content(this) }
        return Unit
    }
}
