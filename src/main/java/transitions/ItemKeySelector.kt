package transitions

import com.cyratra.tv.data.MediaItemData

/**
 * The key selectors of the media rows that the c_2 lambda hub lays out (kinds 24 and 25); [kind]
 * is the selector's kind there. Each row is keyed by its item's id, so a row keeps its identity
 * when the list changes.
 */
class ItemKeySelector(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as MediaItemData).id
}
