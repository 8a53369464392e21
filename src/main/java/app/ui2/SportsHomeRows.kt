package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme3.ThemeStore
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.sports.SportsEngine
import com.cyratra.tv.sports.SportsEngine.SportCategory
import com.cyratra.tv.sports.SportsEngine.SportEvent
import com.cyratra.tv.sports.SportsEngine.SportLeague

// The rows of the sports hub's first tab (SportsLazyContent) that the first commit names but does
// not hold: the sport chips, the live row, the loading strip, the sports channels and the leagues.
// Their items are HomeRowContent's sports kinds; a row's link opens a tab of the hub through
// [onNavigateToTab] (the hub's tab setter).

/** The sport chips: "Todos" and each sport of [sportItems] with its count; [sportName] is the chosen key. */
@Composable
fun SportFilterRow(sportName: String, sportItems: List<SportEvent>, onSportClick: (String) -> Unit) {
    val categories = sportCategories(sportItems)
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items(categories.size, { "sport-${categories[it].key}" }, { null },
            composableLambdaInstance(0, true, HomeRowContent(categories, sportItems, sportName, onSportClick, 4)))
    }
}

/** "Todos" and the sports of [events], by the first part of their league path. */
fun sportCategories(events: List<SportEvent>): List<SportCategory> =
    listOf(SportCategory("all", "Todos")) + events.map { it.sportKey }.distinct().map { key ->
        SportCategory(key, when (key) { "soccer" -> "Futebol"; "basketball" -> "Basquete"; "football" -> "Futebol americano"; else -> key })
    }

/** The matches being played ([liveItems]), marked where a channel of the list shows them ([logos]); a card runs [onChannelClick]. */
@Composable
fun LiveContent(liveItems: List<SportEvent>, onNavigateToTab: (Int) -> Unit, logos: Map<String, Boolean>, onChannelClick: (SportEvent) -> Unit) {
    Column {
        SectionTitle("Ao vivo agora (${liveItems.size})", "Ver todos") { onNavigateToTab(1) }
        Spacer(Modifier.height(10.dp))
        LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            items(liveItems.size, { "live-${liveItems[it].key}" }, { null },
                composableLambdaInstance(0, true, HomeRowContent(liveItems, logos, onChannelClick, onChannelClick)))
        }
    }
}

/** Shown while the next days' events load. */
@Composable
fun LoadingStrip() = Text("Carregando próximos jogos…", color = ThemeStore.mutedColor, fontSize = 12.sp)

/** The list's sports channels as chips; a click runs [onChannelClick] with the channel. */
@Composable
fun SportChannelStrip(channels: List<MediaItemData>, onNavigateToTab: (Int) -> Unit, onChannelClick: (MediaItemData) -> Unit) {
    Column {
        SectionTitle("Canais esportivos (${channels.size})", "Ver todos") { onNavigateToTab(6) }
        Spacer(Modifier.height(10.dp))
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(channels.size, { "channel-${channels[it].id}" }, { null }) { index ->
                val channel = channels[index]
                drawCategoryChip(channel.name, null, false, null) { onChannelClick(channel) }
            }
        }
    }
}

/**
 * The [leagues] followed as cards with their count of today's events ([leagueIcons]); a league
 * played as a table opens it ([onLeagueClick] with its path and name), another the schedule tab.
 */
@Composable
fun LeaguesStrip(leagues: List<SportLeague>, leagueIcons: List<SportEvent>, onNavigateToTab: (Int) -> Unit, onLeagueClick: (Any?, Any?) -> Unit) {
    Column {
        Text("Competições", color = ThemeStore.textColor, fontSize = 15.sp)
        Spacer(Modifier.height(10.dp))
        LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            items(leagues.size, { "league-${leagues[it].path}" }, { null },
                composableLambdaInstance(0, true, HomeRowContent(leagues, leagueIcons, onLeagueClick, onNavigateToTab, 3)))
        }
    }
}
