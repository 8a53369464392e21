/*
 * Builds the per-index cell lambda for a lazy grid of media items. Each cell reads its item by
 * position from items, compares its id with selectedId, and wires click and long-press to the
 * controller. The variant value selects a branch, but both branches build the same card.
 */
package app.ui2

import androidx.compose.foundation.border
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.MediaComponents
import com.cyratra.tv.data.MediaItemData
import app.catalog.LivePlayerRoute
import com.cyratra.tv.ui.LunaController

/** Grid cell content for media items; the selected item gets a border and the focus requester. */
class MediaGridItemContent(
    private val items: List<MediaItemData>,
    private val selectedId: String?,
    private val controller: LunaController,
    private val focusRequester: FocusRequester,
    private val variant: Int
) {

    /**
     * items is indexed directly, so the grid's item count must not exceed items.size or
     * items[index] throws.
     */
    val content: @Composable LazyGridItemScope.(Int) -> Unit = { index ->
        when (variant) {
            0 -> {
                val data = items[index]
                val selected = data.id == selectedId
                // Keying remember on controller and data keeps the same click lambda across
                // recompositions while neither changes.
                val onClick: () -> Unit = remember(controller, data) { { controller.navigateTo(LivePlayerRoute(data)) } }
                // Only the cell whose id equals selectedId gets the border and the focusRequester.
                // When selectedId is null or matches no item, no cell carries the requester.
                val modifier = (if (selected) Modifier.border(1.5.dp, Color(0xFFB9C2D0), RoundedCornerShape(10.dp)) else Modifier)
                    .then(if (selected) Modifier.focusRequester(focusRequester) else Modifier)
                // Read during composition, so the favorite flag shown is the controller's value at
                // the latest recomposition of this cell.
                val favorite = controller.isFavorite(data)
                // A long press flips the favorite state through the controller instead of opening
                // the player.
                val onLongClick: () -> Unit = remember(controller, data) { { controller.toggleFavorite(data) } }
                MediaComponents.MediaItemCard(data, onClick, modifier, 0, 0, favorite, onLongClick)
            }
            else -> {
                val data = items[index]
                val selected = data.id == selectedId
                val onClick: () -> Unit = remember(controller, data) { { controller.navigateTo(LivePlayerRoute(data)) } }
                val modifier = (if (selected) Modifier.border(1.5.dp, Color(0xFFB9C2D0), RoundedCornerShape(10.dp)) else Modifier)
                    .then(if (selected) Modifier.focusRequester(focusRequester) else Modifier)
                val favorite = controller.isFavorite(data)
                val onLongClick: () -> Unit = remember(controller, data) { { controller.toggleFavorite(data) } }
                MediaComponents.MediaItemCard(data, onClick, modifier, 0, 0, favorite, onLongClick)
            }
        }
    }
}
