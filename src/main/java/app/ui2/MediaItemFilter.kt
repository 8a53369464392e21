/*
 * Predicate that keeps every media item unless hiding is on and ChannelFilters marks the item
 * restricted.
 */
package app.ui2

import app.filters.ChannelFilters
import com.cyratra.tv.data.MediaItemData

class MediaItemFilter(
    private val hideRestricted: Boolean,
    private val kind: Int,
) : Function1<MediaItemData, Boolean> {

    override fun invoke(p1: MediaItemData): Boolean {
        return !hideRestricted || !ChannelFilters.isRestricted(p1)
    }
}
