/*
 * Turns a sport-event click into a call to selectEventCard. It passes along the event list, the
 * controller, and the sports and selected-event states that were captured at construction.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.sports.SportsEngine
import com.cyratra.tv.ui.LunaController

class SportEventClickHandler(
    private val events: List<MediaItemData>,
    private val controller: LunaController,
    private val sportsState: MutableState<List<MediaItemData>>,
    private val eventState: MutableState<SportsEngine.SportEvent?>,
) : (Any?) -> Any {
    
    override fun invoke(it: Any?): Any {
        (it) as SportsEngine.SportEvent
        selectEventCard(events, controller, sportsState, eventState, it)
        return Unit
    }
    
}
