/*
 * Scrolls a lazy list to the item whose id matches, then moves focus to the given requester after
 * a short pause.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusRequester
import com.cyratra.tv.data.MediaItemData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ScrollToMediaItem(
    private val items: List<MediaItemData>,
    private val scrollState: LazyListState,
    private val mediaId: String,
    private val player: FocusRequester,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        if (items.isEmpty()) return
        // An id that is not in the list falls back to the first item, index 0.
        val index = items.indexOfFirst { it.id == mediaId }.let { if (it < 0) 0 else it }
        scrollState.scrollToItem(index)
        // Let the list settle before moving focus
        delay(60L)
        // Any failure from requesting focus is caught and ignored.
        runCatching { player.requestFocus() }
    }
}
