/*
 * Adds entries to a lazy list as one item per element of the list returned by a6.n_2.s0(entries,
 * startIndex). layoutMode 0 keys the items with RowKeySelector. Every other value uses
 * EntryKeySelector and a different content-type tag.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance

class ItemListContent(val startIndex: Int, val layoutMode: Int, val entries: List<Any?>, val itemContent: (Any?) -> Any?) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (layoutMode) {
            0 -> {
                val list = a6.n_2.s0(entries, startIndex)
                // The count, the keys, the content types and the row content all read the same
                // list, so they stay aligned index by index.
                scope.items(list.size, IndexKeyProvider(14,
                    RowKeySelector(19),
                    list
                ), IndexContentType(5, list), composableLambdaInstance(802480018, true, MediaRowsContent(list, startIndex, itemContent, 0)))
            }
            else -> {
                val list = a6.n_2.s0(entries, startIndex)
                scope.items(list.size, IndexKeyProvider(16,
                    EntryKeySelector(15),
                    list
                ), IndexContentType(6, list), composableLambdaInstance(802480018, true, MediaRowsContent(list, startIndex, itemContent, 1)))
            }
        }
    }
}
