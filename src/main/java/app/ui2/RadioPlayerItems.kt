/*
 * A single lazy-list item whose five untyped constructor values are cast to different types
 * depending on kind: 0 builds the player for one radio station, and any other value builds today's
 * sports events section. The casts run during composition, so a caller that passes the wrong types
 * for its kind fails there. SportsLazyContent builds its today row with kind 1.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyratra.tv.sports.SportsEngine.SportEvent
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.radio.AstraRadioPlayer
import com.cyratra.tv.radio.RadioPreferences
import com.cyratra.tv.radio.RadioStation
import com.cyratra.tv.sports.SportsEngine
import app.ui.TabSelectAction

/**
 * Each parameter name pairs the kind-0 meaning with the other one. For example, stationOrEvents is
 * a RadioStation for kind 0 and a list of SportEvent otherwise.
 */
class RadioPlayerItems(
    private val stationOrEvents: Any,
    private val playerOrOnClick: Any,
    private val preferencesOrEventsByDay: Any,
    private val favoriteOrOnClick: Any,
    private val extraOrOnClick: Any,
    private val kind: Int
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(item: LazyItemScope) {
        when (kind) {
            0 -> {
                val station = stationOrEvents as RadioStation
                val player = playerOrOnClick as AstraRadioPlayer
                val preferences = preferencesOrEventsByDay as RadioPreferences
                // Playing, buffering and favorite status are read each time this composes.
                // Play/pause is passed as a bound reference to the player, and the last lambda
                // sets the given Boolean state to true.
                RadioPlayer(
                    station,
                    player.isPlaying,
                    player.isBuffering,
                    preferences.isFavorite(station.uuid),
                    player::togglePlayPause,
                    RadioFavoriteAction(station, preferences, favoriteOrOnClick as y0.y0_2, 0),
                    { (extraOrOnClick as MutableState<Boolean>).value = true }
                )
            }
            else -> {
                // The title joins dayHeaderLabel(0) with the event count, so a list of 5 events
                // gives "<label> (5)". The header action wraps the Int callback in TabSelectAction
                // together with 11.
                SectionTitle(
                    title = "${SportsEngine.dayHeaderLabel(0)} (${(stationOrEvents as List<SportEvent>).size})",
                    subtitle = "Calendário",
                    action = TabSelectAction(playerOrOnClick as (Int) -> Unit, 11)
                )
                Spacer(Modifier.height(10.dp))
                // Cards sit in their own horizontal row spaced 12 dp apart, fed the same events
                // list, the string map and the two per-event callbacks.
                LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    eventCards(
                        todayEvents = stationOrEvents,
                        logos = preferencesOrEventsByDay as Map<String, String>,
                        onChannelClick = favoriteOrOnClick as (SportEvent) -> Unit,
                        onSchedule = extraOrOnClick as (SportEvent) -> Unit
                    )
                }
            }
        }
    }
}
