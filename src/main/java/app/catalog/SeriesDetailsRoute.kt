/*
 * Route value wrapping one media item; toString labels it SeriesDetailsScreen, not SeriesDetails.
 */
package app.catalog

import com.cyratra.tv.data.MediaItemData

data class SeriesDetailsRoute(
    val item: MediaItemData,
) : CatalogRoute {
    override fun toString(): String = "SeriesDetailsScreen(item=$item)"
}
