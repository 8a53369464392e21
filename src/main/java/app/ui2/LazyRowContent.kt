/*
 * Adds lazy row items. invoke casts its argument to an a0.k_2 scope and registers one entry per
 * element of items. Each entry pairs an f0.h0_2 key and an IndexedContentType with a
 * RowItemContent body carrying query and viewModel.
 */
package app.ui2

import components.IndexedContentType

/** LazyRow content: adds one keyed item per list entry. */
class LazyRowContent(
    items: List<*>,
    query: String,
    viewModel: u5.z_2,
    kind: Int,
) : o6.c_2 {
    @JvmField val kind: Int = kind

    @JvmField val items: List<*> = items

    @JvmField val query: String = query

    @JvmField val viewModel: u5.z_2 = viewModel

    override fun invoke(scopeValue: Any?): Any? {
        val kind = kind
        val scope = scopeValue as a0.k_2
        // Kind 0 uses q.a1_2(27) with tags 16 and 14. Every other kind uses ItemKeySelector(11),
        // tag 26 for both and RowItemContent kind 1. Group key 802480018 is shared, and an empty
        // list adds nothing.
        when (kind) {
            0 -> {
                val keySelector = q.a1_2(27)
                val items = items
                val size = items.size
                val key = f0.h0_2(16, keySelector, items)
                val contentType = IndexedContentType(14, items)
                val itemContent = RowItemContent(items, query, viewModel, 0)
                scope.p(size, key, contentType, j1.g_2(802480018, true, itemContent))
            }

            else -> {
                val keySelector = ItemKeySelector(11)
                val items = items
                val size = items.size
                val key = f0.h0_2(26, keySelector, items)
                val contentType = IndexedContentType(26, items)
                val itemContent = RowItemContent(items, query, viewModel, 1)
                scope.p(size, key, contentType, j1.g_2(802480018, true, itemContent))
            }
        }
        return Unit
    }
}
