package components

import app.ui2.drawCategoryChip
import com.cyratra.tv.data.MediaItemData

/** The content type of a lazy list's item at an index: none, so every item of [items] is of one type. */
class ListContentType(@JvmField val kind: Int, @JvmField val items: List<*>) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = null
}

/**
 * A lazy list's item content, one class for several kinds. Kind 3, a channel of the sports channel
 * pick (SportsUiLambda kind 11), is the one written here: the channel's chip, which hands the
 * channel to [onClick].
 */
class ListItemContent(@JvmField val items: List<*>, @JvmField val onClick: Any?, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: Any?, index: Any?): Any? {
        if (kind != 3) throw IllegalStateException("ListItemContent kind $kind is not built")
        val channel = items[(index as Number).toInt()] as MediaItemData
        drawCategoryChip(channel.name, null, false, null) { (onClick as (Any?) -> Any?).invoke(channel) }
        return Unit
    }
}
