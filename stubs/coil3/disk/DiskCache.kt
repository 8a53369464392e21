// Stand-in for Coil 3's disk cache: where it lives and how large it may grow.
package coil3.disk

import okio.Path

class DiskCache(val directory: Path, val maxSize: Long) {
    class Builder {
        private var directory: Path? = null
        private var maxSize = 250L * 1024 * 1024
        fun directory(directory: Path) = apply { this.directory = directory }
        fun maxSizeBytes(size: Long) = apply { maxSize = size }
        fun build() = DiskCache(checkNotNull(directory) { "directory == null" }, maxSize)
    }
}

fun DiskCache.Builder.directory(directory: java.io.File) = directory(with(okio.Path.Companion) { directory.toOkioPath() })
