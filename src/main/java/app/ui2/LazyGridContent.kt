/*
 * Adds grid items. invoke casts its argument to a b0.g_2 scope and registers items.size entries.
 * Each entry has a key from f0.h0_2 over a key selector, a content type from IndexedContentType,
 * and a GridItemContent body that shares query, viewModel and firstDockFocus.
 */
package app.ui2

import components.IndexedContentType

/** LazyVerticalGrid content: adds one keyed item per list entry. */
class LazyGridContent(
    items: List<*>,
    query: String,
    viewModel: u5.z_2,
    firstDockFocus: u1.u_2,
    kind: Int,
) : o6.c_2 {
    @JvmField val kind: Int = kind

    @JvmField val items: List<*> = items

    @JvmField val query: String = query

    @JvmField val viewModel: u5.z_2 = viewModel

    @JvmField val firstDockFocus: u1.u_2 = firstDockFocus

    override fun invoke(scopeValue: Any?): Any? {
        val kind = kind
        val scope = scopeValue as b0.g_2
        // Kind 0 uses q.a1_2(28) with tags 17 and 15. Any other kind uses ItemKeySelector(10), tag
        // 27 for both and GridItemContent kind 1. Both use group key -1117249557.
        when (kind) {
            0 -> {
                val keySelector = q.a1_2(28)
                val items = items
                val size = items.size
                val key = f0.h0_2(17, keySelector, items)
                val contentType = IndexedContentType(15, items)
                val itemContent = GridItemContent(items, query, viewModel, firstDockFocus, 0)
                scope.p(size, key, contentType, j1.g_2(-1117249557, true, itemContent))
            }

            else -> {
                val keySelector = ItemKeySelector(10)
                val items = items
                val size = items.size
                val key = f0.h0_2(27, keySelector, items)
                val contentType = IndexedContentType(27, items)
                val itemContent = GridItemContent(items, query, viewModel, firstDockFocus, 1)
                scope.p(size, key, contentType, j1.g_2(-1117249557, true, itemContent))
            }
        }
        return Unit
    }
}
