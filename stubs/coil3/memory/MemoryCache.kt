// Stand-in for Coil 3's memory cache: a size-bounded LRU map of loaded images (their bytes) by
// key; the image loader puts what it loads here.
package coil3.memory

import android.app.ActivityManager
import android.content.Context

class MemoryCache(val maxSize: Long) {
    private val entries = LinkedHashMap<String, ByteArray>(16, 0.75f, true)

    val size: Long @Synchronized get() = entries.values.sumOf { it.size.toLong() }

    val keys: Set<String> @Synchronized get() = entries.keys.toSet()

    @Synchronized
    operator fun get(key: String): ByteArray? = entries[key]

    /** Adds an image, dropping the least recently used ones beyond [maxSize]. */
    @Synchronized
    operator fun set(key: String, image: ByteArray) {
        entries[key] = image
        trimToSize(maxSize)
    }

    @Synchronized
    fun clear() = entries.clear()

    @Synchronized
    fun trimToSize(size: Long) {
        val iterator = entries.entries.iterator()
        while (this.size > size && iterator.hasNext()) {
            iterator.next()
            iterator.remove()
        }
    }

    class Builder {
        private var maxSize = 0L
        private var weakReferences = true

        /** A share of the app's memory class, as Coil sizes its cache. */
        fun maxSizePercent(context: Context, percent: Double) = apply {
            val manager = context.getSystemService(ActivityManager::class.java)
            maxSize = (manager.memoryClass * 1024L * 1024L * percent).toLong()
        }

        fun weakReferencesEnabled(enable: Boolean) = apply { weakReferences = enable }
        fun build() = MemoryCache(maxSize)
    }
}
