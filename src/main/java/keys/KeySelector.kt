package keys

import com.cyratra.tv.data.MediaCategory
import com.cyratra.tv.data.MediaItemData

/**
 * Lazy-list keys of the g_2 lists' items; [kind] numbers the selector in its group. 21 is a
 * category grid's title's key, 23 a category chip's key: their ids.
 */
class KeySelector(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        21 -> (p1 as MediaItemData).id
        23 -> (p1 as MediaCategory).id
        else -> throw IllegalStateException("KeySelector kind $kind")
    }
}
