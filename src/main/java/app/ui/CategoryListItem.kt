/*
 * Renders one entry of a lazy category list. The receiver function takes the category at the given
 * index and marks it selected when its id matches selectedId. It then wraps a HighlightedCard in a
 * full-width, 42 dp focusableButton row. The click action is remembered, so it is rebuilt only
 * when the callback or the category changes.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyratra.tv.data.MediaCategory

/**
 * One row of the category list; the row whose id equals [selectedId] is shown as selected.
 */
class CategoryListItem(
    val categories: List<MediaCategory>,
    val selectedId: String,
    val onCategoryClick: (String) -> Any?,
    val selectable: Boolean,
) {

    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // Throws IndexOutOfBoundsException when index is outside categories.
        val category: MediaCategory = categories[index]
        val selected: Boolean = category.id == selectedId
        val modifier: Modifier = Modifier.fillMaxWidth(1.0f).height(42.dp)
        val onClick = remember(onCategoryClick, category) {
            CategoryClickAction(onCategoryClick, category, 0)
        }
        focusableButton(
            { onClick() },
            modifier,
            10f,
            1.01f,
            0.0f,
            false,
            null,
            selected,
        ) {
            HighlightedCard(0, category, selected, selectable).invoke(it, currentComposer, 0)
        }
    }
}
