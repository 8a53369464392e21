package keys

import com.cyratra.tv.data.MediaCategory

/**
 * Lazy-list keys of the g_2 lists' items; [kind] numbers the selector in its group. 23 is a
 * category chip's key, its id.
 */
class KeySelector(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        23 -> (p1 as MediaCategory).id
        else -> throw IllegalStateException("KeySelector kind $kind")
    }
}
