package com.cyratra.tv.data

/** The whole catalog of a source: the three lists and their categories. */
data class Catalog(
    val live: List<MediaItemData> = emptyList(),
    val movies: List<MediaItemData> = emptyList(),
    val series: List<MediaItemData> = emptyList(),
    val liveCategories: List<MediaCategory> = emptyList(),
    val movieCategories: List<MediaCategory> = emptyList(),
    val seriesCategories: List<MediaCategory> = emptyList(),
)

/** A category of the source. The ids "all", "favorites" and "group:…" are kept for the app. */
data class MediaCategory(val id: String, val name: String, val type: MediaType)

/** Outcome of a catalog load: the catalog, or null and the message the UI shows. */
data class LoadResult(val catalog: Catalog?, val error: String?)

/** A series with its episodes grouped by season number. */
data class SeriesDetails(val series: MediaItemData, val episodesBySeason: Map<Int, List<EpisodeData>>)

data class EpisodeData(
    val id: String,
    val title: String = "",
    val season: Int = 1,
    val episode: Int = 1,
    val streamUrl: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val localImageRes: Int? = null,
    /** Display text, for example "42 min". */
    val duration: String = "",
) {
    companion object {
        @JvmField
        val `$stable`: Int = 0
    }
}

/** One guide entry; times are epoch milliseconds. */
data class EpgProgram(val title: String, val startMillis: Long, val endMillis: Long)
