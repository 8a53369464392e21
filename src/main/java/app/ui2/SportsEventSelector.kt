/*
 * Action callback that forwards a chosen sport event to SportsScreen.selectEventCard, along with
 * the event list, controller, selected state and requested-id state captured at construction.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.actions.Action1
import com.cyratra.tv.sports.SportsEngine
import com.cyratra.tv.ui.LunaController

class SportsEventSelector(
    private val events: List<SportsEngine.SportEvent>,
    private val sink: LunaController,
    private val selected: MutableState<SportsEngine.SportEvent?>,
    private val requestedId: MutableState<String?>,
) : Action1<SportsEngine.SportEvent> {
    override fun invoke(event: SportsEngine.SportEvent) {
        SportsScreen.selectEventCard(events, sink, selected, requestedId, event)
    }
}
