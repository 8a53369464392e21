package radio

import com.cyratra.tv.radio.RadioStation

/**
 * Lazy-list key of a radio station row: the station's uuid, unique in a list (RadioBrowserClient
 * drops duplicates). [kind] numbers the selector in its group; 2, 3 and 5 are the station rows' keys.
 */
class StationKeySelector(@JvmField val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = (p1 as RadioStation).uuid
}
