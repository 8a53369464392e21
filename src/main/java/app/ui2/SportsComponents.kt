package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.flow.functions.LambdaDispatch
import app.sports.ui2.SportsOverlayLambda
import app.theme.SportsTypography
import app.theme3.ThemeStore
import app.ui.focusableButton
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.sports.SportsEngine
import com.cyratra.tv.sports.SportsEngine.SportEvent
import com.cyratra.tv.sports.SportsEngine.SportLeague
import com.cyratra.tv.sports.SportsEngine.SportTeam

/** The sports hub's tabs, its notice, dialogs and table rows. */
object SportsComponents {

    /** League cards: the background, the focused background and the border. */
    @JvmField val cardColor: Long = Color(0xFF131B2C).value.toLong()
    @JvmField val focusedCardColor: Long = Color(0xFF1E2642).value.toLong()
    @JvmField val cardBorderColor: Long = Color(0xFF232F47).value.toLong()

    /** The sports screens' measures (the hub's tab row takes its side padding from them). */
    @JvmField val LocalSportsTypography = y0.u_2 { SportsTypography(24f) }

    /**
     * Tab 0, today: the [query] field, the [highlights] (the favourite teams' events,
     * [drawFavoriteEvents]) and the first commit's rows (SportsLazyContent) over today's [matches]
     * of the sport chosen: the sport chips, the matches being played, today's, the next two days'
     * (loaded here), the list's sports [channels] ([onChannel] plays one) and the leagues followed
     * (one with a table opens it through [onStandings], another the schedule tab). A card whose
     * match shows on a channel of the list ([channelMap]) and is not over runs [onWatch]; any other
     * opens its match center ([onSelect]); a row's link opens a tab ([onTab]). [onLoad] is not used.
     */
    @JvmStatic
    @Composable
    fun MatchesTab(
        matches: List<*>, highlights: List<*>, loading: Boolean, refreshing: Boolean, query: String, onQuery: (Any?) -> Any?,
        channelMap: Map<*, *>, channels: List<*>, onChannel: (Any?) -> Any?, onWatch: (Any?) -> Any?, onSelect: (Any?) -> Any?,
        onLoad: (Any?) -> Any?, onTab: (Any?) -> Any?, onStandings: (Any?, Any?) -> Any?,
    ) {
        val sport = remember { mutableStateOf("all") }
        val today = filtered(matches, query)
        val events = if (sport.value == "all") today else today.filter { it.sportKey == sport.value }
        val watchable = watchable(channelMap)
        val onEventClick: (SportEvent) -> Unit = { event -> if (watchable[event.key] == true && !event.isFinished()) onWatch(event) else onSelect(event) }
        val upcoming = produceState<List<Pair<Int, List<SportEvent>>>?>(null, AstraEnginePrefs.sportsLiveEnabled) {
            value = (1..2).map { it to SportsEngine.fetchDay(it, AstraEnginePrefs.sportsFavoriteTeams.isNotEmpty()) }
        }.value
        val days = upcoming.orEmpty().map { (offset, dayEvents) ->
            offset to filtered(dayEvents, query).filter { sport.value == "all" || it.sportKey == sport.value }
        }.filter { it.second.isNotEmpty() }
        val leagues = SportsEngine.LEAGUES.filter { AstraEnginePrefs.isLeagueEnabled(it.path) }.sortedBy { it.popularRank }
        val favourites = filtered(highlights, query)
        Column(Modifier.fillMaxSize().padding(horizontal = 24.dp, vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            QueryField(query, onQuery)
            if (today.isEmpty()) Notice(if (loading || refreshing) "Carregando jogos do dia…" else "Nenhum jogo hoje nas competições ativas")
            if (favourites.isNotEmpty()) drawFavoriteEvents(favourites, watchable, asEventAction { onEventClick(it as SportEvent) }, object : o6.a_2 {
                override fun invoke(): Any? = onTab(4)
            })
            LazyColumn(
                Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(16.dp),
                content = SportsLazyContent(
                    events.filter { it.isLive() }, events, days, upcoming == null, channels.filterIsInstance<MediaItemData>(), sport.value, today,
                    { sport.value = it }, { onTab(it) }, watchable, onEventClick, onEventClick, { onChannel(it) },
                    leagues, matches.filterIsInstance<SportEvent>(), { path, name -> onStandings(path, name) },
                ),
            )
        }
    }

    /**
     * The favourite teams' events ([items]) in a row, marked where a channel of the list shows them
     * ([lookup], by event key); a card runs [onAction] with its event, "Ver times" [onSelect].
     */
    @JvmStatic
    @Composable
    fun drawFavoriteEvents(items: List<*>, lookup: Map<*, *>, onAction: o6.c_2, onSelect: o6.a_2) {
        Column {
            SectionTitle("Seus times (${items.size})", "Ver times") { onSelect() }
            Spacer(Modifier.height(10.dp))
            LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                items(items.size, { "favourite-$it" }, { null }, composableLambdaInstance(0, true, HomeRowContent(items, lookup, onAction, onAction)))
            }
        }
    }

    /** Tab 1, live now: today's [matches] being played; a card runs [onWatch] (its channel, else its match center). */
    @JvmStatic
    @Composable
    fun EventsTab(matches: List<*>, loading: Boolean, query: String, onQuery: (Any?) -> Any?, channelMap: Map<*, *>, onWatch: (Any?) -> Any?, onChannels: () -> Any?) {
        val live = filtered(matches, query).filter { it.isLive() }
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            item(key = "query") { QueryField(query, onQuery) }
            if (live.isEmpty()) {
                item(key = "empty") {
                    Notice(if (loading) "Carregando jogos do dia…" else "Nenhum jogo ao vivo agora")
                    drawCategoryChip("Canais esportivos", null, false, null, onChannels)
                }
            }
            val content = SportEventItemContent(live, watchable(channelMap), asEventAction(onWatch), 0)
            items(live.size, key = { "live-$it" }) { index -> content.c(this, index, currentComposer, 0) }
        }
    }

    /**
     * Tab 2, the schedule: the [sections] (a day's offset and its events) as day chips, the one at
     * [sectionIndex] chosen ([onSection]); its events open their match center ([onSelect]).
     */
    @JvmStatic
    @Composable
    fun SectionsTab(sections: List<*>, loading: Boolean, sectionIndex: Int, onSection: (Any?) -> Any?, query: String, onQuery: (Any?) -> Any?, channelMap: Map<*, *>, onSelect: (Any?) -> Any?) {
        @Suppress("UNCHECKED_CAST")
        val days = sections as List<Pair<Int, List<SportEvent>>>
        val events = filtered(days.getOrNull(sectionIndex)?.second.orEmpty(), query)
        val columns = SportsScreen.gridColumnCount.current
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            item(key = "query") { QueryField(query, onQuery) }
            item(key = "days") {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    days.forEachIndexed { index, (offset, dayEvents) ->
                        drawCategoryChip(SportsEngine.dayHeaderLabel(offset) + " (${dayEvents.size})", null, index == sectionIndex, null) { onSection(index) }
                    }
                }
            }
            if (events.isEmpty()) item(key = "empty") { Notice(if (loading) "Carregando jogos do dia…" else "Nenhum jogo neste dia") }
            eventRows("day", events, columns, watchable(channelMap)) { onSelect(it) }
        }
    }

    /** Tab 3, the tables: the leagues of today's [matches] as cards; one with a table opens it ([onStandings]). */
    @JvmStatic
    @Composable
    fun MatchGridTab(matches: List<*>, onStandings: (Any?, Any?) -> Any?) {
        val events = matches.filterIsInstance<SportEvent>()
        val leagues = SportsEngine.LEAGUES.filter { AstraEnginePrefs.isLeagueEnabled(it.path) }.sortedBy { it.popularRank }
        val columns = SportsScreen.gridColumnCount.current
        val rows = ArrayList<List<*>>(leagues.chunked(columns + 1))
        val onLeague: (String, String) -> Unit = { path, _ -> leagues.firstOrNull { it.path == path }?.let { StandingsLeagueAction(it, onStandings).invoke() } }
        val renderer = SportsSectionRenderer(rows, columns, events, onLeague, 3)
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            if (leagues.isEmpty()) item(key = "empty") { Notice("Nenhuma competição ativa") }
            items(rows.size, key = { "leagues-row-$it" }) { index -> renderer.content(this, index) }
        }
    }

    /** Tab 4, the teams of today's [matches] (favourites starred); a click runs [onTeam] with the team. */
    @JvmStatic
    @Composable
    fun MatchCardsTab(matches: List<*>, onTeam: (Any?) -> Any?) {
        val teams = matches.filterIsInstance<SportEvent>().filter { !it.solo }.flatMap { listOf(it.home, it.away) }
            .distinctBy { SportsEngine.normalize(it.name) }.sortedBy { it.name }
        val shape = RoundedCornerShape(12.dp)
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (teams.isEmpty()) item(key = "empty") { Notice("Nenhum jogo hoje nas competições ativas") }
            items(teams.size, key = { "team-$it" }) { index ->
                val team = teams[index]
                val favourite = AstraEnginePrefs.isTeamFavorite(SportsEngine.normalize(team.name))
                focusableButton({ onTeam(team) }, Modifier.fillMaxWidth(), 12f) { focused ->
                    TeamRow(shape, favourite, team).invoke(focused, currentComposer, 0)
                }
            }
        }
    }

    /** Tab 5, where to watch: today's [matches] that show on a channel of the list; a card runs [onWatch]. */
    @JvmStatic
    @Composable
    fun ChannelMapTab(matches: List<*>, channelMap: Map<*, *>, onWatch: (Any?) -> Any?, onChannels: () -> Any?) {
        val watchable = watchable(channelMap)
        val shown = matches.filterIsInstance<SportEvent>().filter { watchable[it.key] == true && !it.isFinished() }
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            if (shown.isEmpty()) {
                item(key = "empty") {
                    Notice("Nenhum jogo de hoje passa nos canais da sua lista")
                    drawCategoryChip("Canais esportivos", null, false, null, onChannels)
                }
            }
            val content = SportEventItemContent(shown, watchable, asEventAction(onWatch), 1)
            items(shown.size, key = { "watch-$it" }) { index -> content.c(this, index, currentComposer, 0) }
        }
    }

    /** Tab 6, the sports channels of the list ([channels]); a click runs [onChannel] with it. */
    @JvmStatic
    @Composable
    fun LeagueGroupsTab(channels: List<*>, onChannel: (Any?) -> Any?) {
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            if (channels.isEmpty()) item(key = "empty") { Notice("Nenhum canal esportivo na sua lista") }
            else item(key = "channels") { ChannelChips(channels, onChannel) }
        }
    }

    /** An event card's click in the form the item content takes it. */
    private fun asEventAction(action: (Any?) -> Any?): o6.c_2 = action as? o6.c_2 ?: object : o6.c_2 {
        override fun invoke(event: Any?): Any? = action(event)
    }

    private fun filtered(events: List<*>, query: String): List<SportEvent> {
        val all = events.filterIsInstance<SportEvent>()
        if (query.isBlank()) return all
        val key = SportsEngine.normalize(query)
        return all.filter { event ->
            listOf(event.home.name, event.away.name, event.leagueName, event.displayTitle).any { SportsEngine.normalize(it).contains(key) }
        }
    }

    /** An event is watchable when the channel map gives it a channel (true, or a list that is not empty). */
    private fun watchable(channelMap: Map<*, *>): Map<String, Boolean> =
        channelMap.entries.associate { (key, value) -> key.toString() to (value == true || (value as? List<*>)?.isNotEmpty() == true) }

    private fun LazyListScope.eventRows(name: String, events: List<SportEvent>, columns: Int, watchable: Map<String, Boolean>, onClick: (SportEvent) -> Unit) {
        val rows = ArrayList<List<*>>(events.chunked(columns))
        val renderer = SportsSectionRenderer(rows, columns, watchable, onClick, 0)
        items(rows.size, key = { "$name-row-$it" }) { index -> renderer.content(this, index) }
    }

    @Composable
    private fun QueryField(query: String, onQuery: (Any?) -> Any?) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(text = "Buscar time ou liga", color = ThemeStore.mutedColor, fontSize = 11.sp)
            BasicTextField(query, { onQuery(it) }, Modifier.fillMaxWidth(), singleLine = true) { field -> field() }
        }
    }

    @Composable
    private fun Title(text: String) = Text(text = text, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)

    @Composable
    private fun Notice(text: String) = Text(text = text, color = ThemeStore.mutedColor, fontSize = 13.sp)

    @Composable
    private fun ChannelChips(channels: List<*>, onChannel: (Any?) -> Any?) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            for (channel in channels.filterIsInstance<MediaItemData>()) drawCategoryChip(channel.name, null, false, null) { onChannel(channel) }
        }
    }

    /** A league's title line: its logo, its name and its events today. */
    @Composable
    private fun LeagueTitle(league: SportLeague, count: Int) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            SportsEngine.leagueLogos[league.path]?.let { drawTeamLogo(it, league.name, 22f) }
            Text(text = league.name, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            Text(text = if (count == 1) "1 jogo" else "$count jogos", color = ThemeStore.mutedColor, fontSize = 11.sp)
        }
    }

    /** A notice for a part switched off, with the button that turns it on. */
    @JvmStatic
    @Composable
    fun DisabledNotice(title: String, message: String, buttonLabel: String, onEnable: () -> Any?) {
        Column(
            Modifier.fillMaxSize().padding(32.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(text = title, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Text(text = message, color = ThemeStore.mutedColor, fontSize = 13.sp)
            drawCategoryChip(buttonLabel, null, true, null, onEnable)
        }
    }

    /**
     * The match center of [event] in a dialog (the first commit's card, MatchScreen kind 1): its
     * teams with their favourite switches, score and state, the [channels] that show it
     * ([onChannel] plays one), the league table where the league has one ([onStandings] is null
     * otherwise) and the channel correction ([onPickChannel]).
     */
    @JvmStatic
    @Composable
    fun EventDetailsDialog(
        event: SportEvent,
        channels: List<*>,
        onChannel: (Any?) -> Unit,
        onPickChannel: o6.a_2,
        onStandings: o6.a_2?,
        onFavoriteHome: o6.a_2,
        onFavoriteAway: o6.a_2,
        onDismiss: o6.a_2,
    ) {
        Dialog(onDismissRequest = { onDismiss() }) {
            val homeFavorite = AstraEnginePrefs.isTeamFavorite(SportsEngine.normalize(event.home.name))
            val awayFavorite = AstraEnginePrefs.isTeamFavorite(SportsEngine.normalize(event.away.name))
            MatchScreen(event, channels, onChannel, onDismiss, homeFavorite, onFavoriteHome, awayFavorite, onFavoriteAway, onStandings, onPickChannel)
                .invoke(currentComposer, 0)
        }
    }

    /**
     * The channel correction of [event]: the hub's channel pick (SportsOverlayLambda kind 4) over the
     * channels found for it, then every other live channel of [candidates]; [onPick] links the one
     * clicked, [onReset] drops a link made by hand.
     */
    @JvmStatic
    @Composable
    fun EventChannelsDialog(
        event: SportEvent,
        channels: List<MediaItemData>,
        candidates: List<MediaItemData>,
        onPick: (Any?) -> Any?,
        onReset: () -> Any?,
        onDismiss: () -> Any?,
    ) {
        Dialog(onDismissRequest = { onDismiss() }) {
            SportsOverlayLambda(event, onReset, (channels + candidates).distinctBy { it.id }, onPick, onDismiss).invoke(currentComposer, 0)
        }
    }

    /** The table of the league at path [leaguePath], named [leagueName], in a dialog. */
    @JvmStatic
    @Composable
    fun MessageDialog(leaguePath: String, leagueName: String, onDismiss: () -> Any?) {
        Dialog(onDismissRequest = { onDismiss() }) {
            val rows = produceState(emptyList<SportsEngine.StandingRow>(), leaguePath, StandingsLoader(leaguePath)).value
            Column(
                Modifier.clip(RoundedCornerShape(16.dp)).background(Color(0xFF0F1626)).padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Text(text = "Tabela · $leagueName", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                drawMatchRow("#", null, "Time", 0, 0, 0, 0, 0, 0, true)
                val content = StandingRowContent(rows)
                val rowKey = LambdaDispatch(26)
                LazyColumn {
                    items(rows.size, key = { rowKey(it, rows[it])!! }) { index -> content.c(this, index, currentComposer, 0) }
                }
                drawCategoryChip("Fechar", null, false, null, onDismiss)
            }
        }
    }

    /** A table line: place, team, then played, wins, draws, losses, goal difference and points; [header] names the columns. */
    @JvmStatic
    @Composable
    fun drawMatchRow(rank: String, logo: String?, team: String, played: Int, wins: Int, draws: Int, losses: Int, diff: Int, points: Int, header: Boolean) {
        val color = if (header) ThemeStore.mutedColor else Color.White
        val cells = if (header) listOf("J", "V", "E", "D", "SG", "P") else listOf(played, wins, draws, losses, diff, points).map { it.toString() }
        Row(Modifier.fillMaxWidth().padding(vertical = 3.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(text = rank, color = color, fontSize = 12.sp, modifier = Modifier.width(24.dp))
            if (!header) drawTeamLogo(logo, team.take(3).uppercase(), 20f) else Box(Modifier.width(20.dp))
            Text(text = team, color = color, fontSize = 12.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
            for (cell in cells) Text(text = cell, color = color, fontSize = 12.sp, modifier = Modifier.width(28.dp))
        }
    }

}
