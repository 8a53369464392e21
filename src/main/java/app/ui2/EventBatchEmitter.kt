/*
 * Collects pairs of a refresh flag and a list of visible indices, waits for scrolling to settle,
 * then hands the items that have no entry in eventIds yet to ChannelSelectionEffect, three at a
 * time. Pairs marked as refresh are dropped at once, and a pair is also dropped if the list is
 * still scrolling when the wait ends.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.ui.LunaController
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class EventBatchEmitter(
    private val listState: LazyListState,
    private val items: List<MediaItemData>,
    private val eventIds: SnapshotStateMap<String, Any?>,
    private val channelIds: SnapshotStateMap<String, Any?>,
    private val resultCache: SnapshotStateMap<String, Any?>,
    private val controller: LunaController
) : FlowCollector<Pair<Boolean, List<Int>>> {
    override suspend fun emit(value: Pair<Boolean, List<Int>>) {
        val (refresh, indices) = value
        if (refresh) return
        // Waiting 350 ms and then checking the scroll state skips the positions passed during a
        // fling, so only the rows where scrolling stopped get loaded.
        delay(350)
        if (listState.isScrollInProgress) return

        // Resolve visible indices to items
        val events = mutableListOf<MediaItemData>()
        for (index in indices) {
            // getOrNull skips an index past the end of items instead of throwing.
            items.getOrNull(index)?.let { events += it }
        }
        // Skip items already present in the map
        val pending = events.filter { eventIds.containsKey(it.id) == false }
        // Load in batches of 3
        pending.chunked(3).forEach { chunk ->
            coroutineScope {
                // coroutineScope returns only after its body and any children finish, so chunks
                // run one after another: 7 pending items run as 3, 3, then 1.
                ChannelSelectionEffect(chunk, channelIds, resultCache, eventIds, controller)
            }
        }
    }
}
