/*
 * Sets up process-wide state at launch, supplies the app's single Coil image loader and sheds
 * cached memory when the system asks. onCreate initializes the engines and stores, then builds the
 * repository, hands it to StreamResolver and configures host failover from its source settings.
 * newImageLoader keeps the loader it builds so that onLowMemory and onTrimMemory can clear or
 * shrink its memory cache. Both memory callbacks check that repository is initialized first,
 * because reading an unset lateinit property throws.
 */
package com.cyratra.tv

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.Uri
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import coil3.memoryCacheMaxSizePercentWhileInBackground
import coil3.network.okhttp.OkHttpNetworkFetcher
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.data.AstraHttpPool
import com.cyratra.tv.data.LunaRepository
import com.cyratra.tv.player.AstraCrashLog
import com.cyratra.tv.player.AstraRecorder
import com.cyratra.tv.player.AudioLevelSettings
import com.cyratra.tv.player.DeadLinksStore
import com.cyratra.tv.player.DeviceCapabilities
import com.cyratra.tv.player.HostFailoverEngine
import com.cyratra.tv.player.PlayerSyncEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okio.Path.Companion.toOkioPath

class Astra4KApplication : Application(), SingletonImageLoader.Factory {
    /**
     * Assigned once in onCreate; MainActivity reads it by casting application, which works because
     * Application.onCreate runs before any activity is created.
     */
    lateinit var repository: LunaRepository

    @Volatile
    private var imageLoader: ImageLoader? = null

    override fun newImageLoader(context: Context): ImageLoader {
        return ImageLoader.Builder(context)
            .components {
                // Image requests for Uri go through AstraHttpPool.client, so they share its
                // connection pool and dispatcher limits.
                add(OkHttpNetworkFetcher.factory { AstraHttpPool.client }, Uri::class)
            }
            .memoryCache {
                // In the foreground the cache may use 18% of available memory; the builder raises
                // this to 35% while the app is in the background.
                MemoryCache.Builder()
                    .maxSizePercent(context, percent = 0.18)
                    .weakReferencesEnabled(true)
                    .build()
            }
            .diskCache {
                // Disk cache of 128 MiB (134,217,728 bytes) in an image_cache folder under the app
                // cache directory.
                DiskCache.Builder()
                    .directory(context.cacheDir.resolve("image_cache").toOkioPath())
                    .maxSizeBytes(128L * 1_024L * 1_024L)
                    .build()
            }
            .memoryCacheMaxSizePercentWhileInBackground(0.35)
            .build()
            .also { imageLoader = it }
    }

    override fun onCreate() {
        super.onCreate()
        AstraCrashLog.install(this)
        AstraEnginePrefs.init(this)
        AudioLevelSettings.syncFromPrefs()
        PlayerSyncEngine.init(this)
        DeadLinksStore.init(this)
        DeviceCapabilities.initAsync(this)
        AstraRecorder.attach(this)
        repository = LunaRepository(this)
        // The repository must exist before it is shared here and before its preferences are read
        // on the next line.
        app.streams.StreamResolver.repository = repository
        val source = repository.preferences.sourceConfig()
        // The current source's server is the primary host, and the saved backup servers are the
        // fallbacks.
        HostFailoverEngine.configure(source.server, AstraEnginePrefs.backupServerList())
        // Startup work that runs off the main thread.
        CoroutineScope(Dispatchers.IO).launch { runStartupTasks() }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Low memory counts as a deep trim for the repository, and the whole image memory cache is
        // emptied.
        if (this::repository.isInitialized) repository.trimMemory(true)
        imageLoader?.memoryCache?.clear()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Levels below RUNNING_LOW do nothing; for example, RUNNING_MODERATE (5) returns here.
        if (!this::repository.isInitialized || level < ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) return
        // UI_HIDDEN (20) passes the gate but is not deep, so the image cache is only halved;
        // BACKGROUND (40) and higher clear it fully.
        val deep = level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND
        repository.trimMemory(deep)
        val cache = imageLoader?.memoryCache ?: return
        // A shallow trim keeps half; for example, with a 100 MB maximum the cache is trimmed down
        // to 50 MB.
        if (deep) cache.clear() else cache.trimToSize(cache.maxSize / 2)
    }

    private suspend fun runStartupTasks() {
    }

}
