package app.media.flow

/**
 * Lazy-list key for an index: [selector] applied to the item at that index of [items], so a row
 * keeps its identity when the list changes. [kind] tells the lists apart; every kind reads the
 * key the same way.
 */
class ItemKeyProvider(
    @JvmField val kind: Int,
    @JvmField val selector: (Any?) -> Any?,
    @JvmField val items: List<*>,
) : (Any?) -> Any? {
    // The index must lie within items.
    override fun invoke(p1: Any?): Any? = selector(items[(p1 as Number).toInt()])
}
