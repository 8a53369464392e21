/*
 * Holds the Compose state behind the catalog screens: the loaded catalog, the current screen and
 * its back stack, the category selected for each media type, and the adult-content PIN flow.
 * loadCatalog fetches from the repository and groups items by category on Dispatchers.Default. It
 * fills per-type maps that liveItemsForCategory, movieItemsForCategory and seriesItemsForCategory
 * read first; the ids "all", "favorites" and "group:" ones fall through to filterItemsForCategory
 * over the whole catalog lists. pushScreen saves the current screen on a private back stack that
 * goBack pops, while navigate empties that stack and selectSection records the section left in
 * destinationHistory for navigateBack. Opening an adult category or item goes through askPinFor,
 * which parks the target in pending fields until verifyAndOpenAdultContent or dismissAdultPin
 * resolves it; several int counters exist only so Compose readers recompose when they change.
 */
package app.catalog

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.State
import com.cyratra.tv.ui.CategorySurface
import app.filters.filterAdultCategories
import app.filters.filterAdultContent
import app.filters.isAdultContent
import app.filters.isAdultName
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.data.Catalog
import com.cyratra.tv.data.LunaRepository
import com.cyratra.tv.data.MediaCategory
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.MediaType
import com.cyratra.tv.data.SeriesDetails
import com.cyratra.tv.data.UserProfile
import com.cyratra.tv.player.DeadLinksStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Built around one repository whose preferences seed several initial values below, so those fields
 * match the preferences as they stood when the instance was created.
 */
class CatalogViewModel(@JvmField val repository: LunaRepository) {
    /**
     * pendingScreen and pendingItem are set together by the item overload of askPinFor and cleared
     * by dismissPendingPlayback; verifyAndOpenAdultContent opens the screen only when both are
     * non-null.
     */
    var pendingScreen: Screen? = null
    var pendingItem: MediaItemData? = null
    /**
     * Replaced, never mutated: it is reset to an empty Catalog when no source is configured, on a
     * forced reload and by Cache.clear, and refreshLiveCatalog swaps in only a new live list.
     */
    var catalog by mutableStateOf(Catalog())
    /** True while a catalog load is due or running: from the start with a source set up, and from each load's start to its end. */
    var catalogLoadPending by mutableStateOf(repository.preferences.hasConfiguredSource())
        private set
    var loadError by mutableStateOf<String?>(null)
    /**
     * Starts on Setup when no source is configured, so the source form is shown first when there
     * is nothing to load.
     */
    var screen by mutableStateOf(if (repository.preferences.hasConfiguredSource()) Screen.Home else Screen.Setup)
    /** The selected top-level section, as a state object. */
    @JvmField val currentSection = mutableStateOf(HomeSection.HOME)
    /**
     * Delegates to currentSection, so writes here and reads of currentSection.value see the same
     * state; currentDestination falls back to it for details and player screens.
     */
    var selectedDestination by currentSection
        private set
    /**
     * seriesDetails reads and writes through this state object, so both names always hold the same
     * value.
     */
    @JvmField val seriesDetailsState = mutableStateOf<SeriesDetails?>(null)
    var seriesDetails by seriesDetailsState
        private set
    var movieDetails by mutableStateOf<MediaItemData?>(null)
        private set
    var isLoading by mutableStateOf(false)
        private set
    /**
     * Only ever incremented, by Cache.clear and invalidateCatalog, so observers can react to each
     * change.
     */
    var refreshKey by mutableIntStateOf(0)
        private set
    var startPaused by mutableStateOf(repository.preferences.keepCatalogClock())
        private set
    /**
     * "all" is the default; loadCatalog resets a selection to "all" when the reloaded category
     * list no longer contains it, and switchProfile resets all three types.
     */
    var liveCategoryId by mutableStateOf("all")
        private set
    @JvmField val selectedMovieCategory = mutableStateOf("all")
    var movieCategoryId by selectedMovieCategory
    @JvmField val selectedSeriesCategory = mutableStateOf("all")
    var seriesCategoryId by selectedSeriesCategory
        private set
    /**
     * Seeded from preferences; loadCatalog resolves it again after each load, and
     * selectLiveCategory moves it to the new category's first channel or to an empty string.
     */
    var lastLiveChannelId by mutableStateOf(repository.preferences.lastLiveChannelId())
    var selectedMovieId by mutableStateOf("")
        private set
    var selectedSeriesId by mutableStateOf("")
        private set
    /**
     * Turned on by selectLiveCategory and turned off by navigate when it opens the Live section.
     */
    var showMovieDetailsPanel by mutableStateOf(false)
        private set
    var channelListVisible by mutableStateOf(false)
    var playIntent by mutableStateOf<MediaItemData?>(null)
        private set
    /**
     * Raised together with favoritesVersion on every favorite toggle made through this class.
     */
    var favoriteToggleCommandVersion by mutableIntStateOf(0)
        private set
    /**
     * isFavorite and the item lookups read this without using the value, so any Compose reader of
     * those functions recomposes when a toggle increments it.
     */
    @JvmField val favoritesVersion = mutableIntStateOf(0)
    @JvmField val recentsVersion = mutableIntStateOf(0)
    var searchName by mutableStateOf("")
        private set
    var confirmPlayerSwitch by mutableStateOf(false)
        private set
    var confirmPlayerSwitchName by mutableStateOf("")
        private set
    /**
     * Holds the category ids and item ids already unlocked with the PIN; both askPinFor overloads
     * let anything in it through, and switchProfile empties it so a new profile must enter the PIN
     * again.
     */
    val hiddenItems = mutableSetOf<String>()
    var liveCategoryFocusIndex by mutableIntStateOf(0)
    @JvmField val liveCategoryScrollOffset = mutableIntStateOf(0)
    var liveSelectionRequestVersion by mutableIntStateOf(0)
    var liveForegroundResetVersion by mutableIntStateOf(0)
    var movieCategoryFocusIndex by mutableIntStateOf(0)
    @JvmField val movieCategoryScrollOffset = mutableIntStateOf(0)
    var movieSelectionRequestVersion by mutableIntStateOf(0)
    var movieForegroundResetVersion by mutableIntStateOf(0)
    var seriesCategoryFocusIndex by mutableIntStateOf(0)
    @JvmField val seriesCategoryScrollOffset = mutableIntStateOf(0)
    var seriesForegroundFocusVersion by mutableIntStateOf(0)
    var seriesForegroundResetVersion by mutableIntStateOf(0)
    /**
     * Sections left through selectSection, newest last; navigateBack pops one at a time, and
     * navigationHistory further down is this same list object.
     */
    val destinationHistory = mutableStateListOf<HomeDestination>()
    /**
     * Screens saved by pushScreen, newest last; navigate empties it, and openDetails trims
     * duplicate details screens and players from its top.
     */
    private val backStack = mutableStateListOf<Screen>()
    /**
     * These three map a category id to that category's items, grouped once per load so a category
     * lookup costs one map read instead of a scan; refreshLiveCatalog regroups only the live map.
     */
    @JvmField var liveCache = emptyMap<String, List<MediaItemData>>()
    @JvmField var movieCache = emptyMap<String, List<MediaItemData>>()
    @JvmField var seriesCache = emptyMap<String, List<MediaItemData>>()
    /** The category lists categoriesFor built, by type and by what each was built from. */
    @JvmField val categoryCache = HashMap<List<Any?>, List<MediaCategory>>()
    /**
     * fontScale reads and writes through this state object, so both stay in step.
     */
    @JvmField val fontScaleState = mutableFloatStateOf(repository.preferences.uiFontScale())
    var fontScale by fontScaleState
        private set
    /** Whether a source is connected; the source form sets it once a source loads. */
    val connected = mutableStateOf(repository.preferences.hasConfiguredSource())
    /** How many reloads were asked for; above zero the next catalog load is forced. */
    val refreshCounter = mutableIntStateOf(0)
    /** The catalog as loaded here and its category indexes; cleared, they load again from the repository. */
    @JvmField val cache = Cache()

    /**
     * clear empties the catalog, the three category maps and both details, then bumps refreshKey;
     * categoryCache and the selected ids are left as they were.
     */
    inner class Cache {
        fun clear() {
            catalog = Catalog()
            liveCache = emptyMap()
            movieCache = emptyMap()
            seriesCache = emptyMap()
            seriesDetails = null
            movieDetails = null
            refreshKey += 1
        }
    }

    /** Brings the views that read history up to date. */
    fun refresh() {
        recentsVersion.intValue += 1
    }

    /**
     * Without a configured source it clears the catalog and shows Setup, leaving
     * catalogLoadPending false. Otherwise every exit below sets loadError from the result, and a
     * catalog that arrives with an error is still applied.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadCatalog(forceRefresh: Boolean) {
        if (!repository.preferences.hasConfiguredSource()) {
            catalogLoadPending = false
            loadError = null
            catalog = Catalog()
            screen = Screen.Setup
            return
        }
        catalogLoadPending = true
        loadError = null
        // A forced load empties the catalog and both details first, so screens show nothing rather
        // than the old data while the new load runs.
        if (forceRefresh) {
            catalog = Catalog()
            seriesDetails = null
            movieDetails = null
        }
        val result = repository.loadCatalog(forceRefresh = forceRefresh)
        val loadedCatalog = result.catalog
        // A null catalog means the load failed: the earlier caches and selections stay, and so
        // does the earlier catalog unless a forced load emptied it above.
        if (loadedCatalog == null) {
            loadError = result.error
            catalogLoadPending = false
            return
        }
        // Both preferences are read before switching dispatchers, so the grouping works only from
        // its arguments.
        val hideAdult = repository.preferences.hideAdultContent()
        val savedChannelId = repository.preferences.lastLiveChannelId()
        val grouping = withContext(Dispatchers.Default) {
            groupCatalog(loadedCatalog, savedChannelId, hideAdult)
        }
        // groupCatalog returns a positional list: indexes 0 to 2 are the live, movie and
        // series maps from category id to items, 3 is the fallback channel id, 4 says whether to
        // restore the saved channel, and 5 and 6 are the first movie and series ids. The casts are
        // unchecked, so any change to that order fails at runtime with a ClassCastException.
        liveCache = grouping[0] as Map<String, List<MediaItemData>>
        movieCache = grouping[1] as Map<String, List<MediaItemData>>
        seriesCache = grouping[2] as Map<String, List<MediaItemData>>
        catalog = loadedCatalog
        // Built from the catalog just assigned, so the checks below see the new source categories
        // together with the favorites entry and, for movies and series, the custom groups.
        val liveCategories = buildCatalogCategories(MediaType.LIVE)
        val movieCategories = buildCatalogCategories(MediaType.MOVIE)
        val seriesCategories = buildCatalogCategories(MediaType.SERIES)
        // Example: a movie category "m12" missing from the new source falls back to "all", while
        // "favorites" stays selected as long as filterAdultCategories keeps the favorites entry.
        if (liveCategories.none { it.id == liveCategoryId }) liveCategoryId = "all"
        if (movieCategories.none { it.id == movieCategoryId }) movieCategoryId = "all"
        if (seriesCategories.none { it.id == seriesCategoryId }) seriesCategoryId = "all"
        val fallbackChannelId = grouping[3] as String
        val shouldRestoreLastChannel = grouping[4] as Boolean
        val firstMovieId = grouping[5] as String
        val firstSeriesId = grouping[6] as String
        // If groupCatalog says to restore, the saved id wins even over the current selection;
        // otherwise the current one is kept and only a blank one takes the fallback. Example:
        // saved "c7", current "c2" and restore false give "c2"; current "" gives the fallback id.
        val resolvedChannelId = if (shouldRestoreLastChannel) {
            savedChannelId
        } else {
            lastLiveChannelId.ifBlank { fallbackChannelId }
        }
        lastLiveChannelId = resolvedChannelId
        // Existing movie and series selections are kept even if the new catalog lacks them; only
        // blank ones take the first ids.
        if (selectedMovieId.isBlank()) {
            selectedMovieId = firstMovieId
        }
        if (selectedSeriesId.isBlank()) {
            selectedSeriesId = firstSeriesId
        }
        loadError = result.error
        catalogLoadPending = false
    }

    /**
     * Only a non-empty result replaces anything: null or an empty list leaves the live map and the
     * catalog as they were. The copy swaps in only the live items, so the catalog's live category
     * list stays the same.
     */
    suspend fun refreshLiveCatalog() {
        val liveStreams = repository.refreshLiveStreams()
        if (!liveStreams.isNullOrEmpty()) {
            liveCache = withContext(Dispatchers.Default) {
                liveStreams.groupBy { it.categoryId }
            }
            catalog = catalog.copy(live = liveStreams)
        }
    }

    /**
     * Unlike Cache.clear, it keeps the in-memory catalog and category maps; it only tells the
     * repository to drop its data and bumps refreshKey.
     */
    fun invalidateCatalog() {
        repository.invalidate()
        refreshKey += 1
    }

    /**
     * Returns true only after moving to a player screen. Each branch finds the item by id, or by a
     * non-blank sourceId equal to the saved id, refuses adult items while hiding is on, and
     * selects the matching section first.
     */
    suspend fun resumeLastPlayed(): Boolean {
        if (!repository.preferences.autoResumeLastPlayed()) return false
        val lastPlayed = repository.preferences.lastPlayedMedia() ?: return false
        val hideAdultContent = repository.preferences.hideAdultContent()
        return when (lastPlayed.type) {
            MediaType.LIVE -> {
                // The isNotBlank guard keeps an item with an empty sourceId from matching on
                // sourceId alone.
                val channel = catalog.live.firstOrNull {
                    it.id == lastPlayed.itemId || it.sourceId.isNotBlank() && it.sourceId == lastPlayed.itemId
                } ?: return false
                if (hideAdultContent && channel.isAdultContent) return false
                lastLiveChannelId = channel.id
                selectedDestination = HomeDestination.LIVE
                screen = Screen.LivePlayer(channel)
                true
            }
            MediaType.MOVIE -> {
                val movie = catalog.movies.firstOrNull {
                    it.id == lastPlayed.itemId || it.sourceId.isNotBlank() && it.sourceId == lastPlayed.itemId
                } ?: return false
                if (hideAdultContent && movie.isAdultContent) return false
                // Falls back to the catalog entry when the repository resolves no playable
                // version.
                val details = repository.resolveMovieForPlayback(movie) ?: movie
                selectedDestination = HomeDestination.MOVIES
                screen = Screen.VodPlayer(details, null)
                true
            }
            MediaType.SERIES -> {
                val series = catalog.series.firstOrNull {
                    it.id == lastPlayed.itemId || it.sourceId.isNotBlank() && it.sourceId == lastPlayed.itemId
                } ?: return false
                if (hideAdultContent && series.isAdultContent) return false
                // A failing seriesDetails call counts as no episodes, which ends in false below.
                // Episodes are flattened in season-map order.
                val episodes = runCatching { repository.seriesDetails(series) }
                    .getOrNull()
                    ?.episodesBySeason
                    ?.values
                    ?.flatten()
                    .orEmpty()
                // A stored episode id must match exactly; without one, the series' last-watched
                // episode is used, else the first episode in the flattened list.
                val episode = if (!lastPlayed.episodeId.isNullOrBlank()) {
                    episodes.firstOrNull { it.id == lastPlayed.episodeId }
                } else {
                    val lastEpisodeId = repository.preferences.lastEpisodeId(series.id)
                    episodes.firstOrNull { it.id == lastEpisodeId } ?: episodes.firstOrNull()
                }
                if (episode == null) return false
                selectedDestination = HomeDestination.SERIES
                screen = Screen.VodPlayer(series, episode)
                true
            }
            else -> false
        }
    }

    /**
     * The active profile is changed before anything else, so the preference reads below happen
     * after the switch. Unlocks and any pending playback are dropped, and the categories return to
     * "all".
     */
    fun switchProfile(profile: UserProfile) {
        repository.preferences.setActiveProfile(profile.id)
        selectedDestination = HomeDestination.HOME
        hiddenItems.clear()
        pendingScreen = null
        pendingItem = null
        confirmPlayerSwitchName = ""
        confirmPlayerSwitch = false
        liveCategoryId = "all"
        movieCategoryId = "all"
        seriesCategoryId = "all"
        val hideAdult = repository.preferences.hideAdultContent()
        val saved = repository.preferences.lastLiveChannelId()
        // A non-blank saved channel id wins; otherwise, as for movies and series below, the first
        // item that passes the adult setting is chosen, and an empty list gives an empty id.
        lastLiveChannelId = saved.ifBlank {
            catalog.live.firstOrNull { !(hideAdult && it.isAdultContent) }
                ?.id
                .orEmpty()
        }
        selectedMovieId = catalog.movies.firstOrNull { !(hideAdult && it.isAdultContent) }
            ?.id
            .orEmpty()
        selectedSeriesId = catalog.series.firstOrNull { !(hideAdult && it.isAdultContent) }
            ?.id
            .orEmpty()
    }

    /**
     * Setup and Account count as Settings and FutureHome as Home; details and player screens can
     * be reached from several sections, so they keep whichever section is selected.
     */
    fun currentDestination(): HomeDestination = when (screen) {
        Screen.Home -> HomeDestination.HOME
        Screen.Live -> HomeDestination.LIVE
        Screen.Sports -> HomeDestination.SPORTS
        Screen.Movies -> HomeDestination.MOVIES
        Screen.Series -> HomeDestination.SERIES
        Screen.Radio -> HomeDestination.RADIO
        Screen.Favorites -> HomeDestination.FAVORITES
        Screen.Recents -> HomeDestination.RECENTS
        Screen.FutureHome -> HomeDestination.HOME
        Screen.Settings, Screen.Setup, Screen.Account -> HomeDestination.SETTINGS
        is Screen.MovieDetails,
        is Screen.SeriesDetails,
        is Screen.LivePlayer,
        is Screen.VodPlayer -> selectedDestination
    }

    /** An adult category not yet opened with the PIN asks for it (AdultPinDialog) instead of opening. */
    private fun askPinFor(categories: List<MediaCategory>, categoryId: String): Boolean {
        // An unknown category id, a name not judged adult, or a category already unlocked returns
        // false and lets the caller proceed, which is how the reselect after a right PIN gets
        // through.
        val category = categories.firstOrNull { it.id == categoryId } ?: return false
        if (!isAdultName(category.name) || hiddenItems.contains(categoryId)) return false
        // Only the category id is parked here; verifyAndOpenAdultContent checks it before the
        // pending screen and item.
        pendingAdultCategoryId = categoryId
        pendingAdultCategory.value = category.name
        adultPinVisible.value = true
        return true
    }

    /**
     * The first channel comes from liveItemsForCategory, so for "all" with favorites set it is the
     * first favorite channel, and it leaves out dead links when those are hidden; an empty
     * category clears the channel id.
     */
    fun selectLiveCategory(categoryId: String) {
        if (askPinFor(catalog.liveCategories, categoryId)) return
        liveCategoryId = categoryId
        val channel = liveItemsForCategory(categoryId).firstOrNull()
        lastLiveChannelId = channel?.id.orEmpty()
        liveSelectionRequestVersion = 0
        liveForegroundResetVersion = 0
        showMovieDetailsPanel = true
    }

    /**
     * Same flow as selectLiveCategory for movies, except that it does not touch the details panel
     * flag.
     */
    fun selectMovieCategory(categoryId: String) {
        if (askPinFor(catalog.movieCategories, categoryId)) return
        movieCategoryId = categoryId
        val movie = movieItemsForCategory(categoryId).firstOrNull()
        selectedMovieId = movie?.id.orEmpty()
        movieSelectionRequestVersion = 0
        movieForegroundResetVersion = 0
    }

    /**
     * Same flow for series, over seriesItemsForCategory and the two series counters.
     */
    fun selectSeriesCategory(categoryId: String) {
        if (askPinFor(catalog.seriesCategories, categoryId)) return
        seriesCategoryId = categoryId
        val series = seriesItemsForCategory(categoryId).firstOrNull()
        selectedSeriesId = series?.id.orEmpty()
        seriesForegroundFocusVersion = 0
        seriesForegroundResetVersion = 0
    }

    /**
     * Without a configured source every destination lands on Setup and nothing else changes.
     * Otherwise the player and details state is reset and the back stack emptied, so back never
     * returns into a screen of the section left; only selectSection's destinationHistory remembers
     * sections.
     */
    fun navigate(destination: HomeDestination) {
        if (!repository.preferences.hasConfiguredSource()) {
            screen = Screen.Setup
            return
        }
        selectedDestination = destination
        channelListVisible = false
        playIntent = null
        backStack.clear()
        seriesDetails = null
        movieDetails = null
        screen = when (destination) {
            HomeDestination.HOME -> Screen.Home
            HomeDestination.LIVE -> {
                // Opening Live hides the panel that selectLiveCategory turns on.
                showMovieDetailsPanel = false
                Screen.Live
            }
            HomeDestination.SPORTS -> Screen.Sports
            HomeDestination.MOVIES -> Screen.Movies
            HomeDestination.SERIES -> Screen.Series
            HomeDestination.RADIO -> Screen.Radio
            HomeDestination.FAVORITES -> Screen.Favorites
            HomeDestination.RECENTS -> Screen.Recents
            HomeDestination.SETTINGS -> Screen.Settings
        }
    }

    /**
     * The item is recorded as selected for its type in both cases; a channel toggles its favorite
     * in place, while any other type sets playIntent instead of toggling.
     */
    fun toggleChannelFavoriteOrRequestPlay(item: MediaItemData) {
        rememberSelectedItem(item)
        if (item.type == MediaType.LIVE) {
            repository.toggleFavorite(item)
            favoritesVersion.intValue += 1
            favoriteToggleCommandVersion += 1
        } else {
            playIntent = item
        }
    }

    /**
     * The counters rise after the repository call, so readers of favoritesVersion query favorites
     * that already include the change.
     */
    fun toggleFavorite(item: MediaItemData): Boolean {
        rememberSelectedItem(item)
        val outcome = repository.toggleFavorite(item)
        favoritesVersion.intValue += 1
        favoriteToggleCommandVersion += 1
        return outcome
    }

    /**
     * Details replace the current screen instead of pushing it. Example: Movies, then details,
     * then a pushed player, then details again leaves an empty stack, so back goes straight to the
     * section.
     */
    fun openDetails(item: MediaItemData) {
        val detailsScreen: Screen = when (item.type) {
            MediaType.SERIES -> Screen.SeriesDetails(item)
            else -> Screen.MovieDetails(item)
        }
        if (askPinFor(detailsScreen, item)) return
        screen = detailsScreen
        // Drop a duplicate details screen and any players left on top of the back stack
        if (detailsScreen is Screen.SeriesDetails) {
            if (backStack.lastOrNull() is Screen.SeriesDetails) {
                backStack.removeLastOrNull()
            }
        } else if (detailsScreen is Screen.MovieDetails && backStack.lastOrNull() is Screen.MovieDetails) {
            backStack.removeLastOrNull()
        }
        while (backStack.lastOrNull() is Screen.VodPlayer) {
            backStack.removeLastOrNull()
        }
    }

    /**
     * Stores whatever the repository returns, null included, so a lookup with no result also
     * clears earlier details; exceptions are not caught here.
     */
    suspend fun loadMovieDetails(item: MediaItemData): MediaItemData? {
        val details = repository.movieDetails(item)
        movieDetails = details
        return details
    }

    /**
     * Any Throwable from the repository becomes loadError and a null result, so isLoading returns
     * to false and earlier series details are cleared either way.
     */
    suspend fun loadSeriesDetails(item: MediaItemData): SeriesDetails? {
        isLoading = true
        val details = try {
            repository.seriesDetails(item)
        } catch (e: Throwable) {
            loadError = e.message
            null
        }
        seriesDetails = details
        isLoading = false
        return details
    }

    /**
     * Bumps the same counter as refresh, so views reading recents recompose.
     */
    fun addRecent(item: MediaItemData) {
        repository.addRecent(item)
        recentsVersion.intValue += 1
    }

    fun isFavorite(item: MediaItemData): Boolean {
        // Read so callers are refreshed when favorites change
        favoritesVersion.intValue
        return repository.isFavorite(item)
    }

    /**
     * Steps through visibleLiveChannels by id without wrapping: the last channel gives null and a
     * channel not in the list gives the first. Example: a, b, c with current c gives null; current
     * x gives a.
     */
    fun nextChannelInCurrentCategory(currentChannel: MediaItemData): MediaItemData? {
        val channels = visibleLiveChannels()
        if (channels.isEmpty()) return null
        val currentIndex = channels.indexOfFirst { it.id == currentChannel.id }
        if (currentIndex < 0) return channels.firstOrNull()
        return channels.getOrNull(currentIndex + 1)
    }

    /**
     * Unlike the next step, this one wraps: the first channel, or one not in the list, gives the
     * last. Example: a, b, c with current a or x gives c; current b gives a.
     */
    fun previousChannelInCurrentCategory(currentChannel: MediaItemData): MediaItemData? {
        val channels = visibleLiveChannels()
        if (channels.isEmpty()) return null
        val currentIndex = channels.indexOfFirst { it.id == currentChannel.id }
        if (currentIndex <= 0) return channels.lastOrNull()
        return channels[currentIndex - 1]
    }

    /**
     * An empty selected category, including one emptied by filtering, falls back to the whole live
     * list with only adult filtering, so the fallback keeps dead links and has no favorites-first
     * order.
     */
    private fun visibleLiveChannels(): List<MediaItemData> {
        val hideAdult = repository.preferences.hideAdultContent()
        val categoryChannels = liveItemsForCategory(liveCategoryId)
        return if (categoryChannels.isEmpty()) filterAdultContent(catalog.live, hideAdult) else categoryChannels
    }

    /**
     * Clears only the item-pending fields and the switch prompt; the PIN dialog flags are cleared
     * by dismissAdultPin, which calls this.
     */
    fun dismissPendingPlayback() {
        pendingScreen = null
        pendingItem = null
        confirmPlayerSwitchName = ""
        confirmPlayerSwitch = false
    }

    /**
     * Only details and player screens carry an item and can be held back by the PIN; other screens
     * are pushed directly. The current screen goes on the back stack before the switch, so goBack
     * returns to it.
     */
    fun pushScreen(screen: Screen) {
        val item = when (screen) {
            is Screen.MovieDetails -> screen.item
            is Screen.SeriesDetails -> screen.item
            is Screen.LivePlayer -> screen.item
            is Screen.VodPlayer -> screen.item
            else -> null
        }
        // Adult items not yet confirmed wait for the user's confirmation first (the PIN)
        if (item != null && askPinFor(screen, item)) return
        channelListVisible = false
        playIntent = null
        backStack.add(this.screen)
        this.screen = screen
    }

    /** An adult item not yet opened with the PIN waits for it (the PIN dialog) instead of opening. */
    private fun askPinFor(screen: Screen, item: MediaItemData): Boolean {
        // An item passes when it isn't adult or when it or its category was unlocked earlier, so
        // unlocking a category also opens its items without another PIN.
        if (!item.isAdultContent || hiddenItems.contains(item.id) || hiddenItems.contains(item.categoryId)) return false
        channelListVisible = false
        playIntent = null
        pendingScreen = screen
        pendingItem = item
        // The item's name fills both the player-switch prompt and the name the PIN dialog shows.
        confirmPlayerSwitchName = item.name
        confirmPlayerSwitch = true
        pendingAdultCategory.value = item.name
        adultPinVisible.value = true
        return true
    }

    /**
     * An empty stack returns false and leaves the screen unchanged, which callers use to fall back
     * to section history.
     */
    fun goBack(): Boolean {
        val previous = backStack.removeLastOrNull() ?: return false
        screen = previous
        return true
    }

    /**
     * Prefers the back stack; with nothing to pop it derives a parent. A live player goes to Live,
     * a VOD player to its item's details, and any other screen to its section's screen, where
     * Radio, Favorites, Recents and Settings map to Home.
     */
    fun restoreDestinationScreen() {
        if (goBack()) return
        val currentScreen = screen
        screen = when {
            currentScreen is Screen.LivePlayer -> Screen.Live
            currentScreen is Screen.VodPlayer -> when (currentScreen.item.type) {
                MediaType.SERIES -> Screen.SeriesDetails(currentScreen.item)
                else -> Screen.MovieDetails(currentScreen.item)
            }
            else -> when (selectedDestination) {
                HomeDestination.HOME -> Screen.Home
                HomeDestination.LIVE -> Screen.Live
                HomeDestination.SPORTS -> Screen.Sports
                HomeDestination.MOVIES -> Screen.Movies
                HomeDestination.SERIES -> Screen.Series
                else -> Screen.Home
            }
        }
    }

    /**
     * Types other than live, movie and series change nothing.
     */
    fun rememberSelectedItem(data: MediaItemData) {
        when (data.type) {
            MediaType.LIVE -> lastLiveChannelId = data.id
            MediaType.MOVIE -> selectedMovieId = data.id
            MediaType.SERIES -> selectedSeriesId = data.id
            else -> Unit
        }
    }

    /**
     * "favorites" keeps items whose id is a favorite in the items' order, "all" keeps everything,
     * and any id without a known prefix must equal the item's categoryId; adult filtering applies
     * last in every case.
     */
    fun filterItemsForCategory(categoryId: String, items: List<MediaItemData>): List<MediaItemData> {
        // Read so callers are refreshed when favorites change
        favoritesVersion.intValue
        val filtered = when {
            categoryId == "favorites" -> {
                val favorites = repository.preferences.favorites()
                if (favorites.isEmpty()) emptyList() else items.filter { it.id in favorites }
            }
            categoryId == "all" -> items
            categoryId.startsWith("group:") -> {
                val orderedIds = repository.preferences.groupItemsOrdered(categoryId)
                if (orderedIds.isEmpty()) {
                    emptyList()
                } else {
                    // Output follows the group's saved order and drops ids not among items.
                    // Example: saved [m3, m1, m9] over items m1 to m5 gives m3, m1.
                    val idSet = orderedIds.toHashSet()
                    val itemsById = HashMap<String, MediaItemData>(idSet.size)
                    for (item in items) {
                        if (idSet.contains(item.id)) {
                            itemsById[item.id] = item
                        }
                    }
                    orderedIds.mapNotNull { itemsById[it] }
                }
            }
            else -> items.filter { it.categoryId == categoryId }
        }
        return filterAdultContent(filtered, repository.preferences.hideAdultContent())
    }

    /**
     * Plain source category ids are served from liveCache, and one missing from the map gives an
     * empty list; the ids "all", "favorites" and "group:" ones go through filterItemsForCategory
     * over the full live list.
     */
    fun liveItemsForCategory(categoryId: String): List<MediaItemData> {
        // Read so callers are refreshed when favorites change
        favoritesVersion.intValue
        var items = if (categoryId != "all" && categoryId != "favorites" && !categoryId.startsWith("group:")) {
            filterAdultContent(liveCache[categoryId] ?: emptyList(), repository.preferences.hideAdultContent())
        } else {
            filterItemsForCategory(categoryId, catalog.live)
        }
        // Dead-link filtering runs only when it is enabled and at least one link is dead. The URLs
        // are the item's and its fallback, as the repository hands them to the player, which marks
        // the one it last tried. Items with no URL are kept.
        if (AstraEnginePrefs.hideDeadLinks && DeadLinksStore.deadCount > 0) {
            items = items.filterNot { item ->
                repository.streamUrls(item).any { DeadLinksStore.isDead(it) }
            }
        }
        // Example: items a, b, c, d with favorites {c, a} give a, c, b, d, because favorites keep
        // their order in items, not in the favorites collection.
        if (categoryId == "all") {
            val favorites = repository.preferences.favorites()
            if (favorites.isNotEmpty()) {
                // Favorite channels first, then the rest in their original order
                return buildList(items.size) {
                    for (item in items) {
                        if (favorites.contains(item.id)) add(item)
                    }
                    for (item in items) {
                        if (!favorites.contains(item.id)) add(item)
                    }
                }
            }
        }
        return items
    }

    /**
     * Same lookup as for live items, without dead-link filtering or favorites-first ordering.
     */
    fun movieItemsForCategory(categoryId: String): List<MediaItemData> {
        // Read so callers are refreshed when favorites change
        favoritesVersion.intValue
        if (categoryId != "all" && categoryId != "favorites" && !categoryId.startsWith("group:")) {
            return filterAdultContent(movieCache[categoryId] ?: emptyList(), repository.preferences.hideAdultContent())
        }
        return filterItemsForCategory(categoryId, catalog.movies)
    }

    /**
     * As for movies, over seriesCache and catalog.series.
     */
    fun seriesItemsForCategory(categoryId: String): List<MediaItemData> {
        // Read so callers are refreshed when favorites change
        favoritesVersion.intValue
        if (categoryId != "all" && categoryId != "favorites" && !categoryId.startsWith("group:")) {
            return filterAdultContent(seriesCache[categoryId] ?: emptyList(), repository.preferences.hideAdultContent())
        }
        return filterItemsForCategory(categoryId, catalog.series)
    }

    /**
     * The order is favorites, custom groups (movies and series only), the source's "all", then its
     * other categories. The source's own "all" entry is reused when present, with a fallback
     * otherwise, and only the first of repeated "all" entries survives. Other types get no source
     * categories, and filterAdultCategories covers the added entries too.
     */
    fun buildCatalogCategories(type: MediaType): List<MediaCategory> {
        val favorites = MediaCategory("favorites", "Favoritos", type)
        val customGroups = if (type == MediaType.LIVE) {
            emptyList()
        } else {
            repository.preferences.customGroups(type).map {
                MediaCategory(id = it.id, name = it.name, type = type)
            }
        }
        val sourceCategories = when (type) {
            MediaType.LIVE -> catalog.liveCategories
            MediaType.MOVIE -> catalog.movieCategories
            MediaType.SERIES -> catalog.seriesCategories
            else -> emptyList()
        }
        val all = sourceCategories.firstOrNull { it.id == "all" } ?: MediaCategory("all", "Todos", type)
        val others = sourceCategories.filter { it.id != "all" }
        val hideAdult = repository.preferences.hideAdultContent()
        return filterAdultCategories(listOf(favorites) + customGroups + listOf(all) + others, hideAdult)
    }

    // ---- Members the screens reach this view model by, under its other names (MainViewModel,
    // LunaController, AppViewModel) too ----

    @JvmField val searchPopupVisible = mutableStateOf(false)
    @JvmField val searchQuery = mutableStateOf("")
    /** The item whose actions sheet is open. */
    @JvmField val pendingPlayItem = mutableStateOf<MediaItemData?>(null)
    /**
     * Set by both askPinFor overloads and cleared in this class only by dismissAdultPin, which a
     * right PIN, a cancel and openParentalPinSettings all go through.
     */
    @JvmField val adultPinVisible = mutableStateOf(false)
    /** What the PIN dialog names: the adult category or item waiting for the PIN. */
    @JvmField val pendingAdultCategory = mutableStateOf<String?>(null)
    /**
     * Set only by the category overload of askPinFor; a non-null value makes
     * verifyAndOpenAdultContent reopen a category rather than an item.
     */
    private var pendingAdultCategoryId: String? = null
    @JvmField val keepCatalogClockState = mutableStateOf(repository.preferences.keepCatalogClock())
    /**
     * A read-only view of keepCatalogClockState, so screens can observe the clock setting but not
     * write it through this property.
     */
    val showClock: State<Boolean> get() = keepCatalogClockState
    @JvmField val loadedItem = mutableStateOf<MediaItemData?>(null)
    @JvmField val loadingState = mutableStateOf(false)
    /**
     * The same list object as destinationHistory, not a copy.
     */
    @JvmField val navigationHistory = destinationHistory
    @JvmField val liveCategoryScrollIndex = mutableIntStateOf(0)
    @JvmField val movieCategoryScrollIndex = mutableIntStateOf(0)
    @JvmField val seriesCategoryScrollIndex = mutableIntStateOf(0)
    /** Whether the catalog sections show their category menus over the content. */
    val catalogTabsEnabled = mutableStateOf(true)

    /**
     * Lists compare by content as map keys, so an equal category list after a reload still hits
     * the cache, and each type gets its own entry because the type leads the key.
     */
    fun categoriesFor(type: MediaType): List<MediaCategory> {
        // The key holds everything buildCatalogCategories reads, so a cached list is never stale.
        val key = listOf(type, catalog.liveCategories, catalog.movieCategories, catalog.seriesCategories, repository.preferences.customGroups(type), repository.preferences.hideAdultContent())
        return categoryCache.getOrPut(key) { buildCatalogCategories(type) }
    }
    fun selectedLiveCategory(): String = liveCategoryId
    fun selectedRoot(): HomeSection = selectedDestination

    /** Which category menu goes over the content: live's, movies' or series'. */
    fun surface(): CategorySurface? = when (selectedDestination) {
        HomeSection.LIVE -> CategorySurface.Menu
        HomeSection.MOVIES -> CategorySurface.Panel
        HomeSection.SERIES -> CategorySurface.Sheet
        else -> null
    }

    /**
     * Index and offset are stored together so the list can be put back where it was; the movie and
     * series versions below work the same way.
     */
    fun updateLiveCategoryScroll(index: Int, offset: Int) {
        liveCategoryScrollIndex.intValue = index
        liveCategoryScrollOffset.intValue = offset
    }

    fun updateMovieCategoryScroll(index: Int, offset: Int) {
        movieCategoryScrollIndex.intValue = index
        movieCategoryScrollOffset.intValue = offset
    }

    fun updateSeriesCategoryScroll(index: Int, offset: Int) {
        seriesCategoryScrollIndex.intValue = index
        seriesCategoryScrollOffset.intValue = offset
    }

    /** Opens a top-level section, remembering the one left so back returns to it. */
    fun selectSection(section: HomeSection) {
        // The section left is recorded only when it differs and the screen isn't Setup, so
        // reselecting the current section or leaving the source form adds no entry; navigate runs
        // in every case.
        if (section != selectedDestination && screen != Screen.Setup) destinationHistory.add(selectedDestination)
        navigate(section)
    }

    /** Back within the app: the screen stack first, then the sections visited. */
    fun navigateBack(): Boolean {
        if (goBack()) return true
        // Details replace the section's screen unpushed: false lets the caller reopen the section.
        if (screen is Screen.MovieDetails || screen is Screen.SeriesDetails) return false
        // navigate does not add to history, so repeated backs walk the list down until it is empty
        // and then return false.
        val previous = destinationHistory.removeLastOrNull() ?: return false
        navigate(previous)
        return true
    }

    /**
     * Each route carries its item, and for VOD its episode, into the screen; any other target type
     * throws IllegalArgumentException.
     */
    private fun screenFor(target: Any): Screen = when (target) {
        is LivePlayerRoute -> Screen.LivePlayer(target.item)
        is VodPlayerRoute -> Screen.VodPlayer(target.item, target.episode)
        is MovieDetailsRoute -> Screen.MovieDetails(target.item)
        is SeriesDetailsRoute -> Screen.SeriesDetails(target.item)
        is StartScreen -> Screen.Setup
        is SettingsSection -> Screen.Settings
        is SportsSection -> Screen.Sports
        else -> throw IllegalArgumentException("no screen for $target")
    }

    /** Opens a route (a player or details) over the current screen, or a section's screen. */
    fun navigateTo(target: Any) {
        // A CatalogRoute is pushed, so back returns here and the PIN check applies; Sports and
        // Settings go through selectSection to record history; anything else replaces the screen
        // without touching the back stack.
        when (target) {
            is CatalogRoute -> pushScreen(screenFor(target))
            is SportsSection -> selectSection(HomeSection.SPORTS)
            SettingsSection -> selectSection(HomeSection.SETTINGS)
            else -> screen = screenFor(target)
        }
    }

    /**
     * Replaces without pushing, so back does not return to the screen it replaced.
     */
    fun replaceScreen(target: SectionKey) {
        screen = screenFor(target)
    }

    fun reloadCatalog() {
        // Loads nothing itself; it only raises refreshCounter.
        refreshCounter.intValue += 1
    }

    fun openSearch() {
        searchPopupVisible.value = true
    }

    fun setSearchPopupVisible(visible: Boolean) {
        searchPopupVisible.value = visible
    }

    fun closeSearchPopup() {
        searchPopupVisible.value = false
    }

    /** A card's long press: a channel's favourite toggles; any other item opens its actions sheet. */
    fun toggleFavoriteOrSelect(item: MediaItemData) {
        // toggleFavorite also records the selection, so both branches remember the item.
        if (item.type == MediaType.LIVE) {
            toggleFavorite(item)
        } else {
            rememberSelectedItem(item)
            pendingPlayItem.value = item
        }
    }

    fun closeItemActions() {
        pendingPlayItem.value = null
    }

    /**
     * Clears the category and item halves of a pending PIN request together, so a later right PIN
     * cannot open something left over.
     */
    fun dismissAdultPin() {
        adultPinVisible.value = false
        pendingAdultCategory.value = null
        pendingAdultCategoryId = null
        dismissPendingPlayback()
    }

    /** Opens the adult category or item waiting for the PIN when [pin] is right. */
    fun verifyAndOpenAdultContent(pin: String): Boolean {
        // A wrong PIN returns false and leaves the dialog and its target in place for another try.
        // On success the pending values are copied before dismissAdultPin clears them, and the
        // unlocked id joins hiddenItems before the reopen so the next askPinFor lets it through.
        if (!repository.preferences.verifyParentalPin(pin)) return false
        val category = pendingAdultCategoryId
        val screen = pendingScreen
        val item = pendingItem
        dismissAdultPin()
        if (category != null) {
            hiddenItems.add(category)
            // The category reopens under the selected section; any section other than movies or
            // series is treated as live.
            when (selectedDestination) {
                HomeSection.MOVIES -> selectMovieCategory(category)
                HomeSection.SERIES -> selectSeriesCategory(category)
                else -> selectLiveCategory(category)
            }
        } else if (screen != null && item != null) {
            hiddenItems.add(item.id)
            // Details go back through openDetails so its back-stack trimming applies; players are
            // pushed as first requested.
            if (screen is Screen.MovieDetails || screen is Screen.SeriesDetails) openDetails(item) else pushScreen(screen)
        }
        return true
    }

    fun openParentalPinSettings() {
        // The pending request is dropped first, so no PIN dialog waits after the settings open.
        dismissAdultPin()
        selectSection(HomeSection.SETTINGS)
    }

    /** The settings' clock switch: CatalogAction 1 toggles a state holding the old value to [show]. */
    fun setShowClock(show: Boolean) {
        app.ui2.CatalogAction(this, mutableStateOf(!show), 1).invoke()
    }

    fun setUiFontScale(scale: Float) {
        app.ui2.ChannelSettingsHandler(this, mutableStateOf<Any?>(scale), 0).invoke(scale)
    }

    fun clearHistory() {
        app.ui2.CatalogAction(this, mutableStateOf(false), 0).invoke()
    }

    /** The source form, reached from the settings. */
    fun openSourceManager() {
        // Replaces the screen without touching the back stack or any source state.
        screen = Screen.Setup
    }

    /** Forgets the source and everything loaded from it, and returns to the source form. */
    fun disconnectSource() {
        HomeActionLambda(this, 14).invoke()
    }

    /** Esportes › Times from the settings: HistoryClearAction 1 leaves the section and opens Esportes. */
    fun openSportsTeams() {
        app.ui2.HistoryClearAction(this, mutableIntStateOf(-1), 1).invoke()
    }

    /** Plays a recording (DispatchTask kind 11). */
    fun playRecording(recording: com.cyratra.tv.player.AstraRecorder.RecFile, title: String) {
        app.actions.DispatchTask(recording, title, this, 11).invoke()
    }

    /** An event of the screens: [PlayItem] opens its item's player (a channel's, else a title's). */
    fun onEvent(event: catalog.PlayItem) {
        // Live items open the live player; every other type opens a VOD player with no episode.
        navigateTo(if (event.item.type == MediaType.LIVE) LivePlayerRoute(event.item) else VodPlayerRoute(event.item, null))
    }

    /** The group sheet's "Criar e adicionar": CreateGroupOrProfileAction 0 makes the group and adds the item. */
    fun createGroupWithItem(name: String, item: MediaItemData) {
        app.ui.CreateGroupOrProfileAction(this, item, mutableStateOf(name), mutableIntStateOf(0), mutableStateOf(app.ui.SheetMode.CREATE), 0).invoke()
    }

    /** "Criar perfil": CreateGroupOrProfileAction 1 makes the profile and switches to it. */
    fun createProfile(name: String, avatarIndex: Int, color: Int) {
        app.ui.CreateGroupOrProfileAction(this, {}, mutableStateOf(name), mutableIntStateOf(avatarIndex), mutableIntStateOf(0), 1).invoke()
    }

    /** The state of a movie's selection, as the movie card keeps it. */
    fun selectionFor(item: MediaItemData): MediaItemData? = loadedItem.value?.takeIf { it.id == item.id }

    // The player screens' side (AppViewModel).

    fun recentsType(): MediaType = when (selectedDestination) {
        // Sections other than movies and series, Home included, use live recents.
        HomeSection.MOVIES -> MediaType.MOVIE
        HomeSection.SERIES -> MediaType.SERIES
        else -> MediaType.LIVE
    }

    /**
     * Always the live category id, whichever section is selected.
     */
    fun currentCategoryKey(): Any = liveCategoryId

    /**
     * The same channels the next and previous steps walk, fallback included.
     */
    fun currentCategoryChannels(): List<MediaItemData> = visibleLiveChannels()

    /**
     * The item argument is not used; closing always goes through restoreDestinationScreen.
     */
    fun closePlayer(item: MediaItemData? = null) = restoreDestinationScreen()

    // added for the settings screen

    /** The settings' "Abrir página Sobre". */
    fun openAbout() {
        app.ui.actions.SettingsActionHandler(repository.preferences.context, 2).invoke()
    }
}
