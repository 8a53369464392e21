package com.cyratra.tv.data

/** Kind of a catalog entry. */
enum class MediaType { LIVE, MOVIE, SERIES, EPISODE, TRAILER }

/**
 * One catalog entry: a live channel, a movie, a series or a trailer. [id] is unique across the
 * catalog ("live:101", "movie:201"); [sourceId] is the id the source itself uses (the panel's
 * stream or series id). [progress] and [watched] are filled from the preferences by
 * LunaRepository.withPlaybackState.
 */
data class MediaItemData(
    val id: String = "",
    val sourceId: String = "",
    val name: String = "",
    val type: MediaType = MediaType.LIVE,
    val categoryId: String = "",
    val categoryName: String = "",
    val imageUrl: String? = null,
    val backdropUrl: String? = null,
    val localImageRes: Int? = null,
    val localBackdropRes: Int? = null,
    val streamUrl: String? = null,
    val trailerUrl: String = "",
    val description: String = "",
    val rating: Double = 0.0,
    val year: String = "",
    val genre: String = "",
    val runtime: String = "",
    val seasonsCount: Int = 0,
    val progress: Float = 0f,
    val watched: Boolean = false,
    val isNew: Boolean = false,
    val isAdult: Boolean = false,
) {
    companion object {
        /** Compose stability flag read by lowered callers. */
        @JvmField
        val `$stable`: Int = 0
    }
}
