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
import com.cyratra.tv.data.MediaItemData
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

/** One card an event (the first commit's EventCard, through SportsScreen.drawEventTile); a click runs [onSchedule] with it. */
fun LazyListScope.eventCards(
    todayEvents: List<SportsEngine.SportEvent>,
    logos: Map<String, String>,
    onChannelClick: (MediaItemData) -> Unit,
    onSchedule: (SportsEngine.SportEvent) -> Unit,
) {
    items(todayEvents) { event ->
        SportsScreen.drawEventTile(event, false, Modifier.width(220.dp), false) { onSchedule(event) }
    }
}
