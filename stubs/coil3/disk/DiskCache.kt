// Stand-in for Coil 3's disk cache: one file per image key in its directory, the oldest removed
// beyond its maximum size.
package coil3.disk

import okio.Path
import java.io.File
import java.security.MessageDigest

class DiskCache(val directory: Path, val maxSize: Long) {
    private val dir: File get() = directory.toFile()

    val size: Long @Synchronized get() = dir.listFiles().orEmpty().sumOf { it.length() }

    @Synchronized
    operator fun get(key: String): ByteArray? = file(key).takeIf { it.isFile }?.readBytes()

    @Synchronized
    operator fun set(key: String, image: ByteArray) {
        dir.mkdirs()
        file(key).writeBytes(image)
        val files = dir.listFiles().orEmpty().sortedBy { it.lastModified() }.toMutableList()
        // Entries are evicted by write time, since reads leave lastModified unchanged; Coil's disk
        // cache evicts the least recently used entry instead.
        while (files.sumOf { it.length() } > maxSize && files.isNotEmpty()) files.removeAt(0).delete()
    }

    @Synchronized
    fun clear() {
        dir.listFiles().orEmpty().forEach { it.delete() }
    }

    private fun file(key: String) =
        File(dir, MessageDigest.getInstance("SHA-256").digest(key.toByteArray()).joinToString("") { "%02x".format(it) })

    class Builder {
        private var directory: Path? = null
        private var maxSize = 250L * 1024 * 1024
        fun directory(directory: Path) = apply { this.directory = directory }
        fun maxSizeBytes(size: Long) = apply { maxSize = size }
        fun build() = DiskCache(checkNotNull(directory) { "directory == null" }, maxSize)
    }
}

fun DiskCache.Builder.directory(directory: java.io.File) = directory(with(okio.Path.Companion) { directory.toOkioPath() })
