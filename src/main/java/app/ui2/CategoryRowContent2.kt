/*
 * Builds the contents of a lazy row as a function over LazyListScope: one CategoryRowCard for each
 * category, followed by a single CategoryRowEnd item that receives the shared selected-category
 * state.
 */
package app.ui2

import com.cyratra.tv.data.MediaCategory
import com.cyratra.tv.ui.LunaController
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState

/**
 * Conteúdo de uma LazyRow: um card por categoria e um item final.
 */
private class CategoryRowContent2(
    private val categories: List<MediaCategory>,
    private val minWidth: Int,
    private val maxWidth: Int,
    private val gap: Int,
    private val controller: LunaController,
    private val onSelect: () -> Unit,
    private val selectedState: MutableState<MediaCategory?>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Keying by id ties each card's item state to its category when the list changes order, so
        // ids must be unique within categories.
        scope.items(
            categories,
            key = { it.id }) { category ->
            CategoryRowCard(category, minWidth, maxWidth, gap, controller, onSelect)
        }
        scope.item {
            CategoryRowEnd(minWidth, maxWidth, selectedState)
        }
    }
}
