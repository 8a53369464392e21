package com.cyratra.tv.data

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * The data layer the app reads: loads and caches the catalog of the configured source (an
 * Xtream-style panel or an M3U playlist with its guide), resolves details, stream URLs and the
 * short guide, and keeps favourites, history and playback state through [preferences].
 */
class LunaRepository(context: Context) {

    val preferences = LunaPreferences(context.applicationContext)

    private var cachedSource: SourceConfig? = null
    private var cachedCatalog: Catalog? = null
    private var xtream: XtreamClient? = null
    private var playlist: M3uClient.Playlist? = null
    private var guide: Map<String, List<EpgProgram>> = emptyMap()
    private val movieCache = HashMap<String, MediaItemData>()
    private val seriesCache = HashMap<String, SeriesDetails>()

    /**
     * Loads the catalog of [source] (by default the saved one), or returns the cached one when it
     * is of the same source and no [forceRefresh] is asked. A source that is not filled in gives
     * the form's message; any other failure, a refused login included, gives "Não foi possível
     * conectar.".
     */
    suspend fun loadCatalog(source: SourceConfig = preferences.sourceConfig(), forceRefresh: Boolean = false): LoadResult {
        if (!source.isConfigured()) {
            return LoadResult(
                null,
                if (source.type == SourceType.XTREAM) "Preencha servidor, usuário e senha." else "Informe uma URL M3U válida.",
            )
        }
        cachedCatalog?.let { if (!forceRefresh && source == cachedSource) return LoadResult(it, null) }
        return try {
            val catalog = when (source.type) {
                SourceType.XTREAM -> loadXtream(source)
                SourceType.M3U -> loadM3u(source)
            }
            cachedSource = source
            cachedCatalog = catalog
            movieCache.clear()
            seriesCache.clear()
            LoadResult(catalog, null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LoadResult(null, "Não foi possível conectar.")
        }
    }

    private suspend fun loadXtream(source: SourceConfig): Catalog {
        val client = XtreamClient(source)
        if (!client.authenticate()) throw HttpStatusException(401)
        val liveCategories = client.categories(MediaType.LIVE)
        val movieCategories = client.categories(MediaType.MOVIE)
        val seriesCategories = client.categories(MediaType.SERIES)
        val catalog = Catalog(
            live = client.items(MediaType.LIVE),
            movies = client.items(MediaType.MOVIE),
            series = client.items(MediaType.SERIES),
            liveCategories = liveCategories,
            movieCategories = movieCategories,
            seriesCategories = seriesCategories,
        )
        xtream = client
        playlist = null
        guide = emptyMap()
        return catalog
    }

    private suspend fun loadM3u(source: SourceConfig): Catalog {
        val client = M3uClient(source)
        val loaded = client.load()
        // The guide is optional: a guide that fails to load leaves the channels without EPG.
        guide = try {
            client.loadGuide()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emptyMap()
        }
        playlist = loaded
        xtream = null
        return loaded.catalog
    }

    /** Reloads the live channels of the loaded source; null when that fails or nothing is loaded. */
    suspend fun refreshLiveStreams(): List<MediaItemData>? {
        val catalog = cachedCatalog ?: return null
        val live = try {
            when {
                xtream != null -> xtream!!.items(MediaType.LIVE)
                playlist != null -> M3uClient(cachedSource!!).load().also { playlist = it }.catalog.live
                else -> return null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return null
        }
        cachedCatalog = catalog.copy(live = live)
        return live
    }

    fun saveSource(source: SourceConfig) = preferences.saveSourceConfig(source)

    /** Drops the cached catalog and details; the next load goes to the source. */
    fun invalidate() {
        cachedCatalog = null
        cachedSource = null
        movieCache.clear()
        seriesCache.clear()
        guide = emptyMap()
    }

    /** Drops the details caches; [deep] also drops the catalog and the guide. */
    fun trimMemory(deep: Boolean) {
        movieCache.clear()
        seriesCache.clear()
        if (deep) invalidate()
    }

    /** The movie with its panel info, or null when that cannot be had; M3U movies come back as they are. */
    suspend fun movieDetails(item: MediaItemData): MediaItemData? {
        movieCache[item.id]?.let { return it }
        val client = xtream ?: return item.takeIf { playlist != null }
        val details = try {
            client.vodInfo(item)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        } ?: return null
        movieCache[item.id] = details
        return details
    }

    /** The movie ready to play (details and stream URL), or null when it has no stream. */
    suspend fun resolveMovieForPlayback(movie: MediaItemData): MediaItemData? {
        val details = movieDetails(movie) ?: movie
        val url = streamUrl(details) ?: return null
        return details.copy(streamUrl = url)
    }

    /** The series and its episodes by season; throws when they cannot be loaded. */
    suspend fun seriesDetails(item: MediaItemData): SeriesDetails {
        seriesCache[item.id]?.let { return it }
        // The view model's loading screen takes down the page that asked, cancelling it; the fetch
        // still finishes and is cached, so the page's next ask is answered at once.
        return withContext(NonCancellable) {
            val details = xtream?.seriesInfo(item)
                ?: playlist?.episodes?.get(item.id)
                ?: throw IllegalStateException("Nenhum episódio disponível para esta série no momento.")
            seriesCache[item.id] = details
            details
        }
    }

    /** The primary stream URL and its fallback in the other container (.ts and .m3u8). */
    fun streamUrls(item: MediaItemData): List<String> {
        val primary = item.streamUrl?.ifBlank { null }
            ?: xtream?.takeIf { item.sourceId.isNotBlank() }?.let { client ->
                when (item.type) {
                    MediaType.LIVE -> client.streamUrl(MediaType.LIVE, item.sourceId, "ts")
                    MediaType.MOVIE -> client.streamUrl(MediaType.MOVIE, item.sourceId, "mp4")
                    else -> null
                }
            }
            ?: return emptyList()
        val path = primary.substringBefore('?')
        val query = primary.substring(path.length)
        val alternate = when {
            path.endsWith(".ts") -> path.removeSuffix(".ts") + ".m3u8" + query
            path.endsWith(".m3u8") -> path.removeSuffix(".m3u8") + ".ts" + query
            else -> null
        }
        return listOfNotNull(primary, alternate)
    }

    fun streamUrl(item: MediaItemData): String? = streamUrls(item).firstOrNull()

    /** The programme on now and the next ones, at most [limit]; empty when there is no guide. */
    suspend fun shortEpg(item: MediaItemData, limit: Int): List<EpgProgram> {
        xtream?.let { return it.shortEpg(item, limit) }
        val guideId = playlist?.guideIds?.get(item.id) ?: return emptyList()
        val now = System.currentTimeMillis()
        return guide[guideId].orEmpty().filter { it.endMillis > now }.take(limit)
    }

    fun isFavorite(item: MediaItemData): Boolean = preferences.isFavorite(item.id)

    /** Returns whether the item is a favourite after the toggle. */
    fun toggleFavorite(item: MediaItemData): Boolean = preferences.toggleFavorite(item.id)

    fun addRecent(item: MediaItemData) = preferences.addRecentId(item.id)

    fun clearHistory() = preferences.clearRecents()

    /** The history found in [catalog], most recent first, with playback state. */
    fun recents(catalog: Catalog): List<MediaItemData> {
        val byId = HashMap<String, MediaItemData>()
        for (item in catalog.live + catalog.movies + catalog.series) byId[item.id] = item
        return preferences.recentIds().mapNotNull { byId[it]?.let(::withPlaybackState) }
    }

    /** The history of one type, from the loaded catalog. */
    fun recents(type: MediaType): List<MediaItemData> =
        recents(cachedCatalog ?: Catalog()).filter { it.type == type }

    fun withPlaybackState(item: MediaItemData): MediaItemData =
        item.copy(progress = preferences.playbackState(item.id).fraction, watched = preferences.isWatched(item.id))
}
