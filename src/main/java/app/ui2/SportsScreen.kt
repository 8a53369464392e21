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
import app.catalog.LivePlayerRoute
import androidx.compose.runtime.currentComposer
import com.cyratra.tv.ui.LunaController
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
 * The sports section ("Esportes"): the first commit's hub (SportsHubContent) over the section's
 * state: today's events of the leagues followed (polled while live scores are on, again at each
 * refresh), the favourite teams' events, the live channels (those of sports categories apart) and
 * which events show on them, the next days' events for the schedule tab, the query, and the
 * match center, channel pick and league table it opens.
 */
@Composable
fun SportsScreen(viewModel: CatalogViewModel) {
    val context = LocalContext.current
    val tab = remember { mutableIntStateOf(0) }
    val refresh = remember { mutableIntStateOf(0) }
    val favoriteCount = remember { mutableIntStateOf(0) }
    favoriteCount.intValue = AstraEnginePrefs.sportsFavoriteTeams.size
    val loaded = remember { mutableStateOf<List<SportEvent>?>(SportsEngine.peekDay(0)) }
    val loading = remember { mutableStateOf(false) }
    LaunchedEffect(refresh.intValue, AstraEnginePrefs.sportsLiveEnabled) { SportsLiveLoader(favoriteCount, loaded, loading).invoke(this) }
    val events = loaded.value.orEmpty()
    val matches = remember { mutableStateOf<List<SportEvent>>(emptyList()) }
    if (matches.value != events) matches.value = events
    val favourites = events.filter { SportsEngine.isFavoriteEvent(it) }
    val highlights = remember { mutableStateOf<List<SportEvent>>(emptyList()) }
    if (highlights.value != favourites) highlights.value = favourites
    val refreshing = remember { mutableStateOf(false) }
    val query = remember { mutableStateOf("") }

    // The catalog's live channels; those of sports categories are searched first.
    val channels = viewModel.catalog.live.filter { !it.isAdult }
    val sportChannels = remember(channels) {
        mutableStateOf(channels.filter { it.categoryName.contains("esport", true) || it.categoryName.contains("sport", true) })
    }
    val channelMap = remember { mutableStateOf<Any?>(emptyMap<String, List<MediaItemData>>()) }
    val manualLinks = AstraEnginePrefs.sportsManualChannelMap.toMap()
    LaunchedEffect(channels, events, manualLinks) { ChannelMatchMapper(channels, events, sportChannels).run(channelMap) }

    // The schedule tab's days (today and the next two), loaded when it is chosen.
    val days = remember { mutableStateOf<List<Pair<Int, List<SportEvent>>>>(emptyList()) }
    val daysLoading = remember { mutableStateOf(false) }
    val day = remember { mutableIntStateOf(0) }
    LaunchedEffect(tab.intValue == 2, refresh.intValue) {
        if (tab.intValue == 2 && AstraEnginePrefs.sportsLiveEnabled) {
            daysLoading.value = true
            days.value = (0..2).map { it to SportsEngine.fetchDay(it, favoriteCount.intValue > 0) }
            daysLoading.value = false
        }
    }

    val selectedEvent = remember { mutableStateOf<SportEvent?>(null) }
    val pickingEvent = remember { mutableStateOf<SportEvent?>(null) }
    // The league whose table shows: its path and name.
    val table = remember { mutableStateOf<Pair<String, String>?>(null) }
    @Suppress("UNCHECKED_CAST")
    SportsHubContent(
        context, viewModel, channels, sportChannels as y0.a1_2<Any?>, tab, refresh, matches, highlights, loading, refreshing, query,
        channelMap, pickingEvent, selectedEvent, table, days, daysLoading, day,
    ).invoke(currentComposer, 0)
}

/**
 * A card's click where its match shows on a channel of the list: plays the first channel found for
 * [event] among [channels] (those of [sportChannels] first); without one, opens the channel pick
 * for it ([picking]).
 */
fun selectEventCard(
    channels: List<MediaItemData>,
    controller: LunaController,
    sportChannels: MutableState<List<MediaItemData>>,
    picking: MutableState<SportEvent?>,
    event: SportEvent,
) {
    val first = SportsEngine.matchChannelsForEvent(event, channels, sportChannels.value).firstOrNull()
    if (first != null) controller.navigateTo(LivePlayerRoute(first)) else picking.value = event
}

/** The sports grids' pieces that the screens share. */
object SportsScreen {
    /** Event tiles a row in the sports grids. */
    @JvmField val gridColumnCount = y0.u_2 { 3 }

    /** Team rows: the chosen row's background, the others' and their border. */
    @JvmField val dividerColor: Long = Color(0xFF26324D).value.toLong()
    @JvmField val chipColor: Long = Color(0xFF172036).value.toLong()
    @JvmField val borderColor: Long = Color(0xFF232F47).value.toLong()

    /**
     * One event's card. [selected] says that the event shows on a channel of the user's list, so
     * that the card offers to watch it; [live] marks the cards of the live grids (the others take
     * the darker featured palette).
     */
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
