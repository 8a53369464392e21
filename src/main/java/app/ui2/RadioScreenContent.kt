/*
 * Builds the radio screen's lazy list by emitting items into the given ListContentScope in a fixed
 * order. The order is a header, the now-playing card when the player has a station, recent
 * stations, the passed station list, a second header, then one result area. Each block is wrapped
 * in a ComposableBlock keyed by a fixed integer. Optional sections appear only when their backing
 * list or state is non-empty. The result area reads isBusy, errorMessage and searchHits on each
 * call, so it follows whichever state holds at that time.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.actions.Action1
import app.actions.ComposeRemember
import app.actions.ListContentScope
import app.compose.ComposableBlock
import app.media.flow.ItemKeyProvider
import app.ui.ListItemGetter
import radio.StationKeySelector
import com.cyratra.tv.radio.AstraRadioPlayer
import com.cyratra.tv.radio.RadioBrowserClient
import com.cyratra.tv.radio.RadioGenre
import com.cyratra.tv.radio.RadioPreferences
import com.cyratra.tv.radio.RadioScope
import com.cyratra.tv.radio.RadioStation

class RadioScreenContent(
    private val player: AstraRadioPlayer,
    private val stations: List<RadioStation>,
    private val loading: MutableState<String>,
    private val query: y0.a1_2<String>,
    private val preferences: RadioPreferences,
    private val favorites: y0.y0_2,
    private val selectedStation: MutableState<Boolean>,
    private val recentStations: y0.a1_2<List<RadioStation>>,
    private val scope: y6.x_2,
    private val client: RadioBrowserClient,
    private val visible: y0.a1_2<RadioScope>,
    private val page: y0.a1_2<RadioGenre>,
    private val isBusy: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val searchHits: y0.a1_2<List<RadioStation>>,
    private val sortOrder: y0.a1_2<Boolean>,
    private val sportsFilter: y0.y0_2,
) : Action1<ListContentScope> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(listScope: ListContentScope) {
        // The header receives loading and query cast to MutableState<Any?>, so RadioScreenItems
        // can take differently typed states. Its last argument differs per use: 0 here, and 1 and
        // 2 below.
        ComposeRemember.item(listScope, null, ComposableBlock(-118853827, true, RadioScreenItems(loading as MutableState<Any?>, query as MutableState<Any?>, 0)), 3)
        val current = player.currentStation
        if (current != null) ComposeRemember.item(listScope, null, ComposableBlock(379741237, true,
            RadioPlayerItems(current, player, preferences, favorites, selectedStation, 0)), 3)
        if (recentStations.value.isNotEmpty()) ComposeRemember.item(listScope, null, ComposableBlock(-1953883646, true,
            RadioSectionContent(player, client, preferences, favorites, recentStations, scope)), 3)
        if (stations.isNotEmpty()) ComposeRemember.item(listScope, null, ComposableBlock(269196331, true,
            RadioSectionContent(stations, player, scope, client, preferences, favorites)), 3)
        ComposeRemember.item(listScope, null, ComposableBlock(-1498706266, true, RadioScreenItems(visible as MutableState<Any?>, page as MutableState<Any?>, 1)), 3)
        // Exactly one result state is emitted, checked in this order. Busy shows the
        // radioListItems block. An error shows only while searchHits is empty. An empty searchHits
        // shows the query slot. Otherwise the results are shown.
        if (isBusy.value) ComposeRemember.item(listScope, null, radioListItems, 3)
        else if (errorMessage.value != null && searchHits.value.isEmpty()) ComposeRemember.item(listScope, null,
            ComposableBlock(-140809755, true, RadioListSlot(errorMessage, 1)), 3)
        else if (searchHits.value.isEmpty()) ComposeRemember.item(listScope, null,
            ComposableBlock(-1836833114, true, RadioListSlot(query, 2)), 3)
        else {
            ComposeRemember.item(listScope, null, ComposableBlock(1385204293, true, RadioScreenItems(query as MutableState<Any?>, visible as MutableState<Any?>, 2)), 3)
            // The value is read once, so the count, key provider, item getter and row content all
            // see the same list.
            val local = searchHits.value
            listScope.items(local.size, ItemKeyProvider(21, StationKeySelector(2), local), ListItemGetter(19, local),
                ComposableBlock(802480018, true, StationRowContent(local, player, preferences, scope, client, favorites)))
            ComposeRemember.item(listScope, null, ComposableBlock(408474670, true,
                RadioBrowserItemContent(client, sportsFilter, sortOrder, visible, page, query, searchHits, scope)), 3)
        }
    }
}
