// Stand-in for Coil 3's fetcher factory type.
package coil3.fetch

interface Fetcher {
    fun interface Factory<T : Any> {
        fun create(data: T): Fetcher?
    }
}
