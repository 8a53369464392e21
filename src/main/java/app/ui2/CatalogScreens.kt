@file:JvmName("CatalogScreensKt")
@file:JvmMultifileClass

package app.ui2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.media3.ui.compose.b_2
import androidx.media3.ui.compose.g_2
import app.catalog.CatalogViewModel
import app.filters.filterAdultContent
import app.playback.PlaybackContinuation
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.MediaType
import app.catalog.HomeDestination
import app.theme3.ThemeStore
import app.sports.ui.DispatchingAction
import app.ui.UiComponents
import app.ui.focusableButton
import app.ui.sharedState
import com.cyratra.tv.data.SourceType
import com.cyratra.tv.data.UserProfile
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.runtime.mutableStateMapOf
import app.catalog.LivePlayerRoute
import com.cyratra.tv.data.EpgProgram
import com.cyratra.tv.data.MediaCategory
import com.cyratra.tv.player.LunaPlaybackRegistry
import com.cyratra.tv.player.LunaPlayerController
import com.cyratra.tv.player.LunaPlayerSurface
import com.cyratra.tv.player.rememberLunaPlayerController
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The source form: an Xtream panel (server, user, password) or an M3U playlist with an optional
 * EPG URL. "Conectar" hands the fields to SaveSourceConfigAction, which checks them and loads the
 * catalog before saving. Opened from the settings, back returns there.
 */
@Composable
fun SourceSettings(viewModel: CatalogViewModel, fromSettings: Boolean = false) {
    val saved = remember { viewModel.repository.preferences.sourceConfig() }
    val scope = rememberCoroutineScope()
    val saving = remember { mutableStateOf(false) }
    val type = remember { mutableStateOf(saved.type) }
    val name = remember { mutableStateOf(saved.name) }
    val server = remember { mutableStateOf(saved.server) }
    val username = remember { mutableStateOf(saved.username) }
    val password = remember { mutableStateOf(saved.password) }
    val m3uUrl = remember { mutableStateOf(saved.m3uUrl) }
    val epgUrl = remember { mutableStateOf(saved.epgUrl) }
    val error = remember { mutableStateOf<String?>(null) }
    val save = remember {
        SaveSourceConfigAction(scope, saving, type, name, server, username, password, m3uUrl, epgUrl, error, viewModel)
    }
    BackHandler(enabled = fromSettings) { viewModel.navigate(HomeDestination.SETTINGS) }

    Box(
        modifier = Modifier.fillMaxSize().background(ThemeStore.backgroundState.value),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .widthIn(max = 520.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(ThemeStore.panel)
                .border(1.dp, ThemeStore.borderState.value, RoundedCornerShape(16.dp))
                .padding(18.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Text("Fonte de conteúdo", color = ThemeStore.textColor, fontSize = 19.sp, fontWeight = FontWeight.Bold)
            CompositionLocalProvider(sharedState provides true) {
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    UiComponents.ToggleChip("Xtream", type.value == SourceType.XTREAM, { DispatchingAction(23, SourceType.XTREAM, type)() })
                    UiComponents.ToggleChip("M3U", type.value == SourceType.M3U, { DispatchingAction(23, SourceType.M3U, type)() })
                }
            }
            SourceField("Nome", name)
            if (type.value == SourceType.XTREAM) {
                SourceField("Servidor", server)
                SourceField("Usuário", username)
                SourceField("Senha", password)
            } else {
                SourceField("URL M3U", m3uUrl)
                SourceField("URL EPG (opcional)", epgUrl)
            }
            error.value?.let { Text(it, color = ThemeStore.errorColor, fontSize = 13.sp) }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .clip(RoundedCornerShape(22.dp))
                    .background(ThemeStore.accent)
                    .clickable { save.invoke() },
                contentAlignment = Alignment.Center
            ) {
                Text(if (saving.value) "Conectando…" else "Conectar", color = Color.White, fontWeight = FontWeight.Bold)
            }
        }
    }
}

@Composable
private fun SourceField(label: String, state: MutableState<String>) {
    Text(label, color = ThemeStore.mutedColor, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    UiComponents.InfoCard(state.value, { state.value = it }, Modifier)
}

/**
 * A filter chip: focusing it (as the D-pad does) or clicking it runs [onFocused], which selects
 * the filter; [selected] lights it.
 */
@Composable
fun ToggleChip(title: String, selected: Boolean, onFocused: () -> Unit) {
    Box(
        modifier = Modifier
            .height(32.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(if (selected) ThemeStore.selectedColor else ThemeStore.panel2)
            .onFocusChanged { if (it.isFocused) onFocused() }
            .clickable(onClick = onFocused)
            .padding(horizontal = 14.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(title, color = if (selected) Color.White else ThemeStore.mutedColor, fontSize = 13.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium)
    }
}

/**
 * A selectable title card with an optional [subtitle]: focusing it runs [onFocused]; clicking it
 * runs [onFocused], then [onClick]; [selected] lights it.
 */
@JvmOverloads
@Composable
fun StationTitleCard(title: String, selected: Boolean, onClick: () -> Any? = {}, subtitle: String? = null, onFocused: () -> Unit = {}) {
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(if (selected) ThemeStore.selectedColor else ThemeStore.panel2)
            .onFocusChanged { if (it.isFocused) onFocused() }
            .clickable { onFocused(); onClick() }
            .padding(horizontal = 14.dp, vertical = 8.dp)
    ) {
        Text(title, color = if (selected) Color.White else ThemeStore.textColor, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        if (subtitle != null) Text(subtitle, color = ThemeStore.mutedColor, fontSize = 11.sp)
    }
}

// ---- the profile choice: the selector, a profile's card, its avatar ----

/**
 * The profile choice as a screen of its own ("Quem está assistindo?"), with the states of its
 * create form. Its buttons take focus, keys and clicks, as in the app's dialogs.
 */
@Composable
fun ProfileSelector(viewModel: CatalogViewModel, onProfileChosen: () -> Any?) {
    val creatingProfile = remember { mutableStateOf(false) }
    val newProfileName = remember { mutableStateOf("") }
    val selectedAvatar = remember { mutableIntStateOf(0) }
    val selectedColor = remember { mutableIntStateOf(0) }
    CompositionLocalProvider(sharedState provides true) {
        BoxWithConstraints(Modifier.fillMaxSize()) {
            ProfileScreenContent(
                viewModel.repository.preferences.profiles(), viewModel, { onProfileChosen() },
                creatingProfile, newProfileName, selectedAvatar, selectedColor
            )
        }
    }
}

/**
 * One profile's card, [cardWidth] by [cardHeight]dp: its avatar ([avatarSize]dp) over its name
 * (ProfileAvatarItem draws them). A click runs [onClick].
 */
@Composable
fun ProfileCard(profile: UserProfile, cardWidth: Int, cardHeight: Int, avatarSize: Int, onClick: () -> Any?) {
    focusableButton({ onClick() }, Modifier.width(cardWidth.dp).height(cardHeight.dp), 16f) { focused ->
        ProfileAvatarItem(profile, avatarSize).invoke(focused, currentComposer, 0)
    }
}

/** A profile's avatar, [size]dp: its icon inside a ring. */
@Composable
fun ProfileAvatar(avatarIndex: Int, size: Int) {
    Box(
        modifier = Modifier.size(size.dp).border(2.dp, Color.White.copy(alpha = 0.35f), CircleShape).padding(4.dp),
        contentAlignment = Alignment.Center
    ) {
        AvatarIcon(avatarIndex, size - 8)
    }
}

/** The avatars to choose from; avatar i is a figure on the i-th selection colour. */
internal const val AVATAR_COUNT = 8

/** Avatar [avatarIndex] in a circle of [size]dp. */
@Composable
fun AvatarIcon(avatarIndex: Int, size: Int) {
    val colors = ThemeStore.colorPresets
    Box(
        modifier = Modifier.size(size.dp).clip(CircleShape).background(colors[Math.floorMod(avatarIndex, colors.size)].color),
        contentAlignment = Alignment.Center
    ) {
        Icon(Icons.Filled.Person, "Avatar ${avatarIndex + 1}", Modifier.size((size * 0.6f).dp), tint = Color.White)
    }
}

// ---- movies and series ----

/**
 * The page of a movie or series category: its [items] as a grid of poster cards, the grid's items
 * those of g_2 kind 12 (keyed by id, MediaListItemContent's grid cell): a card opens the item's
 * details, a long press toggles its favourite.
 */
@Composable
fun CategoryGrid(viewModel: CatalogViewModel, items: List<MediaItemData>) {
    val favoriteCount = remember { mutableIntStateOf(0) }
    @Suppress("UNCHECKED_CAST")
    LazyVerticalGrid(GridCells.Adaptive(120.dp), Modifier.fillMaxSize(), content = g_2(items, viewModel, favoriteCount, 12) as LazyGridScope.() -> Unit)
}

// ---- search (SearchContent and its local functions) ----

/**
 * The search panel's content: the field (placeholder "Filmes, séries ou canais…"), the filter
 * chips (Todos, Filmes, Séries, Canais, `b_2` kind 10) and the matching items. The typed query is
 * the view model's and is applied once it rests (PlaybackContinuation kind 12) or at once by the
 * keyboard's search action; with [isSearchActive] the field takes the focus. A result runs
 * [onOpen]; [onClose] closes the panel.
 */
@Composable
fun SearchContent(model: CatalogViewModel, isSearchActive: Boolean, onClose: () -> Any?, onOpen: (MediaItemData) -> Any?) {
    val query = model.searchQuery
    val applied = remember { mutableStateOf(query.value.trim().takeIf { it.length >= 2 } ?: "") }
    val typing = remember { mutableStateOf(true) }
    val focusInput = remember { mutableStateOf(isSearchActive) }
    val submits = remember { mutableIntStateOf(0) }
    val filter = remember { mutableStateOf<Any?>("Todos") }
    val inputFocus = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current as q2.o2_2
    val focusManager = LocalFocusManager.current as u1.l_2
    LaunchedEffect(query.value) { PlaybackContinuation(query, applied, typing, 12).invoke(null) }
    LaunchedEffect(focusInput.value) { if (focusInput.value) FocusInputAction(focusInput as y0.a1_2<Any?>, inputFocus, 0).invoke() }
    val term = applied.value
    val catalog = model.catalog
    val hideAdult = model.repository.preferences.hideAdultContent()
    val results = remember(term, filter.value, catalog, hideAdult) {
        val pool = when (filter.value) {
            "Filmes" -> catalog.movies
            "S\u00e9ries" -> catalog.series
            "Canais" -> catalog.live
            else -> catalog.movies + catalog.series + catalog.live
        }
        if (term.isEmpty()) emptyList() else filterAdultContent(pool, hideAdult).filter { SearchMatcher(term, 0).invoke(it) as Boolean }
    }
    Column(Modifier.fillMaxWidth()) {
        BasicTextField(
            value = query.value,
            onValueChange = { query.value = it; typing.value = true },
            modifier = Modifier.fillMaxWidth().focusRequester(inputFocus),
            textStyle = TextStyle(color = Color.White, fontSize = 16.sp),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = {
                KeyboardActionsHandler(keyboard, focusManager, focusInput as y0.a1_2<Any?>, typing as y0.a1_2<Any?>, query as y0.a1_2<Any?>, submits as y0.y0_2, 0).invoke(this)
            }),
            singleLine = true,
            decorationBox = { inner ->
                if (query.value.isEmpty()) Text("Filmes, s\u00e9ries ou canais\u2026", color = ThemeStore.mutedColor, fontSize = 16.sp)
                inner()
            },
        )
        Spacer(Modifier.height(10.dp))
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), content = b_2(filter, 10) as LazyListScope.() -> Unit)
        Spacer(Modifier.height(10.dp))
        if (term.isNotEmpty() && results.isEmpty()) {
            Text("Nenhum resultado", color = ThemeStore.mutedColor, fontSize = 14.sp)
        }
        LazyColumn(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            items(results) { item ->
                focusableButton({ onOpen(item) }, Modifier.fillMaxWidth(), 10f) { _ ->
                    Column(Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
                        Text(item.name, color = ThemeStore.textColor, fontSize = 15.sp)
                        if (item.categoryName.isNotEmpty()) Text(item.categoryName, color = ThemeStore.mutedColor, fontSize = 11.sp)
                    }
                }
            }
        }
    }
}

/** SearchContent's `matches`: the item's name holds the query, in any case. */
fun matches(query: String, item: MediaItemData): Boolean = item.name.contains(query, ignoreCase = true)

/**
 * SearchContent's `submitSearch`, the keyboard's search action: the typed query is trimmed, the
 * keyboard closes, the field's flags drop, and the focus moves on from the field to the chips and
 * results.
 */
fun submitSearch(controller: q2.o2_2, focusManager: u1.l_2, focusState: y0.a1_2<Any?>, typingState: y0.a1_2<Any?>, queryState: y0.a1_2<Any?>, submitCount: y0.y0_2) {
    @Suppress("UNCHECKED_CAST")
    (queryState as MutableState<String>).value = (queryState.value as String).trim()
    controller.hide()
    setFlag(focusState, false)
    setFlag(typingState, false)
    submitCount.intValue += 1
    focusManager.moveFocus(FocusDirection.Down)
}

/** A search result opens as its kind does: a channel its player, a movie or series its details. */
fun navigateToMediaDetail(viewModel: CatalogViewModel, item: MediaItemData) {
    val kind = when (item.type) {
        MediaType.MOVIE -> 1
        MediaType.SERIES -> 2
        else -> 0
    }
    MediaItemClickAction2(viewModel, viewModel.searchQuery.value, item, kind).invoke()
}

// ---- the Favoritos and Histórico screens ----

/** "Favoritos": the profile's favourite channels, movies and series as cards; one opens as a search result does. */
@Composable
fun FavoritesScreen(viewModel: CatalogViewModel) {
    val catalog = viewModel.catalog
    val favorites = filterAdultContent(
        (catalog.live + catalog.movies + catalog.series).filter { viewModel.isFavorite(it) },
        viewModel.repository.preferences.hideAdultContent(),
    )
    val focusRequester = remember { FocusRequester() }
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
        Text("Favoritos", color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(4.dp))
        LazyRow(horizontalArrangement = Arrangement.spacedBy(7.dp)) {
            items(favorites) { item ->
                ChannelCard(item, { navigateToMediaDetail(viewModel, item) }, if (item === favorites.first()) Modifier.focusRequester(focusRequester) else Modifier)
            }
        }
    }
}

/** "Histórico": what the profile played, most recent first (HistoryScreen); one opens as a search result does. */
@Composable
fun RecentsScreen(viewModel: CatalogViewModel) {
    viewModel.recentsVersion.intValue
    val recents = filterAdultContent(viewModel.repository.recents(viewModel.catalog), viewModel.repository.preferences.hideAdultContent())
    HistoryScreen(recents, { navigateToMediaDetail(viewModel, it) }, remember { FocusRequester() })
}

// ---- live TV (a category's channel list, its preview and guide) ----

/**
 * The page of a live category: its [channels] (ChannelListContent) with the selected one's preview
 * and guide. On a narrow window the [categories] show as chips over the list, [onCategorySelected]
 * choosing one; a row selects its channel through [onChannelSelected] (by id), the selected one
 * opens its player. The selected channel's stream URLs and short guide load as it changes.
 */
@Composable
fun ChannelPanel(
    viewModel: CatalogViewModel,
    categories: List<MediaCategory>,
    channels: List<MediaItemData>,
    categoryId: String,
    onCategorySelected: (String) -> Unit,
    channelId: String,
    onChannelSelected: (String) -> Unit,
) {
    val channel = channels.firstOrNull { it.id == channelId } ?: channels.firstOrNull()
    val epgByChannel = remember { mutableStateMapOf<String, Any?>() }
    val loadingById = remember { mutableStateMapOf<String, Any?>() }
    val loadedAt = remember { mutableStateMapOf<String, Any?>() }
    val previewUrls = remember { mutableStateOf(emptyList<String>()) }
    val previewPlayer = remember { mutableStateOf<Any?>(null) }
    val listState = rememberLazyListState()
    val focusRequester = remember { FocusRequester() }
    val autoPreview = viewModel.repository.preferences.livePreviewAutoPlay()
    LaunchedEffect(channel?.id, autoPreview) {
        StreamLoadJob(channel, autoPreview, viewModel, previewUrls, epgByChannel, loadingById, loadedAt).load()
    }
    BoxWithConstraints(Modifier.fillMaxSize()) {
        val compact = maxWidth < 600.dp
        ChannelListContent(compact, categories, categoryId, onCategorySelected, channel, epgByChannel, loadingById, true, viewModel,
            listState, channels, focusRequester, onChannelSelected, previewUrls, previewPlayer).invoke(this, currentComposer, 0)
    }
}

/**
 * The selected channel's preview: with [autoPreview] on and its [streamUrls] resolved it plays
 * there (the player reported through [onController]), otherwise its name shows. A click opens it.
 */
@Composable
fun ChannelPreview(
    channel: MediaItemData,
    streamUrls: List<*>,
    showEpg: Boolean,
    autoPreview: Boolean,
    onController: (Any?) -> Unit,
    onOpen: () -> Unit,
    modifier: Modifier,
) {
    val urls = streamUrls.filterIsInstance<String>()
    Box(modifier.clip(RoundedCornerShape(10.dp)).background(Color.Black).clickable(onClick = onOpen), contentAlignment = Alignment.Center) {
        if (autoPreview && urls.isNotEmpty()) {
            val controller = rememberLunaPlayerController(url = urls.first(), fallbackUrls = urls.drop(1), aggressiveRecovery = true, streamKey = channel.id)
            LaunchedEffect(controller) { onController(controller) }
            LunaPlayerSurface(controller, Modifier.fillMaxSize())
        } else {
            Text(channel.name, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold, maxLines = 1)
        }
    }
}

/**
 * The selected channel's name, its favourite ([onToggleFavorite]) and its guide: the [programs]
 * loaded, the one on air marked, or the guide's loading message while [isLoading].
 */
@Composable
fun ChannelInfo(
    channel: MediaItemData,
    programs: List<*>,
    isLoading: Boolean,
    isFavorite: Boolean,
    onToggleFavorite: () -> Unit,
    modifier: Modifier,
) {
    @Suppress("UNCHECKED_CAST")
    val guide = programs as List<EpgProgram>
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(channel.name, modifier = Modifier.weight(1f), color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold, maxLines = 1)
            Icon(if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, "Favorito",
                Modifier.size(20.dp).clickable(onClick = onToggleFavorite), tint = if (isFavorite) ThemeStore.selectedColor else ThemeStore.mutedColor)
        }
        if (guide.isEmpty()) {
            if (isLoading) Text("Atualizando guia…", color = ThemeStore.mutedColor, fontSize = 10.sp)
        } else {
            // With nothing on air no row matches, so none is marked.
            val current = findCurrentProgram(guide) ?: EpgProgram("", 0L, 0L)
            val row = EpgProgramItem(guide, current, System.currentTimeMillis())
            LazyColumn(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                items(guide.size) { index -> row.invoke(this, index, currentComposer, 0) }
            }
        }
    }
}

/**
 * A channel's row: its number, logo, name and the programme on air ([liveEpg], or the guide's
 * loading message while [isFavorite] tells it loads), the favourite and play buttons. A click runs
 * [onFavoriteToggle] (select, or open the selected channel), a long press and the heart
 * [onLongClick], the play button [onClick]. The selected row ([isFocused]) takes [onPlayPreview].
 */
@Composable
fun ProgramCard(
    item: MediaItemData,
    index: Int,
    liveEpg: EpgProgram?,
    isFavorite: Boolean,
    isFocused: Boolean,
    isLocalFavorite: Boolean,
    onPlayPreview: FocusRequester?,
    onFavoriteToggle: () -> Any?,
    onClick: () -> Any?,
    onLongClick: () -> Any?,
) {
    val focused = remember { mutableStateOf(false) }
    val card = EpgProgramCard(isFocused, index, asAction(onLongClick), asAction(onClick), item, liveEpg, isFavorite, isLocalFavorite)
    val focus = if (onPlayPreview != null) Modifier.focusRequester(onPlayPreview) else Modifier
    Box(focus.fillMaxWidth().onFocusChanged { focused.value = it.isFocused }
        .combinedClickable(onLongClick = { onLongClick() }, onClick = { onFavoriteToggle() })) {
        card.invoke(focused.value, currentComposer, 0)
    }
}

private fun asAction(action: () -> Any?): o6.a_2 = action as? o6.a_2 ?: object : o6.a_2 {
    override fun invoke(): Any? = action()
}

/**
 * Opens [item]'s player. The preview in [previewState] plays the [selected] channel: opening that
 * one hands its player over instead of starting another.
 */
fun onChannelSelected(selected: MediaItemData, viewModel: CatalogViewModel, previewState: MutableState<Any?>, item: MediaItemData) {
    val preview = previewState.value as LunaPlayerController?
    if (preview != null && item.id == selected.id) LunaPlaybackRegistry.prepareHandoff(item.id, preview)
    viewModel.navigateTo(LivePlayerRoute(item))
}

/**
 * Loads [item]'s short guide, at most [limit] programmes, into [epgByChannel]; [loadingById] tells
 * it loads meanwhile and [loadedAt] keeps when it loaded. A failed load leaves the guide as it was.
 */
suspend fun loadShortEpg(
    epgByChannel: n1.v<String, Any?>,
    loadingById: n1.v<String, Any?>,
    loadedAt: n1.v<String, Any?>,
    viewModel: CatalogViewModel,
    item: MediaItemData,
    limit: Int,
) {
    loadingById[item.id] = true
    try {
        epgByChannel[item.id] = viewModel.repository.shortEpg(item, limit)
        loadedAt[item.id] = System.currentTimeMillis()
    } catch (e: IOException) {
        // The row shows "Toque para sintonizar" without a guide.
    } finally {
        loadingById[item.id] = false
    }
}

/** The catalog row's line MediaItemRow2's kind 0 draws: it comes with the rows that build that kind. */
fun MediaItemRow(item: MediaItemData, onClick: () -> Any?): Unit = throw IllegalStateException("comes with the catalog rows")

/** The programme on air now, if the guide has one. */
fun findCurrentProgram(programs: List<EpgProgram>): EpgProgram? {
    val now = System.currentTimeMillis()
    return programs.firstOrNull { it.startMillis <= now && now < it.endMillis }
}

/** A programme's start and end as "HH:mm - HH:mm". */
fun formatEpgTimeRange(program: EpgProgram): String {
    val format = SimpleDateFormat("HH:mm", Locale.getDefault())
    return format.format(Date(program.startMillis)) + " - " + format.format(Date(program.endMillis))
}

/** What a channel's row tells of the programme after its title: its times. */
fun programDetail(program: EpgProgram): String = formatEpgTimeRange(program)
