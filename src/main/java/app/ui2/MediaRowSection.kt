/*
 * Draws one titled, horizontally scrolling row of fixed-size text cards, one card per media item.
 * Only the first card can take the caller's focus requester and a key handler. That lets a screen
 * move focus into the row through the requester, and pressing left on that card leaves the row
 * through onReturn. Every card's click hands its own item to onSelect.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.catalog.CatalogViewModel
import app.theme3.ThemeStore
import app.ui.focusableButton
import com.cyratra.tv.data.MediaItemData

/**
 * A titled row of media cards; a click hands the item to [onSelect]. [focus], when given, goes to
 * the first card, and left on the first card runs [onReturn] (back to the menu).
 */
@Composable
internal fun MediaRowSection(
    title: String,
    items: List<MediaItemData>,
    viewModel: CatalogViewModel,
    onSelect: (MediaItemData) -> Unit,
    focus: FocusRequester?,
    onReturn: () -> Unit
) {
    Text(title, color = ThemeStore.textColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    Spacer(Modifier.height(6.dp))
    // Each card is 108 dp wide and fills the 162 dp height of the row. The row scrolls, so any
    // number of items fits.
    LazyRow(Modifier.fillMaxWidth().height(162.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        itemsIndexed(items) { index, item ->
            var modifier = Modifier.width(108.dp).fillMaxHeight()
            // Only index 0 gets the extra modifiers. An empty list draws the title over an empty
            // row, and no card can take focus.
            if (index == 0) {
                if (focus != null) modifier = modifier.focusRequester(focus)
                // Returns true only for a left key-down, which consumes it so focus does not move
                // on while onReturn runs. Left key-ups and all other keys return false and go on
                // to normal focus handling.
                modifier = modifier.onKeyEvent {
                    val left = it.key == Key.DirectionLeft && it.type == KeyEventType.KeyDown
                    if (left) onReturn()
                    left
                }
            }
            // Names are cut to two lines with an ellipsis, so a long title cannot grow the card
            // past its fixed size.
            focusableButton({ onSelect(item) }, modifier, 12f) {
                Text(item.name, Modifier.padding(8.dp), color = ThemeStore.textColor, fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}
