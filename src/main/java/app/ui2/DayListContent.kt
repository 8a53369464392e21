package app.ui2

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyratra.tv.sports.SportsEngine

/**
 * A day's row of event cards (kind 2, DayScheduleItem's row): each card is marked where the match
 * shows on a channel of the list ([flags], by event key) and a click runs [onClick] with its event.
 */
class MediaListContent(
    private val events: List<SportsEngine.SportEvent>,
    private val dayOffset: Int,
    private val flags: Map<String, Boolean>,
    private val onClick: (SportsEngine.SportEvent) -> Unit,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(events.size, key = { "day-$dayOffset-${events[it].key}" }) { index ->
            val event = events[index]
            val click = SportEventCallbackAction(onClick, event)
            SportsScreen.drawEventTile(event, flags[event.key] == true, Modifier.width(220.dp), false) { click() }
        }
    }
}
