package components

/**
 * The content type of a lazy list's item at an index, for lists built without one: none, so that
 * every item of [items] is of one type.
 */
class IndexedContentType(
    @JvmField val kind: Int,
    @JvmField val items: List<*>,
) : o6.c_2 {
    override fun invoke(index: Any?): Any? = null
}
