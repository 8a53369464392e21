/*
 * Turns a click on a media item into navigation: the callable first stores its key as the view
 * model's search query, then navigates to a route chosen by kind and, for kind 0, by the item's
 * media type.
 */
package app.ui2

import app.catalog.CatalogViewModel
import app.catalog.LivePlayerRoute
import app.catalog.MovieDetailsRoute
import app.catalog.SeriesDetailsRoute
import app.catalog.VodPlayerRoute
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.MediaType

internal class MediaItemClickAction2(
    private val viewModel: CatalogViewModel,
    private val key: String,
    private val item: MediaItemData,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                viewModel.searchQuery.value = key
                val backdrop = featuredMovie
                // A LIVE item opens the live player and a SERIES item opens its details page;
                // every other type, movies included, goes straight to the VOD player with a null
                // second argument.
                when (item.type) {
                    MediaType.LIVE -> viewModel.navigateTo(LivePlayerRoute(item))
                    MediaType.SERIES -> viewModel.navigateTo(SeriesDetailsRoute(item))
                    else -> viewModel.navigateTo(VodPlayerRoute(item, null))
                }
            }
            1 -> {
                viewModel.searchQuery.value = key
                viewModel.navigateTo(MovieDetailsRoute(item))
            }
            else -> {
                viewModel.searchQuery.value = key
                viewModel.navigateTo(SeriesDetailsRoute(item))
            }
        }
    }
}
