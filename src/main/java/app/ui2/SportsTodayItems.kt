package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme3.ThemeStore
import app.ui.focusableButton
import com.cyratra.tv.sports.SportsEngine

// The sports home's "today" row (RadioPlayerItems kind 1): its title with an action, and its event cards.

/** A row title with a [subtitle] button that runs [action]. */
@Composable
fun SectionTitle(title: String, subtitle: String, action: () -> Any?) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(title, color = ThemeStore.textColor, fontSize = 15.sp)
        Spacer(Modifier.weight(1f))
        focusableButton({ action() }, Modifier.height(30.dp), 15f) { Text(subtitle, color = ThemeStore.mutedColor, fontSize = 11.sp) }
    }
}

/**
 * One card an event (the first commit's EventCard, through SportsScreen.drawEventTile), marked where
 * a channel of the list shows it ([logos], by event key): such a card, unless its match is over,
 * runs [onChannelClick] with its event; any other [onSchedule].
 */
fun LazyListScope.eventCards(
    todayEvents: List<SportsEngine.SportEvent>,
    logos: Map<String, *>,
    onChannelClick: (SportsEngine.SportEvent) -> Unit,
    onSchedule: (SportsEngine.SportEvent) -> Unit,
) {
    items(todayEvents) { event ->
        val watchable = logos[event.key] == true
        SportsScreen.drawEventTile(event, watchable, Modifier.width(220.dp), false) {
            if (watchable && !event.isFinished()) onChannelClick(event) else onSchedule(event)
        }
    }
}
