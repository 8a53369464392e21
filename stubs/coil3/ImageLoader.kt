// Stand-in for Coil 3 (not served here), as far as the app builds and uses its image loader: the
// loader keeps its fetcher factories and its memory and disk caches, and [ImageLoader.execute]
// loads an image from the memory cache, else the disk cache, else through the first fetcher
// factory that takes its data, keeping it in both caches. Images are not decoded: an image is its
// bytes. SingletonImageLoader asks the application (when it is a Factory) for the one loader.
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

    /** Loads [request]'s image (off the main thread); null when no fetcher takes it or it fails. */
    fun execute(request: coil3.request.ImageRequest): ByteArray? {
        val data = request.data ?: return null
        val key = data.toString()
        memoryCache?.get(key)?.let { return it }
        val image = diskCache?.get(key) ?: run {
            // A String is a Uri to the fetchers, as Coil maps it.
            val mapped: Any = if (data is String) Uri(data) else data
            val fetcher = components.fetcherFactories.firstNotNullOfOrNull { (factory, type) ->
                @Suppress("UNCHECKED_CAST")
                if (type.isInstance(mapped)) (factory as Fetcher.Factory<Any>).create(mapped) else null
            } ?: return null
            runCatching { fetcher.fetch() }.getOrNull()?.also { diskCache?.set(key, it) }
        } ?: return null
        memoryCache?.set(key, image)
        return image
    }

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
    @Volatile private var loader: ImageLoader? = null

    fun interface Factory {
        fun newImageLoader(context: Context): ImageLoader
    }

    /** The application's loader, made once by its newImageLoader (a bare loader otherwise). */
    @JvmStatic
    fun get(context: Context): ImageLoader = loader ?: synchronized(this) {
        loader ?: run {
            val app = context.applicationContext
            (app as? Factory)?.newImageLoader(app) ?: ImageLoader.Builder(app).build()
        }.also { loader = it }
    }
}
