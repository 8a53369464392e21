package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme3.ThemeStore
import com.cyratra.tv.data.MediaItemData
import java.util.Locale

/** Media cards of the catalog rows, and the parts MediaItemCard's layouts draw. */
object MediaComponents {

    /**
     * A poster card of [width] x [height] dp (0 leaves that side to the parent): the focus-border
     * button around MediaItemCard's grid layout, whose corner badge is lit when [selected] (a
     * favourite). A click calls [onClick], a long press [onLongClick].
     */
    @Composable
    @JvmStatic
    fun MediaPosterCard(
        item: MediaItemData,
        onClick: () -> Any?,
        modifier: Modifier = Modifier,
        width: Int,
        height: Int,
        selected: Boolean,
        onLongClick: () -> Any?,
    ) {
        val sized = modifier.let { if (width > 0) it.width(width.dp) else it }.let { if (height > 0) it.height(height.dp) else it }
        focusableButton({ onClick() }, sized, 10f, onLongClick = { onLongClick() }) { focused ->
            MediaItemCard(item, selected, 2).invoke(focused, currentComposer, 0)
        }
    }

    /** The catalog rows' landscape card MediaItemRow2's kind 1 draws (its grids, c_2 kind 24): it comes with those rows. */
    @JvmStatic
    fun MediaItemCard(item: MediaItemData, onClick: () -> Any?, modifier: Modifier, width: Int, height: Int, selected: Boolean): Unit =
        throw IllegalStateException("comes with the catalog rows")

    /** The shades over the artwork, under the texts: of the bordered card, the compact card, the grid card. */
    @JvmField val cardOverlay: Brush = Brush.verticalGradient(listOf(Color.Transparent, Color(0xE6000000)))
    @JvmField val compactOverlay: Brush = Brush.verticalGradient(listOf(Color.Transparent, Color(0x99000000)))
    @JvmField val gridOverlay: Brush = Brush.verticalGradient(listOf(Color.Transparent, Color(0xD9000000)))

    /** The compact card's corners. */
    @JvmField val compactShape: Shape = RoundedCornerShape(8.dp)

    /** The top corner's badge: a star when [favorite]. */
    @Composable
    @JvmStatic
    fun cornerBadge(favorite: Boolean) {
        if (favorite) Icon(Icons.Filled.Star, "Favorito", Modifier.size(14.dp), tint = Color(0xFFFFD700))
    }

    /** The watched item's badge. */
    @Composable
    @JvmStatic
    fun watchedBadge() {
        Box(Modifier.background(Color(0xCC000000), RoundedCornerShape(4.dp)).padding(horizontal = 5.dp, vertical = 2.dp)) {
            Text("✓ ASSISTIDO", color = Color.White, fontSize = 7.sp, fontWeight = FontWeight.Bold)
        }
    }

    /** The rating (when there is one), the year and, for a series, its [seasons]. */
    @Composable
    @JvmStatic
    fun infoRow(rating: Double, year: String, seasons: Int = 0) {
        Row {
            if (rating > 0.0) Text("★ ${String.format(Locale.US, "%.1f", rating)}", color = Color(0xFFFFD700), fontSize = 8.sp)
            if (year.isNotBlank()) Text(" $year", color = ThemeStore.mutedColor, fontSize = 8.sp)
            if (seasons > 0) Text(" • $seasons temp.", color = ThemeStore.mutedColor, fontSize = 8.sp)
        }
    }

    /** The share watched, [progress] of [modifier]'s width, in the accent over a faint track. */
    @Composable
    @JvmStatic
    fun progressBar(progress: Float, modifier: Modifier) {
        Box(modifier.height(3.dp).background(Color(0x33FFFFFF))) {
            Box(Modifier.fillMaxWidth(progress.coerceIn(0f, 1f)).fillMaxHeight().background(ThemeStore.accent))
        }
    }
}
