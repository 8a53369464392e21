package app.ui2

import app.catalog.CatalogViewModel
import com.cyratra.tv.data.MediaItemData

/**
 * Item content of LazyColumnContent's keyed lists (kinds 0 and 1). Nothing builds those kinds (the
 * home list is LazyColumnContent's last kind), and no first-commit line draws their items.
 */
class ColumnItemContent(
    @JvmField val items: List<*>,
    @JvmField val mediaItem: MediaItemData?,
    @JvmField val firstRow: n1.v<*, *>,
    @JvmField val secondRow: n1.v<*, *>,
    @JvmField val viewModel: CatalogViewModel,
    @JvmField val firstDockFocus: u1.u_2,
    @JvmField val callbacks: o6.c_2,
    @JvmField val state: y0.a1_2<*>,
    @JvmField val kind: Int,
) : o6.g_2 {
    override fun c(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        throw IllegalStateException("LazyColumnContent kind $kind is not built")
}
