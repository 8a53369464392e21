/*
 * Route value wrapping one media item; toString labels it LivePlayer.
 */
package app.catalog

import com.cyratra.tv.data.MediaItemData

data class LivePlayerRoute(
    val item: MediaItemData,
) : CatalogRoute {
    override fun toString(): String = "LivePlayer(item=$item)"
}
