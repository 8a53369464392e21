/*
 * Action callback that sends one media item to a screen on the controller, chosen first by kind
 * and then by the item's MediaType. Kinds 0 and 1 differ only for movies: 0 opens the VOD player
 * and 1 opens movie details. Kind 4 toggles favorite or selection, and any other kind plays the
 * trailer.
 */
package app.ui2

import app.actions.ActionCallback
import app.catalog.LivePlayerRoute
import app.catalog.MovieDetailsRoute
import app.catalog.SeriesDetailsRoute
import app.catalog.VodPlayerRoute
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.MediaType
import com.cyratra.tv.ui.LunaController

class ItemActionLambda(
    private val sink: LunaController,
    private val item: MediaItemData,
    private val kind: Int,
) : ActionCallback {
    override fun invoke() {
        // Types other than the four listed do nothing for kinds 0 and 1. For any kind other than
        // 0, 1 or 4, for example 2, a copy of the item is played with id "trailer-<id>", a
        // prefixed name and trailerUrl as its stream.
        when (kind) {
            0 -> when (item.type) {
                MediaType.LIVE -> sink.navigateTo(LivePlayerRoute(item))
                MediaType.MOVIE -> {
                    // Featured placeholders without a stream fall back to a catalog movie.
                    val playerItem = if (item.streamUrl.isNullOrBlank() && item.id.startsWith("featured-")) {
                        // Lookup order: the first catalog movie whose name matches the fixed title
                        // ignoring case, else the first catalog movie, else the item itself when
                        // the catalog has no movies.
                        sink.catalog.movies.firstOrNull { it.name.equals("Homem-Aranha", ignoreCase = true) }
                            ?: sink.catalog.movies.firstOrNull()
                            ?: item
                    } else item
                    sink.navigateTo(VodPlayerRoute(playerItem, null))
                }
                MediaType.SERIES -> sink.navigateTo(SeriesDetailsRoute(item))
                MediaType.TRAILER -> sink.navigateTo(VodPlayerRoute(item, null))
                else -> Unit
            }
            1 -> when (item.type) {
                MediaType.LIVE -> sink.navigateTo(LivePlayerRoute(item))
                MediaType.MOVIE -> {
                    // Featured placeholders without a stream fall back to a catalog movie.
                    val detailsItem = if (item.streamUrl.isNullOrBlank() && item.id.startsWith("featured-")) {
                        sink.catalog.movies.firstOrNull { it.name.equals("Homem-Aranha", ignoreCase = true) }
                            ?: sink.catalog.movies.firstOrNull()
                            ?: item
                    } else item
                    sink.navigateTo(MovieDetailsRoute(detailsItem))
                }
                MediaType.SERIES -> sink.navigateTo(SeriesDetailsRoute(item))
                MediaType.TRAILER -> sink.navigateTo(VodPlayerRoute(item, null))
                else -> Unit
            }
            4 -> sink.toggleFavoriteOrSelect(item)
            else -> sink.navigateTo(VodPlayerRoute(item.copy(id = "trailer-${item.id}", name = "Trailer • ${item.name}", streamUrl = item.trailerUrl), null))
        }
    }
}
