package f0

import app.catalog.CatalogViewModel
import app.ui2.ItemActionLambda
import app.ui2.MediaCard
import app.ui2.QueueNavigationAction
import com.cyratra.tv.data.MediaItemData

/**
 * The home list's header item (kind 2): the hero card of [mediaItem], page [scrollIndex] of
 * [rows]. "Assistir" plays the item, "Mais informações" opens its details, and a swipe or the
 * arrows page back and forth through the rows, wrapping around.
 */
class e1_2(
    @JvmField val mediaItem: MediaItemData?,
    @JvmField val rows: List<*>,
    @JvmField val viewModel: CatalogViewModel,
    @JvmField val scrollIndex: y0.y0_2,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(itemScope: Any?, composer: Any?, changed: Any?): Any? {
        val item = mediaItem ?: return Unit
        val onWatch = ItemActionLambda(viewModel, item, 0)
        val onMoreInfo = ItemActionLambda(viewModel, item, 1)
        val onPrevious = QueueNavigationAction(rows, scrollIndex, 0)
        val onNext = QueueNavigationAction(rows, scrollIndex, 1)
        MediaCard(
            data = item,
            index = scrollIndex.intValue,
            total = rows.size,
            onClick = { onWatch() },
            onLongClick = { onMoreInfo() },
            onFocus = { onPrevious() },
            onPlay = { onNext() },
        )
        return Unit
    }
}
