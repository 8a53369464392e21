/*
 * Composes the detail header for one catalog item inside a lazy-list item, followed by a
 * horizontal row of season chips. MediaDetailContent holds the item data and the shared state
 * holders. Invoking it picks a stacked layout when isSeries is true and a wide layout otherwise,
 * and both layouts offer the same play, trailer and watchlist actions. The play buttons go through
 * onPlayClicked, which either raises the progressState flag or starts SeriesActionCallback.
 * trackItems builds the chip row from the keys of the tracks map and hands trackState to
 * ContentItemRenderer.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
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
import app.theme3.ThemeStore
import app.ui.UiComponents.BackButton
import app.ui.UiComponents.PrimaryActionButton
import app.ui.UiComponents.TrailerButton
import app.ui.UiComponents.WatchlistButton
import app.ui.drawMediaItemImage
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.SeriesDetails
import kotlinx.coroutines.CoroutineScope

/**
 * Bundles everything the header needs into one instance that a list item can call. mediaItem
 * supplies the artwork, text and trailer, while featuredItem is what toggleFavorite and
 * onPlayClicked act on. hasResume, finished and isSeries are plain values fixed at construction,
 * so changing them needs a new instance. isPreparing, statusText and isFavorite are read during
 * composition, so writing to them recomposes the header.
 */
class MediaDetailContent(
    val mediaItem: MediaItemData,
    val featuredItem: MediaItemData,
    val seriesDetails: SeriesDetails?,
    val tracks: Map<Int, List<Any?>>,
    val modifier: FocusRequester,
    val callbacks: CatalogViewModel,
    val trackState: MutableIntState,
    val statusText: MutableState<String?>,
    val progressState: MutableState<Boolean>,
    val isPreparing: MutableState<Boolean>,
    val isFavorite: MutableState<Boolean>,
    val playbackSource: CoroutineScope,
    val isSeries: Boolean,
    val hasResume: Boolean,
    val finished: Boolean
) {
    /**
     * isSeries is read on each composition to choose the branch. The LazyItemScope receiver is not
     * used inside, and both branches end in the shared spacer and chip row at the bottom.
     */
    @Composable
    operator fun invoke(receiver: LazyItemScope) {
        if (this.isSeries) {
            // Stacked layout: artwork header with the poster and title overlaid at the bottom
            Box(
                Modifier.fillMaxWidth()
                    .height(205.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(ThemeStore.panel)
                    .border(1.dp, Color(0xFF1A2538), RoundedCornerShape(14.dp))
            ) {
                // Box children stack in declaration order: artwork first, then the overlay, then
                // the back button and title row. Moving the image later would draw it over the
                // controls.
                drawMediaItemImage(mediaItem, Modifier.fillMaxSize(), true, ContentScale.Crop)
                // The full-size overlay sits between the artwork and the text so it is painted
                // under the title, poster and back button.
                Box(
                    Modifier.fillMaxSize().background(
                        Brush.verticalGradient(
                            listOf(Color(0x33020711), Color(0x88020711), Color(0xF5020711))
                        )
                    )
                )
                BackButton(
                    onClick = { callbacks.goBack() },
                    modifier = Modifier.padding(10.dp).align(Alignment.TopStart).width(88.dp),
                    height = 34.dp
                )
                Row(
                    Modifier.align(Alignment.BottomStart).padding(12.dp),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // Fixed 72 by 106 dp poster that reuses mediaItem's image without the third
                    // positional argument passed to the backdrop call.
                    Box(
                        Modifier.width(72.dp)
                            .height(106.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .border(1.dp, Color(0x44FFFFFF), RoundedCornerShape(8.dp))
                    ) {
                        drawMediaItemImage(mediaItem, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                    }
                    Spacer(Modifier.width(12.dp))
                    // weight(1f) gives the title column whatever width remains after the 72dp
                    // poster and 12dp spacer, so long names ellipsize at two lines instead of
                    // widening the row.
                    Column(Modifier.weight(1f)) {
                        Text(
                            mediaItem.name,
                            color = Color.White,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 21.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                        Spacer(Modifier.height(4.dp))
                        MediaMetaInfo(
                            mediaItem.rating,
                            mediaItem.year,
                            mediaItem.seasonsCount,
                            mediaItem.genre.trimmedOrDefault("")
                        )
                    }
                }
            }
            Spacer(Modifier.height(8.dp))
            Text(
                mediaItem.description.trimmedOrDefault("S\u00e9rie dispon\u00edvel na sua lista."),
                color = Color(0xFFD6DCE6),
                fontSize = 11.5.sp,
                lineHeight = 15.5.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
            // Copied into a local so the null check smart-casts. A null status renders nothing;
            // any other string appears under the description.
            val status = statusText.value
            if (status != null) {
                Spacer(Modifier.height(6.dp))
                Text(status, color = Color(0xFFFFA08F), fontSize = 11.sp)
            }
            Spacer(Modifier.height(10.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // isPreparing is checked first, so an in-flight start overrides the other labels.
                // For example, with hasResume false, finished true and isPreparing false the label
                // is Rever, and a click then sets progressState to true instead of starting
                // playback.
                val label = when {
                    isPreparing.value -> "Preparando\u2026"
                    hasResume -> "Continuar"
                    finished -> "Rever"
                    else -> "Assistir"
                }
                // Weights 1.15, 0.9 and 0.95 split the row in proportion. With all three buttons
                // the play button gets 1.15 of 3.0, about 38 percent of the width after gaps. With
                // the trailer hidden it gets 1.15 of 2.1, about 55 percent.
                PrimaryActionButton(
                    text = label,
                    onClick = {
                        onPlayClicked(
                            hasResume, finished, progressState, playbackSource, isPreparing,
                            seriesDetails, callbacks, featuredItem, statusText
                        )
                    },
                    modifier = Modifier.weight(1.15f).focusRequester(modifier),
                    height = 42.dp
                )
                // A blank or empty trailerUrl drops the trailer button, and the remaining weighted
                // buttons widen to fill the row.
                if (!mediaItem.trailerUrl.isBlank()) {
                    // ItemActionLambda is built with callbacks, mediaItem and code 2 and invoked
                    // at once. The trailer therefore acts on mediaItem, while the watchlist and
                    // play buttons act on featuredItem.
                    TrailerButton(
                        onClick = { ItemActionLambda(callbacks, mediaItem, 2).invoke() },
                        modifier = Modifier.weight(0.9f),
                        height = 42.dp
                    )
                }
                // The value toggleFavorite returns is written back into isFavorite, which
                // recomposes this button with the new inWatchlist state.
                WatchlistButton(
                    inWatchlist = isFavorite.value,
                    onClick = { isFavorite.value = callbacks.toggleFavorite(featuredItem) },
                    modifier = Modifier.weight(0.95f),
                    height = 42.dp
                )
            }
        } else {
            // Wide layout: poster beside the details over a horizontally faded artwork
            Box(
                Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(14.dp))
                    .background(ThemeStore.panel)
                    .border(1.dp, Color(0xFF1A2538), RoundedCornerShape(14.dp))
            ) {
                // matchParentSize lets the artwork and overlay take the Box size without taking
                // part in measuring it, so only the Row sets the height. The 142dp poster plus
                // 14dp padding on each side gives at least 170dp.
                drawMediaItemImage(mediaItem, Modifier.matchParentSize(), true, ContentScale.Crop)
                Box(
                    Modifier.matchParentSize().background(
                        Brush.horizontalGradient(
                            listOf(
                                Color(0xFA020711),
                                Color(0xE6020711),
                                Color(0x99020711),
                                Color(0x33020711)
                            )
                        )
                    )
                )
                Row(
                    Modifier.fillMaxWidth().padding(14.dp),
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        Modifier.width(96.dp)
                            .height(142.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .border(1.dp, Color(0x44FFFFFF), RoundedCornerShape(10.dp))
                    ) {
                        drawMediaItemImage(mediaItem, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                    }
                    // The weighted column takes the width left after the 96dp poster and the 14dp
                    // gap, so the one-line title ellipsizes rather than overflowing.
                    Column(Modifier.weight(1f)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Box(
                                Modifier.background(ThemeStore.accent, RoundedCornerShape(4.dp))
                                    .padding(horizontal = 6.dp, vertical = 2.dp)
                            ) {
                                Text(
                                    "S\u00c9RIE",
                                    color = ThemeStore.textColor,
                                    fontSize = 8.sp,
                                    fontWeight = FontWeight.SemiBold
                                )
                            }
                            Spacer(Modifier.width(8.dp))
                            MediaMetaInfo(
                                mediaItem.rating,
                                mediaItem.year,
                                mediaItem.seasonsCount,
                                mediaItem.genre.trimmedOrDefault("")
                            )
                        }
                        Spacer(Modifier.height(4.dp))
                        Text(
                            mediaItem.name,
                            color = Color.White,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Spacer(Modifier.height(4.dp))
                        Text(
                            mediaItem.description.trimmedOrDefault("S\u00e9rie dispon\u00edvel na sua lista."),
                            color = Color(0xFFD6DCE6),
                            fontSize = 11.sp,
                            lineHeight = 15.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                        // Same null rule as in the stacked layout, but limited to one line to fit
                        // the shorter column.
                        val status = statusText.value
                        if (status != null) {
                            Spacer(Modifier.height(4.dp))
                            Text(status, color = Color(0xFFFFA08F), fontSize = 10.sp, maxLines = 1)
                        }
                        Spacer(Modifier.height(10.dp))
                        // Fixed widths instead of weights: 128 + 110 + 124 + 92 dp plus three 8dp
                        // gaps gives 478dp with the trailer and 360dp without it.
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            val label = when {
                                isPreparing.value -> "Preparando\u2026"
                                hasResume -> "Continuar"
                                finished -> "Rever"
                                else -> "Assistir"
                            }
                            // The same FocusRequester is attached here as in the stacked layout.
                            // Only one branch composes at a time, so it is bound to a single
                            // button.
                            PrimaryActionButton(
                                text = label,
                                onClick = {
                                    onPlayClicked(
                                        hasResume, finished, progressState, playbackSource, isPreparing,
                                        seriesDetails, callbacks, featuredItem, statusText
                                    )
                                },
                                modifier = Modifier.width(128.dp).focusRequester(modifier),
                                height = 36.dp
                            )
                            if (!mediaItem.trailerUrl.isBlank()) {
                                TrailerButton(
                                    onClick = { ItemActionLambda(callbacks, mediaItem, 2).invoke() },
                                    modifier = Modifier.width(110.dp),
                                    height = 36.dp
                                )
                            }
                            WatchlistButton(
                                inWatchlist = isFavorite.value,
                                onClick = { isFavorite.value = callbacks.toggleFavorite(featuredItem) },
                                modifier = Modifier.width(124.dp),
                                height = 36.dp
                            )
                            // In this layout the back button sits in the action row instead of the
                            // artwork corner.
                            BackButton(
                                onClick = { callbacks.goBack() },
                                modifier = Modifier.width(92.dp),
                                height = 36.dp
                            )
                        }
                    }
                }
            }
        }
        Spacer(Modifier.height(10.dp))
        // An empty tracks map skips the LazyRow entirely, leaving only the 10dp spacer after the
        // header.
        if (this.tracks.isNotEmpty()) {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                trackItems(tracks, trackState)
            }
        }
    }
}

/**
 * The series' play button: with a resume point or a finished series the resume prompt opens;
 * otherwise the episode to continue starts at once (SeriesActionCallback 0).
 */
fun onPlayClicked(
    hasResume: Boolean,
    finished: Boolean,
    prompt: MutableState<Boolean>,
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    details: SeriesDetails?,
    viewModel: CatalogViewModel,
    series: MediaItemData,
    error: MutableState<String?>
) {
    // Either flag only sets the prompt state and returns without starting anything.
    // MediaDetailContent passes its progressState as prompt.
    if (hasResume || finished) {
        prompt.value = true
    } else {
        // finished is always false in this branch, because every true case took the branch above.
        // Each state argument is cast to the type SeriesActionCallback takes, so a holder of
        // another class makes this line throw ClassCastException.
        SeriesActionCallback(scope as y6.x_2, loading as y0.a1_2<*>, details, viewModel, series, finished, error as y0.a1_2<*>, prompt as y0.a1_2<*>, 0).invoke()
    }
}

/** The season chips: one a season of [seasons], the one of [selected] lit (ContentItemRenderer 1). */
fun LazyListScope.trackItems(seasons: Map<Int, List<Any?>>, selected: MutableIntState) {
    // Snapshots the keys in the map's iteration order, so chip index i stands for keys[i]. The
    // same list goes to both ListItemGetter and ContentItemRenderer, so they see one order.
    val keys = seasons.keys.toList()
    // A null key makes items keyed by position, and ListItemGetter fills the contentType slot. For
    // an empty map the count is zero and no chips compose.
    items(keys.size, null, app.ui.ListItemGetter(18, keys), ContentItemRenderer(keys, selected as y0.y0_2, 1))
}
