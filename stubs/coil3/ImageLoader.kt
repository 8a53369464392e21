// Stand-in for Coil 3 (not served here), as far as the app builds its image loader: the loader
// keeps its fetcher factories and its memory and disk caches. Images are neither fetched nor
// decoded by this stand-in.
package coil3

import android.content.Context
import coil3.disk.DiskCache
import coil3.fetch.Fetcher
import coil3.memory.MemoryCache
import kotlin.reflect.KClass

class Uri(val value: String) {
    override fun toString() = value
}

class ComponentRegistry(val fetcherFactories: List<Pair<Fetcher.Factory<*>, KClass<*>>>) {
    class Builder {
        private val factories = ArrayList<Pair<Fetcher.Factory<*>, KClass<*>>>()
        fun <T : Any> add(factory: Fetcher.Factory<T>, type: KClass<T>) = apply { factories += factory to type }
        fun build() = ComponentRegistry(factories.toList())

        companion object {
            /** A lambda hub's internal: compiled against, not run. */
            @JvmStatic fun d(factory: coil3.fetch.Fetcher.Factory<*>, type: Any?): Any? = androidx.compose.runtime.unsupportedInternal()
        }
    }
}

class ImageLoader private constructor(
    val context: Context,
    val components: ComponentRegistry,
    private val memoryCacheFactory: (() -> MemoryCache)?,
    private val diskCacheFactory: (() -> DiskCache)?,
    val memoryCacheMaxSizePercentWhileInBackground: Double,
) {
    val memoryCache: MemoryCache? by lazy { memoryCacheFactory?.invoke() }
    val diskCache: DiskCache? by lazy { diskCacheFactory?.invoke() }

    class Builder(context: Context) {
        private val context = context.applicationContext
        private var components = ComponentRegistry(emptyList())
        private var memoryCache: (() -> MemoryCache)? = null
        private var diskCache: (() -> DiskCache)? = null
        internal var backgroundPercent = 0.0

        fun components(builder: ComponentRegistry.Builder.() -> Unit) = apply {
            components = ComponentRegistry.Builder().apply(builder).build()
        }

        fun memoryCache(initializer: () -> MemoryCache?) = apply { memoryCache = { initializer()!! } }
        fun diskCache(initializer: () -> DiskCache?) = apply { diskCache = { initializer()!! } }
        fun build() = ImageLoader(context, components, memoryCache, diskCache, backgroundPercent)
    }
}

fun ImageLoader.Builder.memoryCacheMaxSizePercentWhileInBackground(percent: Double) = apply { backgroundPercent = percent }

object SingletonImageLoader {
    fun interface Factory {
        fun newImageLoader(context: Context): ImageLoader
    }
}
