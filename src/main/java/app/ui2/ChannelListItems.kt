package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import app.catalog.CatalogViewModel
import com.cyratra.tv.data.EpgProgram
import com.cyratra.tv.data.MediaItemData

/**
 * The rows of a live category's channel list (ChannelListContent's list): one MediaItemRowContent
 * row a channel, keyed by its id. [kind] 0 is the side-by-side layout's list, 1 the stacked one's;
 * the rows take it on.
 */
class ChannelListItems(
    @JvmField val channels: List<*>,
    @JvmField val channel: MediaItemData,
    @JvmField val epgByChannel: n1.v<String, *>,
    @JvmField val loadingById: n1.v<String, *>,
    @JvmField val viewModel: CatalogViewModel,
    @JvmField val focusRequester: u1.u_2,
    @JvmField val onSelect: Function1<*, *>,
    @JvmField val previewState: y0.a1_2<*>,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?) {
        val items = channels as List<MediaItemData>
        val row = MediaItemRowContent(
            items,
            channel,
            epgByChannel as SnapshotStateMap<String, List<EpgProgram>>,
            loadingById as SnapshotStateMap<String, Boolean>,
            viewModel,
            focusRequester as FocusRequester,
            onSelect as (Any?) -> Unit,
            previewState as MutableState<Any?>,
            kind,
        )
        (scope as LazyListScope).items(items.size, { items[it].id }, { null }) { index -> row.invoke(this, index) }
    }
}
