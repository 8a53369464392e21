package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.catalog.CatalogViewModel
import app.theme3.ThemeStore
import app.ui.actions.SettingsActionHandler
import app.ui.focusableButton
import coil3.compose.AsyncImage
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.sports.SportsEngine
import com.cyratra.tv.sports.SportsEngine.SportEvent
import com.cyratra.tv.sports.SportsEngine.SportLeague

/**
 * The sports section ("Esportes"): with live scores off, the notice that turns them on; otherwise
 * today's events of the leagues followed, league by league (the league's table a click away where
 * it has one), each event a card that plays its channel or opens its match center.
 */
@Composable
fun SportsScreen(viewModel: CatalogViewModel) {
    val context = LocalContext.current
    if (!AstraEnginePrefs.sportsLiveEnabled) {
        SportsComponents.DisabledNotice(
            "Placares esportivos estão desligados",
            "Ative nas Configurações › Sports Hub para acompanhar todos os jogos do dia ao vivo.",
            "Ativar agora",
            remember(context) { SettingsActionHandler(context, 28) },
        )
        return
    }
    val favoriteCount = remember { mutableIntStateOf(0) }
    favoriteCount.intValue = AstraEnginePrefs.sportsFavoriteTeams.size
    val loaded = remember { mutableStateOf<List<SportEvent>?>(SportsEngine.peekDay(0)) }
    val loading = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { SportsLiveLoader(favoriteCount, loaded, loading).invoke(this) }
    val events = loaded.value.orEmpty()

    // The catalog's live channels; those of sports categories are searched first.
    val channels = viewModel.catalog.live.filter { !it.isAdult }
    val sportChannels = remember(channels) {
        mutableStateOf(channels.filter { it.categoryName.contains("esport", true) || it.categoryName.contains("sport", true) })
    }
    val channelMap = remember { mutableStateOf<Any?>(emptyMap<String, List<MediaItemData>>()) }
    val manualLinks = AstraEnginePrefs.sportsManualChannelMap.toMap()
    LaunchedEffect(channels, events, manualLinks) { ChannelMatchMapper(channels, events, sportChannels).run(channelMap) }
    @Suppress("UNCHECKED_CAST")
    val watchable = (channelMap.value as Map<String, List<MediaItemData>>).mapValues { it.value.isNotEmpty() }

    val selectedEvent = remember { mutableStateOf<SportEvent?>(null) }
    val pickingEvent = remember { mutableStateOf<SportEvent?>(null) }
    // The league whose table shows: its path and name.
    val table = remember { mutableStateOf<Pair<String, String>?>(null) }
    val onWatch = remember(channels, viewModel) { EventWatchHandler(channels, viewModel, sportChannels, selectedEvent) }
    // A card that can be watched plays its channel; any other opens its match center.
    val onEventClick: (SportEvent) -> Unit = { event ->
        if (watchable[event.key] == true && !event.isFinished()) onWatch(event) else selectedEvent.value = event
    }

    val columns = SportsScreen.gridColumnCount.current
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        if (events.isEmpty()) {
            item(key = "empty") {
                Text(
                    text = if (loading.value) "Carregando jogos do dia…" else "Nenhum jogo hoje nas competições ativas",
                    color = ThemeStore.mutedColor,
                    fontSize = 13.sp,
                )
            }
        }
        val byLeague = events.groupBy { it.leaguePath }
        // The leagues followed, as cards: those played as a table open it.
        val leagues = SportsEngine.LEAGUES.filter { AstraEnginePrefs.isLeagueEnabled(it.path) }.sortedBy { it.popularRank }
        if (leagues.isNotEmpty()) {
            item(key = "leagues-title") { Text(text = "Competições", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold) }
            val leagueRows = ArrayList<List<*>>(leagues.chunked(columns + 1))
            val onLeague: (String, String) -> Unit = { path, _ -> leagues.firstOrNull { it.path == path }?.let { StandingsLeagueAction(it, SelectedFileSetter(table, 0)).invoke() } }
            val leagueRenderer = SportsSectionRenderer(leagueRows, columns, events, onLeague, 3)
            items(leagueRows.size, key = { "leagues-row-$it" }) { index -> leagueRenderer.content(this, index) }
        }
        for (path in byLeague.keys.sortedBy { SportsEngine.leagueRank(it) }) {
            val leagueEvents = byLeague.getValue(path)
            val league = SportsEngine.LEAGUES.firstOrNull { it.path == path } ?: SportLeague(leagueEvents.first().leagueName, path, SportsEngine.leagueRank(path))
            item(key = "league-$path") { LeagueTitle(league, leagueEvents.size) }
            val rows = ArrayList<List<*>>(leagueEvents.chunked(columns))
            val renderer = SportsSectionRenderer(rows, columns, watchable, onEventClick, 0)
            items(rows.size, key = { "$path-row-$it" }) { index -> renderer.content(this, index) }
        }
    }

    selectedEvent.value?.let { event ->
        @Suppress("UNCHECKED_CAST")
        val matched = produceState<Any?>(emptyList<MediaItemData>(), event.key, channels.size, manualLinks[event.key], producer = SportsEventCollector(event, channels, sportChannels as MutableState<Any?>)).value as List<MediaItemData>
        @Suppress("UNCHECKED_CAST")
        val selected = selectedEvent as y0.a1_2<Any?>
        @Suppress("UNCHECKED_CAST")
        SportsComponents.EventDetailsDialog(
            event,
            matched,
            ChannelSettingsHandler(viewModel, selected as MutableState<Any?>, 1),
            SportEventSelectAction(event, selected, pickingEvent as y0.a1_2<Any?>, 0),
            if (SportsEngine.hasStandings(event.leaguePath)) SportEventSelectAction(event, selected, table as y0.a1_2<Any?>, 1) else null,
            FavoriteTeamAction(event, context, 0),
            FavoriteTeamAction(event, context, 1),
            ClickLambda(selected, 21),
        )
    }
    pickingEvent.value?.let { event ->
        val matched = remember(event, channels, manualLinks) { SportsEngine.matchChannelsForEvent(event, channels, sportChannels.value) }
        SportsComponents.EventChannelsDialog(
            event,
            matched,
            channels,
            { channel -> AstraEnginePrefs.setManualChannelForGame(context, event.key, channel.id); pickingEvent.value = null },
            { AstraEnginePrefs.setManualChannelForGame(context, event.key, null) },
            { pickingEvent.value = null },
        )
    }
    table.value?.let { (path, name) ->
        SportsComponents.MessageDialog(path, name) { table.value = null }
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

/** The sports grids' pieces that the screens share. */
object SportsScreen {
    /** Event tiles a row in the sports grids. */
    @JvmField val gridColumnCount = y0.u_2 { 3 }

    /**
     * One event's card. [selected] says that the event shows on a channel of the user's list, so
     * that the card offers to watch it; [live] marks the cards of the live grids (the others take
     * the darker featured palette).
     */
    /** The sports overview SeriesDetailsContent's kinds 0 and 1 draw: it comes with issue 14's screens. */
    @JvmStatic
    fun drawSportsOverview(
        events: List<*>, others: List<*>, flag: Boolean, second: Boolean, text: String?, onSelect: Function1<*, *>, map: Map<*, *>,
        third: List<*>, c1: Function1<*, *>, c2: Function1<*, *>, c3: Function1<*, *>, c4: Function1<*, *>, c5: Function1<*, *>,
        content: Function2<*, *, *>, composer: Any?, changed: Int,
    ): Unit = throw IllegalStateException("comes with the sports screens")

    @Composable
    fun drawEventTile(event: SportEvent, selected: Boolean, modifier: Modifier?, live: Boolean, click: () -> Unit) {
        Box((modifier ?: Modifier).height(172.dp)) {
            EventCard(event, !live, selected, RoundedCornerShape(14.dp), Color.White, click)
        }
    }
}

/** A team's logo (or its abbreviation while there is none) in a circle [size] dp wide. */
@Composable
fun drawTeamLogo(logo: String?, abbr: String, size: Float) {
    Box(Modifier.size(size.dp).clip(CircleShape).background(Color(0xFF1E293B)), contentAlignment = Alignment.Center) {
        if (!logo.isNullOrBlank()) {
            AsyncImage(model = logo, contentDescription = abbr, modifier = Modifier.fillMaxSize())
        } else {
            Text(text = abbr, color = Color.White, fontSize = (size / 3).sp, fontWeight = FontWeight.Bold)
        }
    }
}

/** A focusable chip with an optional icon; [selected] fills it with the accent colour. */
@Composable
fun drawCategoryChip(label: String, icon: ImageVector?, selected: Boolean, modifier: Modifier?, onClick: () -> Any?) {
    focusableButton({ onClick() }, modifier ?: Modifier, 18f) { focused ->
        Row(
            Modifier.clip(RoundedCornerShape(18.dp))
                .background(if (selected) ThemeStore.accent else if (focused) Color(0xFF26324D) else Color(0xFF172036))
                .border(1.dp, ThemeStore.accent.copy(alpha = 0.4f), RoundedCornerShape(18.dp))
                .padding(horizontal = 14.dp, vertical = 7.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(14.dp), tint = Color.White)
            Text(text = label, color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}

/** An action chip of the match center: [icon] before [label]. */
@Composable
fun drawChip(icon: ImageVector?, label: String, onClick: () -> Any?, selected: Boolean) = drawCategoryChip(label, icon, selected, null, onClick)

/** An event's state line: live with its clock, the final, or the start time. */
@Composable
fun drawEventStatus(event: SportEvent) {
    val text = when {
        event.isLive() -> if (event.statusDetail.isNotBlank()) "AO VIVO • ${event.statusDetail}" else "AO VIVO"
        event.isFinished() -> event.statusDetail.ifBlank { "Encerrado" }
        else -> SportsEngine.formatCardDateTime(event.startEpochSec)
    }
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(5.dp)) {
        if (event.isLive()) Box(Modifier.size(7.dp).clip(CircleShape).background(Color(0xFFDC2626)))
        Text(text = text, color = if (event.isLive()) Color(0xFFFF6B6B) else ThemeStore.mutedColor, fontSize = 11.sp, fontWeight = FontWeight.Bold)
    }
}
