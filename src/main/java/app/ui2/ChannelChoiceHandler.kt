package app.ui2

import app.catalog.CatalogViewModel
import app.catalog.LivePlayerRoute
import com.cyratra.tv.data.MediaItemData

/** A channel chosen in the match center (kind 1): closes it ([selected]) and plays the channel live. */
class ChannelChoiceHandler(
    private val viewModel: CatalogViewModel,
    private val selected: y0.a1_2<Any?>,
    private val kind: Int,
) : o6.c_2 {
    override fun invoke(channel: Any?): Any? {
        selected.value = null
        viewModel.navigateTo(LivePlayerRoute(channel as MediaItemData))
        return Unit
    }
}
