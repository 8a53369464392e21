/*
 * Route value wrapping one media item; toString labels it MovieDetails.
 */
package app.catalog

import com.cyratra.tv.data.MediaItemData

data class MovieDetailsRoute(
    val item: MediaItemData,
) : CatalogRoute {
    override fun toString(): String = "MovieDetails(item=$item)"
}
