/*
 * Computes catalog screen data plus avatar and player-volume side effects; grouping results come
 * back as a seven-slot untyped array read by position.
 */
package app.catalog

import app.filters.isHidden
import app.ui2.setIndex
import com.cyratra.tv.data.Catalog
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.player.LunaPlayerController
import y0.a1_2
import y0.h1_2
import y0.y0_2

// Groups each section by category and picks the first item that the filter does not hide.
fun groupCatalog(catalog: Catalog, state: String, filter: Boolean): Array<Any?> {
    val liveGroups = catalog.live.groupBy { it.categoryId }
    val movieGroups = catalog.movies.groupBy { it.categoryId }
    val seriesGroups = catalog.series.groupBy { it.categoryId }
    val firstLive = catalog.live.firstOrNull { !filter || !isHidden(it) }?.id ?: ""
    // A blank state gives false even if some live item has a blank id.
    val hasLive = state.isNotBlank() && catalog.live.any { it.id == state }
    val firstMovie = catalog.movies.firstOrNull { !filter || !isHidden(it) }?.id ?: ""
    val firstSeries = catalog.series.firstOrNull { !filter || !isHidden(it) }?.id ?: ""
    // Slots are three category maps, first live id, hasLive, first movie id and first series id;
    // an id is empty when no item passes.
    return arrayOf(
        liveGroups,
        movieGroups,
        seriesGroups,
        firstLive,
        hasLive,
        (firstMovie),
        (firstSeries)
    )
}

fun advanceAvatarIndex(source: a1_2<Boolean>, avatarIndex: y0_2, avatarMigrated: Boolean) {
    if (avatarMigrated) {
        source.value = true
        avatarIndex.setIndex((avatarIndex as h1_2).g() + 1)
    }
}

fun updatePlayerVolume(runtime: LunaPlayerController?, filter: Boolean, state: a1_2<MediaItemData?>) {
    // Mutes only when state holds an item and filter is set; a null runtime or player leaves
    // volume unchanged.
    runtime?.player?.volume = if (state.value != null && filter) 0f else 1f
}
