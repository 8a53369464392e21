/*
 * Route value holding a media item and a nullable episode, printed as VodPlayer.
 */
package app.catalog

import com.cyratra.tv.data.EpisodeData
import com.cyratra.tv.data.MediaItemData

data class VodPlayerRoute(
    val item: MediaItemData,
    val episode: EpisodeData?,
) : CatalogRoute {
    override fun toString(): String = "VodPlayer(item=$item, episode=$episode)"
}
