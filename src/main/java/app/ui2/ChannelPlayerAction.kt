package app.ui2

import app.catalog.CatalogViewModel
import com.cyratra.tv.data.MediaItemData

/**
 * The channel pane's actions on the selected [channel]: kinds 0 and 2 (the preview, in the
 * side-by-side and the stacked layout) open its player, handing the preview's player in
 * [previewState] over; kinds 1 and 3 (the info) toggle its favourite.
 */
class ChannelPlayerAction(
    @JvmField val channel: MediaItemData,
    @JvmField val viewModel: CatalogViewModel,
    @JvmField val previewState: y0.a1_2<*>,
    @JvmField val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0, 2 -> onChannelSelected(channel, viewModel, previewState as y0.a1_2<Any?>, channel)
            else -> viewModel.toggleFavorite(channel)
        }
    }
}
