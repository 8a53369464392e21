/*
 * Renders one day of a sports schedule: a section title with the day label and event count, a 10
 * dp gap, then a horizontal lazy row of event cards spaced 12 dp apart. The title action and the
 * row content are remembered, so they are rebuilt only when their keyed inputs change.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.TabSelectAction
import com.cyratra.tv.sports.SportsEngine

@Composable
fun LazyItemScope.DayScheduleItem(
    dayOffset: Int,
    events: List<SportsEngine.SportEvent>,
    onDayClick: (Int) -> Unit,
    eventsByDay: Map<String, Boolean>,
    onEventClick: (SportsEngine.SportEvent) -> Unit,
) {
    // For three events the title is the day header label followed by " (3)".
    val label = SportsEngine.dayHeaderLabel(dayOffset) + " (${events.size})"
    val openDay = remember(onDayClick) { TabSelectAction(onDayClick, 8) }
    SectionTitle(label, "Ver dia", openDay)
    Spacer(Modifier.height(10.dp))
    val spacing = Arrangement.spacedBy(12.dp)
    val renderRows = remember(events, dayOffset, eventsByDay, onEventClick) {
        MediaListContent(events, dayOffset, eventsByDay, onEventClick, 2)
    }
    LazyRow(horizontalArrangement = spacing, content = renderRows)
}
