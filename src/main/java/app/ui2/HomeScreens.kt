/*
 * Builds the home screen. HomeContent takes movies and series from CatalogViewModel, drops adult
 * items when the preference asks for it, and caps each list at 30. From those lists it builds a
 * featured list for the hero carousel and a list of resume items, and passes both to
 * LazyColumnContent inside a LazyColumn. heroIndex holds the current hero page, and featuredMovie
 * stands in whenever no item fits. HeroVideo plays a muted trailer on a loop and fades in once the
 * player reports it is ready. MediaCard turns horizontal swipes into the previous and next hero
 * callbacks.
 */
@file:JvmName("HomeScreens")

package app.ui2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.material3.Text
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.MediaType
import app.catalog.CatalogViewModel
import app.filters.ChannelFilters
import app.theme3.ThemeStore

/**
 * Fallback hero item, used when the filtered movie list is empty or when heroIndex does not point
 * at a featured item.
 */
val featuredMovie = MediaItemData(
    id = "featured-spiderman",
    name = "Homem-Aranha: Sem Volta Para Casa",
    type = MediaType.MOVIE,
    imageUrl = "https://image.tmdb.org/t/p/w500/8c4a8kE7PizaGQQnditMmI1xbRp.jpg",
    backdropUrl = "https://image.tmdb.org/t/p/original/14QbnygCuTO0vl7CAFmPf1fgZfV.jpg",
    description = "Pela primeira vez na história cinematográfica do Homem-Aranha, nosso herói amigo da vizinhança é desmascarado e não é mais capaz de separar sua vida normal dos grandes riscos de ser um super-herói.",
    rating = 9.0,
    year = "2021",
    genre = "Ação, Aventura, Ficção",
    runtime = "2h 28m",
)

@Composable
internal fun SectionTitle(value: String) {
    // Fixed 72dp row with the muted theme text centred vertically at the start.
    Box(
        Modifier
            .fillMaxWidth()
            .height(72.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        Text(
            value,
            color = ThemeStore.mutedColor,
            fontSize = 11.sp,
        )
    }
}

@Composable
internal fun HeroVideo(data: MediaItemData, modifier: Modifier) {
    val context = LocalContext.current

    // Only use explicit trailer URLs, not the feature film stream
    val trailerUrl = run {
        val trailer = data.trailerUrl
        // A trailer that ends in .m3u8 and differs from streamUrl is accepted. A URL ending in
        // .mov that lacks the word trailer gives null.
        if (trailer.isNullOrBlank()) null
        else if (trailer == data.streamUrl) null // never use the actual movie stream as trailer
        else if (trailer.endsWith(".mp4") || trailer.endsWith(".m3u8") || trailer.contains("trailer", ignoreCase = true)) trailer
        else null
    }

    // With no usable trailer, nothing is composed and no player is built.
    if (trailerUrl == null) return

    // Keyed by URL, so a new trailer starts unready and the fade begins again from zero.
    val videoReady = remember(trailerUrl) { mutableStateOf(false) }

    // Rebuilt whenever trailerUrl changes; the DisposableEffect with the same key releases the
    // previous instance.
    val player = remember(trailerUrl) {
        ExoPlayer.Builder(context).build().apply {
            volume = 0f
            // Trailers play muted with the audio track disabled
            trackSelectionParameters = trackSelectionParameters.buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, true)
                .build()
            // Passing false means the player does not request audio focus, so other audio is not
            // interrupted.
            setAudioAttributes(AudioAttributes.DEFAULT, /* handleAudioFocus= */ false)
            repeatMode = Player.REPEAT_MODE_ONE
            setMediaItem(MediaItem.fromUri(trailerUrl))
            // The listener receives the readiness state that drives the fade.
            addListener(PlayerEventListener(videoReady))
            prepare()
            playWhenReady = true
        }
    }

    // onDispose captures the player of this key, so the old player is released when the URL
    // changes or HeroVideo leaves composition.
    DisposableEffect(trailerUrl) {
        onDispose { player.release() }
    }

    LaunchedEffect(player) {
        player.play()
    }

    // Stays at 0 until videoReady becomes true, then rises to 1 over 500 ms, so a loading player
    // is never visible.
    val fadeAlpha by animateFloatAsState(
        targetValue = if (videoReady.value) 1f else 0f,
        animationSpec = tween(500),
        label = "heroVideoFade",
    )

    // factory runs once per view. update reattaches the current player after recomposition so a
    // rebuilt player reaches the existing view.
    AndroidView(
        factory = { viewContext ->
            PlayerView(viewContext).apply {
                this.player = player
                useController = false
            }
        },
        update = { view -> view.player = player },
        modifier = modifier.graphicsLayer { alpha = fadeAlpha },
    )
}

@Composable
internal fun MediaCard(
    data: MediaItemData,
    index: Int,
    total: Int,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onFocus: () -> Unit,
    onPlay: () -> Unit,
) {
    // Net horizontal distance of the current drag, cleared at both the start and the end.
    val dragOffset = remember { mutableFloatStateOf(0f) }
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .pointerInput(index) {
                // Horizontal swipes accumulate an offset and fire a callback by direction
                detectHorizontalDragGestures(
                    onDragStart = { dragOffset.floatValue = 0f },
                    onDragEnd = {
                        if (dragOffset.floatValue > 0f) {
                            onFocus()
                        } else if (dragOffset.floatValue < 0f) {
                            onPlay()
                        }
                        dragOffset.floatValue = 0f
                    },
                    onHorizontalDrag = { _, amount -> dragOffset.floatValue += amount },
                )
            },
    ) {
// Swipe right maps to onPrevious and swipe left to onNext, the same callbacks as the banner's
// previous and next actions.
HeroBannerContent(
            mediaItem = data,
            selectedIndex = index,
            onWatch = onClick,
            onMoreInfo = onLongClick,
            onPrevious = onFocus,
            onNext = onPlay,
            pageCount = total,
        )
    }
}

@Composable
internal fun HomeContent(viewModel: CatalogViewModel) {
    val repository = viewModel.repository
    val catalog = viewModel.catalog
    val hideAdult = repository.preferences.hideAdultContent()
    // Keeps at most the first 30 movies, skipping adult ones only when hideAdult is true.
    val movies = remember(catalog.movies, hideAdult) { catalog.movies.asSequence().filter { !hideAdult || !it.isAdult }.take(30).toList() }
    val topSeries = remember(catalog.series, hideAdult) {
        catalog.series.asSequence()
            .filter { !hideAdult || !it.isAdult }
            .take(30)
            .toList()
    }
    val spiderMan = remember(movies) {
        movies.firstOrNull {
            it.name.contains("Homem-Aranha", ignoreCase = true) ||
                    it.name.contains("Spider", ignoreCase = true)
        }
    }
    // With movies [A(Spider), B, C, D, E, F] and series [S1, S2, S3] the result is [A, B, C, D, E,
    // S1, S2]. With no movies it is [featuredMovie, S1, S2]. distinctBy drops a series that shares
    // an id with a movie.
    val featuredItems = remember(movies, topSeries, spiderMan) {
        buildList {
            add(spiderMan ?: movies.firstOrNull() ?: featuredMovie)
            // Excludes the same id placed in the first slot, so the lead item is not repeated.
            addAll(movies.filter { it.id != (spiderMan?.id ?: movies.firstOrNull()?.id) }.take(4))
            addAll(topSeries.take(2))
        }.distinctBy { it.id }
    }
    // Bumping recentsVersion recomputes the list. Only items that are started (progress above 0)
    // and not yet watched remain.
    val resumeItems = remember(viewModel.recentsVersion.intValue, catalog, hideAdult) {
        ChannelFilters.filterAdult(repository.recents(catalog), hideAdult)
            .filter { item -> item.progress > 0f && !item.watched }
    }
    // Keyed by size, so a new state starting at 0 is created whenever the featured count changes.
    val heroIndex = remember(featuredItems.size) { mutableIntStateOf(0) }
    // Guards against an out-of-range index before the reset effect below has run.
    val currentHeroItem = featuredItems.getOrNull(heroIndex.intValue) ?: featuredMovie

    // A fresh requester for each search query value.
    val focusRequester = remember(viewModel.searchQuery.value) { FocusRequester() }

    LaunchedEffect(Unit) {
        viewModel.refresh()
    }

    LaunchedEffect(viewModel.searchQuery.value) {
        // runCatching covers requestFocus throwing when the requester is not yet attached to a
        // focusable node.
        if (viewModel.searchQuery.value.isEmpty()) {
            runCatching { focusRequester.requestFocus() }
        }
    }

    // Keep the hero index inside the current list of featured items
    LaunchedEffect(featuredItems.size) {
        if (heroIndex.intValue >= featuredItems.size) {
            heroIndex.intValue = 0
        }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 12.dp),
        contentPadding = PaddingValues(
            top = 6.dp,
            bottom = 24.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The returned lambda is invoked with this LazyListScope, so its items go into this list.
        LazyColumnContent(
            resumeItems,
            currentHeroItem,
            featuredItems,
            viewModel,
            heroIndex,
            focusRequester,
            movies,
            topSeries,
        ).invoke(this)
    }
}
