package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import app.ui2.drawCategoryChip
import com.cyratra.tv.data.MediaItemData

/**
 * Items of a channel list (kind 1, the match center's compatible channels): one chip per channel,
 * [onSelect] called with the channel clicked.
 */
class CategoryListContent(private val items: List<*>, private val onSelect: (Any?) -> Any?, private val kind: Int) : o6.c_2 {
    override fun invoke(scope: Any?): Any? {
        val list = scope as LazyListScope
        list.items(items.size, key = { "ch-" + (items[it] as MediaItemData).id }) { index ->
            val channel = items[index] as MediaItemData
            drawCategoryChip(channel.name, Icons.Filled.PlayArrow, false, null) { onSelect.invoke(channel) }
        }
        return Unit
    }
}
