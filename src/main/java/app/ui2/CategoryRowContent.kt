package app.ui2

import app.catalog.CatalogViewModel
import com.cyratra.tv.data.MediaItemData
import components.IndexedContentType

/**
 * LazyRow content of one home row: a poster card per item, the first one taking [navigator].
 * A card of the continue-watching row (kind 0) plays its item; a film (1) or series (2) card
 * opens its details.
 */
class CategoryRowContent(
    @JvmField val items: List<*>,
    @JvmField val viewModel: CatalogViewModel,
    @JvmField val navigator: u1.u_2,
    @JvmField val kind: Int,
) : o6.c_2 {
    override fun invoke(scopeValue: Any?): Any? {
        val scope = scopeValue as a0.k_2
        @Suppress("UNCHECKED_CAST")
        val items = items as List<MediaItemData>
        val viewModel = viewModel
        val action = if (kind == 0) 0 else 1
        val onClick = object : o6.c_2 {
            override fun invoke(item: Any?): Any? = ItemActionLambda(viewModel, item as MediaItemData, action).invoke()
        }
        val contentType = IndexedContentType(kind, items)
        val itemContent = MediaItemsListContent(items, viewModel, onClick, navigator)
        scope.p(items.size, null, contentType, j1.g_2(kind, true, itemContent))
        return Unit
    }
}
