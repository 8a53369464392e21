package app.ui2

import app.catalog.CatalogViewModel
import app.catalog.LivePlayerRoute
import com.cyratra.tv.data.MediaItemData

/** The sports hub's channel click (kinds 2 and 3, the channels tab and today's channel row): plays the channel. */
class CategorySelector(private val viewModel: CatalogViewModel, private val kind: Int) : o6.c_2 {
    override fun invoke(channel: Any?): Any? {
        viewModel.navigateTo(LivePlayerRoute(channel as MediaItemData))
        return Unit
    }
}
