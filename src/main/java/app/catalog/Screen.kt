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

/** The top-level sections of the app. */
enum class HomeSection { HOME, LIVE, SPORTS, MOVIES, SERIES, RADIO, FAVORITES, RECENTS, SETTINGS }

/** The view model's name for the sections. */
typealias HomeDestination = HomeSection

/** A route to a player or a details screen, as the screens ask to navigate to one. */
interface CatalogRoute

/** A screen the Java-side screens name by a key object. */
interface SectionKey

/** The source form. */
object StartScreen : SectionKey {
    override fun toString() = "Setup"
}

object SettingsSection : SectionKey {
    override fun toString() = "Settings"
}
