package screens

import com.cyratra.tv.radio.RadioGenre

/**
 * Lazy-list key of a row of the radio genre filter: the genre's title, unique in the list.
 * [kind] numbers the selector in its group; 4 is the genre key.
 */
class GenreKeySelector(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = (p1 as RadioGenre).title
}
