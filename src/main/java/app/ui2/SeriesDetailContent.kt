package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.ListItemGetter
import app.media.flow.ItemKeyProvider
import app.catalog.CatalogViewModel
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.SeriesDetails

class SeriesDetailContent(val mediaItem: MediaItemData, val parentItem: MediaItemData, val seriesDetails: SeriesDetails, val seasonsByKey: Map<Int, List<Any?>>, val navigator: u1.u_2, val uiState: CatalogViewModel, val seasonSelector: MutableIntState, val selectedTab: MutableState<Any?>, val qualityMenu: MutableState<String?>, val seasonMenu: MutableState<String?>, val focusState: MutableState<Any?>, val actionHost: y6.x_2, val showHeader: Boolean, val hasSubtitles: Boolean, val hasAudioTracks: Boolean) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The fixed "header" key lets the header item keep its identity when the items below it
        // change.
        scope.item(key = "header") {
            MediaDetailContent(mediaItem, parentItem, seriesDetails, seasonsByKey, navigator, uiState, seasonSelector, selectedTab, qualityMenu, seasonMenu, focusState, actionHost, showHeader, hasSubtitles, hasAudioTracks)
        }
        // While loading, one placeholder item replaces the episodes, and the header stays visible.
        if (uiState.loadingState.value) {
            scope.item(content = channelListHeader)
        } else {
            // The selector is read here, so changing the season rebuilds the episode items.
            val currentSeasonKey = seasonSelector.intValue
            // A season key with no entry is treated like a season with no episodes and shows the
            // empty state.
            val episodes = seasonsByKey[currentSeasonKey] ?: emptyList()
            if (episodes.isEmpty()) {
                scope.item(content = EmptyState)
            } else {
                val keyProvider = EpisodeRowAdapter(seasonSelector, 1)
                // The count, the keys, the content type and the row content all use the same
                // episodes list, so they stay aligned.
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
