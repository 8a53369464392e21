package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme3.ThemeStore
import com.cyratra.tv.data.MediaItemData

/** Media cards of the catalog rows. */
object MediaComponents {

    /**
     * A poster card of [width] x [height] dp (0 leaves that side to the parent): the artwork with
     * the watched share as a bar and a star when [selected] (a favourite), the title under it.
     * A click calls [onClick], a long press [onLongClick].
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
        val sized = if (width > 0 && height > 0) modifier.size(width.dp, height.dp) else modifier
        Column(sized.combinedClickable(onLongClick = { onLongClick() }, onClick = { onClick() })) {
            Box(Modifier.fillMaxWidth().weight(1f).clip(RoundedCornerShape(10.dp)).background(ThemeStore.panel)) {
                drawMediaItemImage(item, Modifier.fillMaxSize(), false, ContentScale.Crop)
                if (selected) {
                    Icon(Icons.Filled.Star, "Favorito", Modifier.align(Alignment.TopEnd).padding(6.dp).size(16.dp), tint = Color(0xFFFFD700))
                }
                if (item.progress > 0f) {
                    Box(Modifier.align(Alignment.BottomStart).fillMaxWidth(item.progress.coerceIn(0f, 1f)).height(3.dp).background(ThemeStore.accent))
                }
            }
            Text(item.name, color = ThemeStore.textColor, fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}
