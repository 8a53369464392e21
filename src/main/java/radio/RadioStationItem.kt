package radio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import app.ui2.RadioFavoriteAction
import app.ui2.RadioPlayAction
import app.ui2.RadioStationCard
import com.cyratra.tv.radio.AstraRadioPlayer
import com.cyratra.tv.radio.RadioBrowserClient
import com.cyratra.tv.radio.RadioPreferences
import com.cyratra.tv.radio.RadioStation
import kotlinx.coroutines.CoroutineScope

/**
 * One station of a radio section's row: its card, lit while it plays. A click plays it (and counts
 * the click in the directory); the heart toggles it as a favourite and bumps [favoritesVersion],
 * the screen's count of favourite changes, which every row reads so that it redraws.
 */
@Composable
fun RadioStationItem(
    station: RadioStation,
    preferences: RadioPreferences,
    player: AstraRadioPlayer,
    scope: CoroutineScope,
    client: RadioBrowserClient,
    favoritesVersion: MutableIntState,
) {
    favoritesVersion.intValue
    val favorite = preferences.isFavorite(station.uuid)
    val isPlaying = player.currentStation?.uuid == station.uuid
    val onPlay = remember(player, scope, client, station) {
        RadioPlayAction(station, player, scope as y6.x_2, client, 0)
    }
    val onFavorite = remember(preferences, favoritesVersion, station) {
        RadioFavoriteAction(station, preferences, favoritesVersion as y0.y0_2, 0)
    }
    RadioStationCard(station, isPlaying, favorite, onPlay, onFavorite)
}
