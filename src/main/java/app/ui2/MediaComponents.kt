/*
 * Compose building blocks for a series detail screen. An episode row shows a thumbnail with an
 * optional checkmark and progress bar. SeriesEpisodeList requests series details for an item,
 * builds season-ordered episode data and resume flags from the repository preferences, and draws
 * SeriesDetailsContent with a ResumeDialog on top while favoriteMenu is true. launchResumePrompt
 * starts a SeriesPlaybackResumer coroutine unless loading is already set. A metadata row of chips
 * and a string normalizer complete the file.
 */
@file:JvmName("MediaComponents")

package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.catalog.CatalogViewModel
import app.theme3.ThemeStore
import app.ui.sharedState
import androidx.compose.runtime.currentComposer
import app.ui.UiComponents
import app.ui.drawImageForUrlOrRes
import com.cyratra.tv.data.EpisodeData
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.SeriesDetails
import java.util.TreeMap
import kotlinx.coroutines.launch

/**
 * The thumbnail uses fallbackImage only when imageUrl is null. The progress bar is drawn only for
 * progress above zero, and its fill is clamped to the 0..1 range: 0.25 fills a quarter of the
 * width and 1.4 fills all of it.
 */
@Composable fun EpisodeCard(data: EpisodeData, fallbackImage: String, progress: Float, selected: Boolean, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(Color(0xFF0E1726))
            .border(1.dp, Color(0xFF1A2538), RoundedCornerShape(10.dp)).clickable(onClick = onClick).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(Modifier.size(88.dp, 52.dp).clip(RoundedCornerShape(7.dp)).background(Color(0xFF070C14))) {
            drawImageForUrlOrRes(data.imageUrl ?: fallbackImage, data.localImageRes, data.title, Modifier.fillMaxSize())
            if (selected) Box(Modifier.align(Alignment.TopEnd).padding(3.dp).background(Color(0xD91A2634), RoundedCornerShape(3.dp)).padding(horizontal = 4.dp, vertical = 1.dp)) {
                Text("✓", color = Color.White, fontSize = 8.sp, fontWeight = FontWeight.Bold)
            }
            if (progress > 0f) {
                Box(Modifier.align(Alignment.BottomCenter).fillMaxWidth().height(3.dp).background(Color(0x66000000))) {
                    Box(Modifier.fillMaxWidth(progress.coerceIn(0f, 1f)).fillMaxHeight().background(ThemeStore.accent))
                }
            }
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            // A blank title repeats the episode label, so episode 3 with an empty title reads
            // "Episódio 3 • Episódio 3". Longer text is cut to one line with an ellipsis.
            Text(
                "Episódio ${data.episode} • ${if (data.title.isBlank()) "Episódio ${data.episode}" else data.title}",
                color = Color.White, fontSize = 12.5.sp, fontWeight = FontWeight.SemiBold,
                maxLines = 1, overflow = TextOverflow.Ellipsis
            )
            // The duration line and its spacer are both left out when the duration is blank.
            if (!data.duration.isBlank()) {
                Spacer(Modifier.height(2.dp))
                Text(data.duration, color = Color(0xFF8895A7), fontSize = 10.5.sp)
            }
        }
    }
}

/**
 * Loading is keyed on item.id and runs again only when the item changes. Details are used only
 * when their series id matches this item, so details still held for a previous item are ignored
 * and the screen falls back to item.
 */
@Composable fun SeriesEpisodeList(viewModel: CatalogViewModel, item: MediaItemData) {
    val repo = viewModel.repository
    LaunchedEffect(item.id) { viewModel.loadSeriesDetails(item) }
    val seriesDetails = viewModel.seriesDetailsState.value?.takeIf { it.series.id == item.id }
    // These states are keyed on item.id, so switching to another series resets the favorite flag,
    // error state and message.
    val isFavorite = remember(item.id) { mutableStateOf(viewModel.isFavorite(item)) }
    val focusRequester = remember { FocusRequester() }
    val coroutineScope = rememberCoroutineScope()
    val isErrorState = remember(item.id) { mutableStateOf(false) }
    val errorMessage = remember(item.id) { mutableStateOf<String?>(null) }
    LaunchedEffect(item.id) { focusRequester.requestFocus() }

    val current = seriesDetails?.series ?: item
    // Copying into a TreeMap orders seasons by ascending key. This makes the first key the lowest
    // season and makes flat list episodes season by season. Before details arrive, both are empty.
    val grouped = seriesDetails?.episodesBySeason?.let { TreeMap(it) } ?: emptyMap()
    val flat = grouped.values.flatten()
    val resumeId = repo.preferences.lastEpisodeId(item.id)
    // This is null when no episode was saved or the saved id is not among the loaded episodes,
    // which includes the time before details load.
    val resumeEpisode = flat.find { it.id == resumeId }
    val resume = if (resumeEpisode != null) repo.preferences.playbackState(resumeEpisode.id) else null
    val serie = repo.preferences.playbackState(item.id)
    val watched = repo.preferences.isWatched(item.id)
    // The resume option is offered when the saved episode has progress, or when it exists and the
    // series is not marked watched.
    val showResume = (resume?.hasProgress ?: false) || (resumeEpisode != null && !watched)
    val favoriteMenu = remember(item.id) { mutableStateOf(false) }
    // The state is re-created whenever the first season key changes, for example when details
    // arrive after an empty map. It falls back to season 1 when there are no seasons.
    val selectedSeason = remember(grouped.keys.firstOrNull()) { mutableIntStateOf(grouped.keys.firstOrNull() ?: 1) }
    Box(Modifier.fillMaxSize()) {
        // The screen content is only focusable while the resume prompt is hidden
        CompositionLocalProvider(sharedState provides !favoriteMenu.value) {
            SeriesDetailsContent(
                current, viewModel, errorMessage, isErrorState, showResume, watched, favoriteMenu, coroutineScope,
                seriesDetails, item, isFavorite, grouped, selectedSeason, focusRequester
            ).invoke(currentComposer, 0)
        }
        // The dialog prefers the saved episode's fraction and uses the series-level playback
        // fraction when there is none. The two callbacks differ only in their final argument, 0 or
        // 1. Dismissing simply clears the flag.
        if (favoriteMenu.value) {
            UiComponents.ResumeDialog(
                title = current.name, hours = resume?.fraction ?: serie.fraction, isTv = watched, isSerie = showResume,
                onContinue = { SeriesActionCallback(coroutineScope, isErrorState, seriesDetails, viewModel, item, watched, errorMessage, favoriteMenu, 0).invoke() },
                onRestart = { SeriesActionCallback(coroutineScope, isErrorState, seriesDetails, viewModel, item, watched, errorMessage, favoriteMenu, 1).invoke() },
                onDismiss = { favoriteMenu.value = false }
            )
        }
    }
}

/**
 * Nothing starts while loading is true, so repeated triggers during a running job are dropped.
 * Otherwise the resumer runs inside the caller's scope and shares the loading, error and prompt
 * states passed in. restart and autoResume default to false.
 */
fun launchResumePrompt(scope: kotlinx.coroutines.CoroutineScope, loading: MutableState<Boolean>, details: SeriesDetails?, viewModel: CatalogViewModel, parent: MediaItemData, watched: Boolean, error: MutableState<String?>, prompt: MutableState<Boolean>, restart: Boolean = false, autoResume: Boolean = false) {
    if (loading.value) return
    scope.launch { SeriesPlaybackResumer(details, viewModel, parent, restart, autoResume, watched, loading, error, prompt).run() }
}

/**
 * Each chip appears only when its value is present. A rating of zero or less hides the star chip,
 * and seasons of zero hide the season count. The rating is rounded to one decimal, so 8.46 shows
 * as "★ 8.5", with the decimal separator following the default locale.
 */
@Composable
fun MediaMetaInfo(rating: Double, ratingLabel: String, seasons: Int, status: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (rating > 0.0) {
            Box(Modifier.clip(RoundedCornerShape(4.dp)).background(Color(0xFF282512)).padding(horizontal = 6.dp, vertical = 2.dp)) {
                Text(
                    text = "★ ${String.format("%.1f", rating)}",
                    color = Color(0xFFFFD54F),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        if (!ratingLabel.isBlank()) {
            Box(Modifier.clip(RoundedCornerShape(4.dp)).background(Color(0xFF1E2838)).padding(horizontal = 6.dp, vertical = 2.dp)) {
                Text(text = ratingLabel, color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Medium)
            }
        }
        if (seasons > 0) {
            Box(Modifier.clip(RoundedCornerShape(4.dp)).background(Color(0xFF1E2838)).padding(horizontal = 6.dp, vertical = 2.dp)) {
                Text(text = "$seasons Temp.", color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Medium)
            }
        }
        if (!status.isBlank()) {
            Text(text = status, color = Color(0xFFBAC5D5), fontSize = 10.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}

/**
 * The string is trimmed first. A blank result or any casing of "n/a" returns default, so "  N/A "
 * gives default while " Drama " gives "Drama".
 */
fun String.trimmedOrDefault(default: String): String {
    val cleaned = trim()
    return if (cleaned.isBlank() || cleaned.equals("n/a", ignoreCase = true)) default else cleaned
}
