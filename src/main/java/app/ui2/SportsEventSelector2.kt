/*
 * Wraps selectEventCard as a (SportEvent) -> Unit function object: calling it with an event passes
 * that event together with the stored event list, controller, selectedEvent and eventState.
 */
package app.ui2

import com.cyratra.tv.sports.SportsEngine.SportEvent
import com.cyratra.tv.ui.LunaController
import androidx.compose.runtime.MutableState

/**
 * Referência de função para `selectEventCard`.
 */
private class SportsEventSelector2(
    private val events: List<SportEvent>,
    private val controller: LunaController,
    private val selectedEvent: MutableState<SportEvent?>,
    private val eventState: MutableState<String>,
) : (SportEvent) -> Unit {
    override fun invoke(event: SportEvent) = selectEventCard(
        events,
        controller,
        selectedEvent,
        eventState,
        event
    )
}
