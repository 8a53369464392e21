/*
 * Serves as the click callback for a sport event tile. SportsEngine.matchChannelsForEvent matches
 * the event against allEvents and the current watchedIds list, and the result decides between
 * navigating to a player and updating selectedEvent.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.sports.SportsEngine
import com.cyratra.tv.sports.SportsEngine.SportEvent
import app.catalog.LivePlayerRoute
import com.cyratra.tv.ui.LunaController

/** Plays the first channel matching the event, or keeps the event selected when none matches. */
class EventWatchHandler(
    private val allEvents: List<MediaItemData>,
    private val controller: LunaController,
    private val watchedIds: MutableState<List<MediaItemData>>,
    private val selectedEvent: MutableState<SportEvent?>
) : (SportEvent) -> Unit {

    override fun invoke(event: SportEvent) {
        val streams = SportsEngine.matchChannelsForEvent(event, allEvents, watchedIds.value)
        // Only the first match is used, and any other matches are ignored.
        val first = streams.firstOrNull()
        if (first != null) {
            controller.navigateTo(LivePlayerRoute(first))
        } else {
            // On no match, setting this state is the only effect, so whatever observes
            // selectedEvent decides what the user sees.
            selectedEvent.value = event
        }
    }
}
