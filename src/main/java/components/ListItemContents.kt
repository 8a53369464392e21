package components

/** The content type of a lazy list's item at an index: none, so every item of [items] is of one type. */
class ListContentType(@JvmField val kind: Int, @JvmField val items: List<*>) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = null
}

/** A lazy list's item content, one class for several kinds; none is built yet. */
class ListItemContent(@JvmField val items: List<*>, @JvmField val onClick: Any?, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(itemScope: Any?, index: Any?): Any? = throw IllegalStateException("ListItemContent kind $kind is not built")
}
