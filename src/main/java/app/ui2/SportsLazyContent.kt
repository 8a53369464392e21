/*
 * Fills the sports screen's lazy list in a fixed order: sport filter, live events, today's events,
 * one row per upcoming day, a loading strip, sport channels and leagues. The filter and league
 * rows are always added; the others appear only when their data is present. Every row gets a
 * stable key, so Compose keeps each row's state as other rows come and go. onLiveClick is handed
 * to several rows as their tab-navigation callback, and the logos map is shared by the live, today
 * and day rows.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import com.cyratra.tv.sports.SportsEngine.SportEvent
import com.cyratra.tv.sports.SportsEngine.SportLeague
import com.cyratra.tv.data.MediaItemData

class SportsLazyContent(
    private val liveItems: List<SportEvent>,
    private val todayItems: List<SportEvent>,
    private val dayGroups: List<Pair<Int, List<SportEvent>>>,
    private val isLoading: Boolean,
    private val sportChannels: List<MediaItemData>,
    private val sportName: String,
    private val sportItems: List<SportEvent>,
    private val onSportClick: (String) -> Unit,
    private val onLiveClick: (Int) -> Unit,
    private val logos: Map<String, Boolean>,
    private val onChannelClick: (SportEvent) -> Unit,
    private val onTodayClick: (SportEvent) -> Unit,
    private val onChannelSelect: (MediaItemData) -> Unit,
    private val leagues: List<SportLeague>,
    private val leagueIcons: List<SportEvent>,
    private val onLeagueSelect: (Any?, Any?) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(item: LazyListScope) {
        // Filtro por esporte
        item.item(key = "row-sport-filter") {
            SportFilterRow(sportName = sportName, sportItems = sportItems, onSportClick = onSportClick)
        }

        if (liveItems.isNotEmpty()) {
            item.item(key = "row-live") {
                LiveContent(
                    liveItems = liveItems,
                    onNavigateToTab = onLiveClick,
                    logos = logos,
                    onChannelClick = onChannelClick
                )
            }
        }

        if (todayItems.isNotEmpty()) {
            // The today row reuses RadioPlayerItems with kind 1, so the argument order is binding:
            // events, header tab callback, map, channel click, then schedule click.
            item.item(
                key = "row-today",
                content = RadioPlayerItems(todayItems, onLiveClick, logos, onChannelClick, onTodayClick, 1)
            )
        }

        // Keys carry the day offset, so offset 2 gives "row-day-2". Two groups with the same
        // offset would repeat a key, and lazy lists throw on duplicate keys.
        dayGroups.forEach { (offset, events) ->
            item.item(key = "row-day-$offset") {
                DayScheduleItem(
                    dayOffset = offset,
                    events = events,
                    onDayClick = onLiveClick,
                    eventsByDay = logos,
                    onEventClick = onTodayClick
                )
            }
        }

        // Loading state enquanto carrega upcoming
        if (isLoading && dayGroups.isEmpty()) {
            // This row shows only while loading and before any day group exists. Once the first
            // group arrives, that group replaces it.
            item.item(key = "loading-upcoming") {
                LoadingStrip()
            }
        }

        // Canais dedicados ao esporte
        if (sportChannels.isNotEmpty()) {
            item.item(key = "row-sport-channels") {
                SportChannelStrip(
                    channels = sportChannels,
                    onNavigateToTab = onLiveClick,
                    onChannelClick = onChannelSelect
                )
            }
        }

        // Navegação por liga
        item.item(key = "row-leagues") {
            // The league strip is added even when both league lists are empty.
            LeaguesStrip(
                leagues = leagues,
                leagueIcons = leagueIcons,
                onNavigateToTab = onLiveClick,
                onLeagueClick = onLeagueSelect
            )
        }
    }
}
