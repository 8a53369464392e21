/*
 * Builds lazy column content as a one-argument lambda over an a0.k_2 scope, in two shapes chosen
 * by kind. The nine-argument constructor takes kind 0 or 1, and invoke then adds items.size keyed
 * entries whose bodies are ColumnItemContent objects sharing the same fields. The eight-argument
 * constructor fixes kind to 2, and invoke instead adds a header, a search bar and up to three
 * CatalogRowItems sections. Several fields hold different types in each shape, so each branch
 * casts them back before use.
 */
package app.ui2

import app.catalog.CatalogViewModel
import com.cyratra.tv.data.MediaItemData
import components.IndexedContentType

/** LazyColumn content: either a keyed item list or the header, search bar and sections. */
class LazyColumnContent : o6.c_2 {
    /**
     * Kinds 0 and 1 come from the nine-argument constructor, and 2 from the other. Any other kind
     * given to the nine-argument constructor also reaches the section branch, which casts
     * firstRow, callbacks and state to lists.
     */
    @JvmField val kind: Int

    @JvmField val items: List<*>

    /**
     * May be null. It is passed unchanged to the header and to every ColumnItemContent.
     */
    @JvmField val mediaItem: MediaItemData?

    @JvmField val firstRow: Any?

    @JvmField val viewModel: CatalogViewModel

    @JvmField val secondRow: Any?

    @JvmField val firstDockFocus: u1.u_2

    @JvmField val callbacks: Any?

    @JvmField val state: Any?

    constructor(
        items: List<*>,
        mediaItem: MediaItemData?,
        rows: List<*>,
        viewModel: CatalogViewModel,
        scrollIndex: y0.y0_2,
        firstDockFocus: u1.u_2,
        middleItems: List<*>,
        lastItems: List<*>,
    ) {
        // The constructor taking rows and a scroll index always produces the section layout.
        kind = 2
        this.items = items
        this.mediaItem = mediaItem
        // rows and scrollIndex reuse the firstRow and secondRow fields, and the middle and last
        // lists reuse callbacks and state. The else branch casts them back to List<*> and y0.y0_2.
        firstRow = rows
        this.viewModel = viewModel
        secondRow = scrollIndex
        this.firstDockFocus = firstDockFocus
        callbacks = middleItems
        state = lastItems
    }

    /**
     * Always returns Unit. The work is the entries added to scope.
     */
    override fun invoke(scopeValue: Any?): Any? {
        when (kind) {
            0 -> {
                val firstRow = firstRow as n1.v<*, *>
                val secondRow = secondRow as n1.v<*, *>
                val callbacks = callbacks as o6.c_2
                val state = state as y0.a1_2<*>
                val scope = scopeValue as a0.k_2
                // Kinds 0 and 1 differ only in the numeric tags given to a3.b0_2, f0.h0_2 and
                // IndexedContentType and in the kind handed to ColumnItemContent. Both register
                // group key 2039820996.
                val keySelector = a3.b0_2(21)
                val items = items
                // size is read once from the captured list, so an empty list adds no entries.
                val size = items.size
                val key = f0.h0_2(13, keySelector, items)
                val contentType = IndexedContentType(11, items)
                val itemContent =
                    ColumnItemContent(items, mediaItem, firstRow, secondRow, viewModel, firstDockFocus, callbacks, state, 0)
                scope.p(size, key, contentType, j1.g_2(2039820996, true, itemContent))
            }

            1 -> {
                val firstRow = firstRow as n1.v<*, *>
                val secondRow = secondRow as n1.v<*, *>
                val callbacks = callbacks as o6.c_2
                val state = state as y0.a1_2<*>
                val scope = scopeValue as a0.k_2
                val keySelector = a3.b0_2(22)
                val items = items
                val size = items.size
                val key = f0.h0_2(14, keySelector, items)
                val contentType = IndexedContentType(12, items)
                val itemContent =
                    ColumnItemContent(items, mediaItem, firstRow, secondRow, viewModel, firstDockFocus, callbacks, state, 1)
                scope.p(size, key, contentType, j1.g_2(2039820996, true, itemContent))
            }

            else -> {
                val rows = firstRow as List<*>
                val scrollIndex = secondRow as y0.y0_2
                val middleItems = callbacks as List<*>
                val lastItems = state as List<*>
                val scope = scopeValue as a0.k_2
                val viewModel = viewModel
                // Entries are added in this order: header, search bar, the optional first section,
                // then the middle and last sections.
                val header = f0.e1_2(mediaItem, rows, viewModel, scrollIndex, 2)
                a0.x_2.m(scope, null, j1.g_2(1894288567, true, header), 3)
                val searchBar = f0.p1_2(7, viewModel)
                a0.x_2.m(scope, null, j1.g_2(1376081504, true, searchBar), 3)
                val items = items
                val empty = items.isEmpty()
                val firstDockFocus = firstDockFocus
                // The first section is only added when it has items.
                if (!empty) {
                    // Each section gets its own kind (0, 1 or 2) but shares viewModel and
                    // firstDockFocus.
                    val section = CatalogRowItems(items, viewModel, firstDockFocus, 0)
                    a0.x_2.m(scope, null, j1.g_2(2013755580, true, section), 3)
                }
                // middleItems and lastItems get sections even when empty; only items is checked.
                val section = CatalogRowItems(middleItems, viewModel, firstDockFocus, 1)
                a0.x_2.m(scope, null, j1.g_2(714492031, true, section), 3)
                val lastSection = CatalogRowItems(lastItems, viewModel, firstDockFocus, 2)
                a0.x_2.m(scope, null, j1.g_2(52902558, true, lastSection), 3)
            }
        }
        return Unit
    }

    /**
     * Used for kinds 0 and 1, and stores every argument unchanged.
     */
    constructor(
        items: List<*>,
        mediaItem: MediaItemData?,
        firstRow: n1.v<*, *>,
        secondRow: n1.v<*, *>,
        viewModel: CatalogViewModel,
        firstDockFocus: u1.u_2,
        callbacks: o6.c_2,
        state: y0.a1_2<*>,
        kind: Int,
    ) {
        this.kind = kind
        this.items = items
        this.mediaItem = mediaItem
        this.firstRow = firstRow
        this.secondRow = secondRow
        this.viewModel = viewModel
        this.firstDockFocus = firstDockFocus
        this.callbacks = callbacks
        this.state = state
    }
}
