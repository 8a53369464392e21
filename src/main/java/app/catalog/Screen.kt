package app.catalog

import com.cyratra.tv.data.EpisodeData
import com.cyratra.tv.data.MediaItemData

/** The screen the app shows, and the entries of the view model's back stack. */
sealed class Screen {
    object Home : Screen()
    object Live : Screen()
    object Sports : Screen()
    object Movies : Screen()
    object Series : Screen()
    object Radio : Screen()
    object Favorites : Screen()
    object Recents : Screen()
    object FutureHome : Screen()
    object Settings : Screen()
    object Setup : Screen()
    object Account : Screen()
    data class MovieDetails(val item: MediaItemData) : Screen()
    data class SeriesDetails(val item: MediaItemData) : Screen()
    data class LivePlayer(val item: MediaItemData) : Screen()
    data class VodPlayer(val item: MediaItemData, val episode: EpisodeData?) : Screen()
}

/** The selected top-level tab. */
enum class HomeDestination { HOME, LIVE, SPORTS, MOVIES, SERIES, RADIO, FAVORITES, RECENTS, SETTINGS }
