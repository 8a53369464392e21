/*
 * Supplies two function objects for the movie details screen. One re-runs showMovieItem for a
 * stored catalog and item. The other draws the details inside a box: the artwork behind a dark
 * gradient, a poster, the text details, a row of action buttons and, under them, the related
 * titles. The play button starts playback through PlaybackStartAction, sharing the dialog, loading
 * and error states and the coroutine scope. Every other click goes straight to the catalog view
 * model. Once per item id the body moves focus to the play button.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.catalog.CatalogViewModel
import app.ui.MediaComponents
import app.ui.UiComponents.BackButton
import app.ui.UiComponents.PrimaryActionButton
import app.ui.UiComponents.TrailerButton
import app.ui.UiComponents.WatchlistButton
import app.ui.drawMediaItemImage
import com.cyratra.tv.data.LunaPreferences
import com.cyratra.tv.data.MediaItemData
import kotlinx.coroutines.CoroutineScope

// The missing parts of showMovieItem (MovieCardsKt): its recompose scopes and the body of
// its details box (PlaybackScreenContent).

/** showMovieItem's recompose scope. */
class MovieCardsLambda(private val catalog: CatalogViewModel, private val item: MediaItemData, private val changed: Int, private val kind: Int) :
    (Any?, Any?) -> Any? {
    /**
     * The composer argument is cast to y0.k_2, so any other object throws ClassCastException. The
     * stored changed value gets its lowest bit set before it goes through y0.q_2.H.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        showMovieItem(catalog, item, composer as y0.k_2, y0.q_2.H(this.changed or 1))
        return Unit
    }
}

/**
 * The movie's details in showMovieItem's scrolled, padded box (PlaybackScreenContent): the
 * artwork, title, rating, genre, year and runtime, the plot, the play button ("Assistir",
 * "Continuar" with a saved position, "Rever" once watched, through PlaybackStartAction), the
 * trailer, the favourite and back, and the related titles.
 */
class PlaybackScreenBody(
    private val item: MediaItemData,
    private val related: List<MediaItemData>,
    private val catalog: CatalogViewModel,
    private val state: LunaPreferences.PlaybackState,
    private val watched: Boolean,
    private val dialog: MutableState<*>,
    private val loading: MutableState<*>,
    private val scope: CoroutineScope,
    private val error: MutableState<*>,
    private val data: MediaItemData,
    private val focus: u1.u_2,
    private val selection: MutableState<*>,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(boxScope: Any?, composer: Any?, changed: Any?): Any? {
        // Both reads are unchecked casts: loading must hold a Boolean and error a String or null.
        // Reading them during composition makes the body redraw when either state changes.
        val isLoading = loading.value as Boolean
        val message = error.value as String?
        val focusRequester = focus as FocusRequester
        Box(Modifier.fillMaxSize()) {
            drawMediaItemImage(item, Modifier.fillMaxSize(), true, ContentScale.Crop)
            // The gradient runs from nearly opaque on the left to faint on the right, so the text
            // column sits on the darkest part of the full-bleed artwork.
            Box(Modifier.fillMaxSize().background(Brush.horizontalGradient(listOf(Color(0xFA020711), Color(0xCC020711), Color(0x66020711)))))
            Column(Modifier.fillMaxSize().padding(16.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                    Box(Modifier.width(110.dp).height(162.dp).clip(RoundedCornerShape(10.dp))) {
                        drawMediaItemImage(item, Modifier.fillMaxSize(), false, ContentScale.Crop)
                    }
                    Column(Modifier.weight(1f)) {
                        Text(item.name, color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)
                        Spacer(Modifier.height(6.dp))
                        // Genre, year and runtime each pass through valueOrFallback with an empty
                        // default before reaching showRatingAndInfo.
                        showRatingAndInfo(item.rating, valueOrFallback(item.genre, ""), valueOrFallback(item.year, ""), valueOrFallback(item.runtime, ""), currentComposer as y0.k_2, 0)
                        val plot = valueOrFallback(item.description, "")
                        // When the description comes back empty, the whole block and its spacer
                        // are skipped, and the error line or the buttons move up.
                        if (plot.isNotEmpty()) {
                            Spacer(Modifier.height(8.dp))
                            Text(plot, color = Color(0xFFD6DCE6), fontSize = 12.sp, lineHeight = 16.sp, maxLines = 4, overflow = TextOverflow.Ellipsis)
                        }
                        if (message != null) {
                            Spacer(Modifier.height(6.dp))
                            Text(message, color = Color(0xFFFFA08F), fontSize = 11.sp)
                        }
                        Spacer(Modifier.height(12.dp))
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // Same precedence as the series page: preparing, then resume, then watched.
                            val label = when {
                                // Example: a movie that is already watched and has a saved
                                // position reads Continuar. While loading it reads Preparando…
                                // whatever the other flags say.
                                isLoading -> "Preparando\u2026"
                                state.hasProgress -> "Continuar"
                                watched -> "Rever"
                                else -> "Assistir"
                            }
                            // Each click builds a new PlaybackStartAction of kind 0 and runs it at
                            // once. This button alone carries the focus requester that the effect
                            // at the end asks for.
                            PrimaryActionButton(
                                text = label,
                                onClick = { PlaybackStartAction(state, watched, dialog as y0.a1_2<*>, scope as y6.x_2, loading as y0.a1_2<*>, catalog, data, error as y0.a1_2<*>, item, 0).invoke() },
                                modifier = Modifier.width(140.dp).focusRequester(focusRequester),
                                height = 38.dp,
                            )
                            // The trailer button is left out when trailerUrl is blank. Otherwise
                            // it runs ItemActionLambda of kind 2 on the item.
                            if (item.trailerUrl.isNotBlank()) {
                                TrailerButton(onClick = { ItemActionLambda(catalog, item, 2).invoke() }, modifier = Modifier.width(110.dp), height = 38.dp)
                            }
                            // The favourite mark and its toggle both use data, while the artwork
                            // and the text use item.
                            WatchlistButton(catalog.isFavorite(data), { catalog.toggleFavorite(data) }, Modifier.width(124.dp), 38.dp)
                            BackButton(onClick = { catalog.goBack() }, modifier = Modifier.width(92.dp), height = 38.dp)
                        }
                    }
                }
                // Each related poster opens that movie's details through the catalog. Its second
                // action goes to toggleFavoriteOrSelect.
                if (related.isNotEmpty()) {
                    Spacer(Modifier.height(16.dp))
                    LazyRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        items(related) { movie ->
                            MediaComponents.MediaPosterCard(movie, { catalog.openDetails(movie) }, Modifier, 100, 148, catalog.isFavorite(movie), { catalog.toggleFavoriteOrSelect(movie) })
                        }
                    }
                }
            }
        }
        // Keyed on data.id, the request runs on the first composition and again only when another
        // id arrives, not on every redraw. runCatching absorbs the exception requestFocus throws
        // while the requester is not yet attached.
        LaunchedEffect(data.id) { runCatching { focusRequester.requestFocus() } }
        return Unit
    }
}
