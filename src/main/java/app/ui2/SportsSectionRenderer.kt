/*
 * Builds the per-index row lambda for a lazy list whose rows are pre-chunked lists held in rows.
 * The state and action arguments are untyped and are cast inside each branch according to variant.
 * For event rows, state is a map from event key to a selection flag and action is an event click
 * handler. For league rows, state is the full event list, counted per league, and action opens a
 * league by path and name. A caller that passes types which do not match the variant fails at
 * these casts or when the elements are used.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.currentComposer
import app.ui.focusableButton
import com.cyratra.tv.sports.SportsEngine
import com.cyratra.tv.sports.SportsEngine.SportEvent
import com.cyratra.tv.sports.SportsEngine.SportLeague

/**
 * Row content for the sports grids.
 * Variants 0-2 lay out a row of event tiles, any other variant a row of league cards.
 * Short rows are padded with weighted spacers.
 */
internal class SportsSectionRenderer(
    private val rows: ArrayList<List<*>>,
    private val columnCount: Int,
    private val state: Any?,
    private val action: Function<Unit>,
    private val variant: Int
) {

    /**
     * index picks one chunk from rows, so it must be below rows.size.
     */
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        when (variant) {
            // Variants 0, 1 and 2 lay out the same row, and every tile is drawn with live set to
            // true.
            0 -> {
                // event row
                val onEventClick = action as (SportEvent) -> Unit
                val evs = rows[index] as List<SportEvent>
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    for (liveEv in evs) {
                        // A key missing from the map yields null, which the selected == true check
                        // below treats as not selected.
                        val selected = (state as Map<String, Boolean>)[liveEv.key]
                        // Keyed on the handler and the event, so each tile keeps a stable click
                        // lambda until either of them changes.
                        val clickAction = remember(onEventClick, liveEv) { { onEventClick(liveEv) } }
                        SportsScreen.drawEventTile(
                            event = liveEv,
                            selected = selected == true,
                            modifier = Modifier.weight(1f),
                            live = true,
                            click = clickAction
                        )
                    }
                    // Pads a short row so tiles keep the width they have in full rows. With
                    // columnCount 4 and 3 events, one weighted spacer fills the fourth slot; a
                    // full row adds none.
                    for (a: Int in evs.size until columnCount) Spacer(Modifier.weight(1f))
                }
            }
            1 -> {
                // event row
                val onEventClick = action as (SportEvent) -> Unit
                val evs = rows[index] as List<SportEvent>
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    for (liveEv in evs) {
                        val selected = (state as Map<String, Boolean>)[liveEv.key]
                        val clickAction = remember(onEventClick, liveEv) { { onEventClick(liveEv) } }
                        SportsScreen.drawEventTile(
                            event = liveEv,
                            selected = selected == true,
                            modifier = Modifier.weight(1f),
                            live = true,
                            click = clickAction
                        )
                    }
                    // Same padding rule as the first event variant.
                    for (a: Int in evs.size until columnCount) Spacer(Modifier.weight(1f))
                }
            }
            2 -> {
                // event row
                val onEventClick = action as (SportEvent) -> Unit
                val evs = rows[index] as List<SportEvent>
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    for (liveEv in evs) {
                        val selected = (state as Map<String, Boolean>)[liveEv.key]
                        val clickAction = remember(onEventClick, liveEv) { { onEventClick(liveEv) } }
                        SportsScreen.drawEventTile(
                            event = liveEv,
                            selected = selected == true,
                            modifier = Modifier.weight(1f),
                            live = true,
                            click = clickAction
                        )
                    }
                    // Same padding rule, here for variant 2.
                    for (a: Int in evs.size until columnCount) Spacer(Modifier.weight(1f))
                }
            }
            else -> {
                // league row, one column wider than the event rows
                val onLeagueOpen = action as (String, String) -> Unit
                val group = rows[index] as List<SportLeague>
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    for (lg in group) {
                        // Counts the league's events by matching leaguePath against lg.path. This
                        // scans the whole event list once per card on every recomposition of the
                        // row.
                        val evs = (state as List<SportEvent>).count { it.leaguePath == lg.path }
                        val h = 14.dp
                        val shape = RoundedCornerShape(h)
                        // A league with no entry in leagueLogos gets null here, and that null is
                        // passed on to SportLeagueHeader.
                        val logo = SportsEngine.leagueLogos[lg.path]
                        val cardModifier = Modifier.weight(1f).height(106.dp)
                        // Keyed on the league and the handler, so the open action always carries
                        // this card's path and name.
                        val cS = remember(lg, onLeagueOpen) { { onLeagueOpen(lg.path, lg.name) } }
                        focusableButton(cS, cardModifier, h.value, 1.04f) { focused ->
                            SportLeagueHeader(shape, logo, lg, evs).invoke(focused, currentComposer, 0)
                        }
                    }
                    // Pads the row to columnCount + 1 slots. With columnCount 4 and 2 leagues,
                    // three spacers are added, so each card takes a fifth of the width.
                    for (z: Int in group.size until columnCount + 1) Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}
