@file:JvmName("CatalogScreensKt")
@file:JvmMultifileClass

package app.ui2

import androidx.compose.foundation.background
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
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.playback.PlaybackContinuation
import app.theme3.ThemeStore
import app.ui.StyledTextContent
import app.ui.UiComponents
import app.ui.focusableButton
import coil3.compose.AsyncImage
import com.cyratra.tv.radio.AstraRadioPlayer
import com.cyratra.tv.radio.RadioBrowserClient
import com.cyratra.tv.radio.RadioGenre
import com.cyratra.tv.radio.RadioPreferences
import com.cyratra.tv.radio.RadioScope
import com.cyratra.tv.radio.RadioStation
import com.cyratra.tv.radio.getAstraRadioGenres
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// The radio screen's parts that the lowered radio files call on the catalog screens' facade.

/** Plays [station] and counts the click in the directory; a failed count is ignored there. */
fun playRadioStation(player: AstraRadioPlayer, scope: CoroutineScope, client: RadioBrowserClient, station: RadioStation) {
    player.play(station)
    scope.launch { client.countClick(station.uuid) }
}

/** Toggles [station] as a favourite and bumps [favoritesVersion], so the rows that show it redraw. */
fun onFavoriteToggle(preferences: RadioPreferences, favoritesVersion: MutableIntState, station: RadioStation) {
    preferences.toggleFavorite(station.uuid)
    favoritesVersion.intValue++
}

/** A station's card (StationCardContent kind 0): a click runs [onPlay]; its heart runs [onFavorite]. */
@Composable
fun RadioStationCard(station: RadioStation, isPlaying: Boolean, favorite: Boolean, onPlay: () -> Any?, onFavorite: () -> Any?) {
    focusableButton({ onPlay() }, Modifier.fillMaxWidth().height(64.dp), 12f) { focused ->
        StationCardContent(isPlaying, station, object : functions.ActionCallback { override fun invoke() = onFavorite() }, favorite)
            .invoke(focused, currentComposer, 0)
    }
}

/** A favourite station's card (RadioContentLambda kind 0): a click runs [onPlay]; its heart, lit for [favorite], runs [onFavorite]. */
@Composable
fun StationActionButton(station: RadioStation, favorite: Boolean, onPlay: () -> Any?, onFavorite: () -> Any?) {
    focusableButton({ onPlay() }, Modifier.width(230.dp).height(96.dp), 14f) { focused ->
        RadioContentLambda(0, station, onFavorite, favorite).invoke(focused, currentComposer, 0)
    }
}

/** A station's artwork: its favicon, or its name's first letter on the panel colour. */
@Composable
fun RadioStationItem(station: RadioStation, modifier: Modifier, rounded: Boolean) {
    Box(modifier.clip(RoundedCornerShape(if (rounded) 24.dp else 10.dp)).background(ThemeStore.panel2), contentAlignment = Alignment.Center) {
        if (station.favicon.isNotBlank()) AsyncImage(station.favicon, station.name, Modifier.fillMaxSize())
        else Text(station.name.take(1).uppercase(), color = ThemeStore.textColor, fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * The now-playing bar: the station, its state ("Conectando…", "Tocando agora", "Pausado"), and
 * buttons to pause or resume ([onToggle]), favourite ([onFavorite]) and open the visualizer.
 */
@Composable
fun RadioPlayer(
    station: RadioStation,
    isPlaying: Boolean,
    isBuffering: Boolean,
    favorite: Boolean,
    onToggle: () -> Any?,
    onFavorite: () -> Any?,
    onVisualizer: () -> Any?,
) {
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(ThemeStore.accent.copy(alpha = 0.16f)).padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioStationItem(station, Modifier.size(56.dp), false)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(station.name, color = ThemeStore.textColor, fontSize = 14.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(
                when {
                    isBuffering -> "Conectando…"
                    isPlaying -> "Tocando agora"
                    else -> "Pausado"
                },
                color = ThemeStore.mutedColor, fontSize = 11.sp,
            )
        }
        focusableButton({ onToggle() }, Modifier.width(84.dp).height(36.dp), 18f) {
            Text(if (isPlaying || isBuffering) "Parar" else "Tocar", color = ThemeStore.textColor, fontSize = 12.sp)
        }
        Spacer(Modifier.width(8.dp))
        focusableButton({ onFavorite() }, Modifier.size(36.dp), 18f) { focused ->
            FavoriteIconContent(favorite, 0).invoke(focused, currentComposer, 0)
        }
        Spacer(Modifier.width(8.dp))
        focusableButton({ onVisualizer() }, Modifier.width(110.dp).height(36.dp), 18f) {
            Text("Visualizador", color = ThemeStore.textColor, fontSize = 12.sp)
        }
    }
}

/** The station search field ("Buscar estação de rádio…"), with a button that clears it. */
@Composable
fun NoticeBanner(value: String, onValueChange: (String) -> Unit, onClearSelection: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(ThemeStore.panel2).padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BasicTextField(value, onValueChange, Modifier.weight(1f), singleLine = true) { field ->
            StyledTextContent(4, value).invoke(field)
        }
        if (value.isNotEmpty()) focusableButton({ onClearSelection() }, Modifier.height(32.dp), 16f) {
            Text("Limpar", color = ThemeStore.mutedColor, fontSize = 11.sp)
        }
    }
}

/** A radio list's title. */
@Composable
fun StationCard(title: String) = Text(title, color = ThemeStore.textColor, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)

/** A radio section's title ("Em destaque", "Favoritas"). */
@Composable
fun Title(text: String) = Text(text, color = ThemeStore.textColor, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)

/** The scope chips (Brasil, Mundo), selecting into [selection]. */
fun LazyListScope.scopeOptions(selection: MutableState<Any?>) {
    androidx.media3.ui.compose.b_2(selection as y0.a1_2<Any?>, 16).invoke(this)
}

/** The genre chips of getAstraRadioGenres, selecting into [selection]. */
fun LazyListScope.genreOptions(selection: MutableState<Any?>) {
    androidx.media3.ui.compose.b_2(selection as y0.a1_2<Any?>, 17).invoke(this)
}

/** The list's item while stations load. */
val radioListItems: (Any?, Any?, Any?) -> Any? = { _, _, _ -> UiComponents.LabelRow("Carregando rádios…") }

/**
 * The "Rádios" page: the header with the search field, the now-playing bar, the featured stations
 * (loaded once), the favourites, the scope and genre filters and the stations they select (loaded
 * again when a filter or the search changes, more at "Carregar mais rádios"); the visualizer over
 * it while open.
 */
@Composable
fun RadioScreen() {
    val context = LocalContext.current
    val player = remember { AstraRadioPlayer(context) }
    DisposableEffect(player) { onDispose { player.release() } }
    val preferences = remember { RadioPreferences(context) }
    val client = remember { RadioBrowserClient() }
    val scope = rememberCoroutineScope()
    val favoritesVersion = remember { mutableIntStateOf(0) }
    val searchText = remember { mutableStateOf("") }
    val query = remember { mutableStateOf("") }
    val radioScope = remember { mutableStateOf(RadioScope.BRAZIL) }
    val genre = remember { mutableStateOf<RadioGenre>(getAstraRadioGenres().first()) }
    val featured = remember { mutableStateOf<List<RadioStation>>(emptyList()) }
    val favorites = remember { mutableStateOf<List<RadioStation>>(emptyList()) }
    val stations = remember { mutableStateOf<List<RadioStation>>(emptyList()) }
    val page = remember { mutableIntStateOf(0) }
    val loadingMore = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val visualizerOpen = remember { mutableStateOf(false) }
    LaunchedEffect(client) { PlaybackContinuation(client, featured, 11).invoke(null) }
    // The search applies once the text has stayed the same for a moment.
    LaunchedEffect(searchText.value) {
        delay(350)
        query.value = searchText.value.trim()
    }
    LaunchedEffect(radioScope.value, genre.value, query.value) {
        RadioStationLoader(stations, page, loading, error, client, radioScope, genre, query).load()
    }
    LaunchedEffect(favoritesVersion.intValue) {
        favorites.value = preferences.favoriteUuids().mapNotNull { runCatching { client.stationByUuid(it) }.getOrNull() }
    }
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(18.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        RadioScreenContent(
            player, favorites.value, searchText, query, preferences, favoritesVersion, visualizerOpen, featured, scope,
            client, radioScope, genre, loading, error, stations, loadingMore, page,
        ).invoke(this)
    }
    if (visualizerOpen.value) {
        radioScreen(player.currentStation, player.isPlaying, !player.isPlaying) { visualizerOpen.value = false }
    }
}
