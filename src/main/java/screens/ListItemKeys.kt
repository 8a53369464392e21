package screens

import com.cyratra.tv.data.MediaItemData

/**
 * Lazy-list key of an item of the sports lists (kinds 6, 8, 12, 15, 16): the channel's id, unique
 * in the list. The other kinds' items are not built yet.
 */
class KeySelector(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        (p1 as? MediaItemData)?.id ?: throw IllegalStateException("KeySelector kind $kind is not built")
}

/** The key of the item at an index of [items], asked of [selector] with that item. */
class ItemKey(@JvmField val kind: Int, @JvmField val selector: (Any?) -> Any?, @JvmField val items: List<*>) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = selector(items[(index as Number).toInt()])
}

/** The content type of the item at an index of [items]: none, so every item is of one type. */
class ItemContentType(@JvmField val kind: Int, @JvmField val items: List<*>) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = null
}

/** The key of the rail item at an index of [items]. */
class RailItemKey(@JvmField val kind: Int, @JvmField val items: List<*>) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = throw IllegalStateException("RailItemKey kind $kind is not built")
}
