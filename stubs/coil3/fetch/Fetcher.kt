// Stand-in for Coil 3's fetcher types: a fetcher gets one image's bytes.
package coil3.fetch

interface Fetcher {
    /** Runs off the main thread; throws when the image cannot be had. */
    fun fetch(): ByteArray

    fun interface Factory<T : Any> {
        fun create(data: T): Fetcher?
    }
}
