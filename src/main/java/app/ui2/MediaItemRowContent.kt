/*
 * Renders one row of a lazy media list: it takes the item at the given index, gathers its current
 * EPG program and two favorite flags, builds remembered callbacks and passes everything to
 * ProgramCard. Reading epgMap and favoriteMap, which are snapshot maps, during composition makes
 * the row recompose when this item's entry in either one changes. Selection is decided by id, so a
 * different object with the same id still counts as selected.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import app.catalog.CatalogViewModel
import com.cyratra.tv.data.EpgProgram
import com.cyratra.tv.data.MediaItemData

internal class MediaItemRowContent(
    private val items: List<MediaItemData>,
    private val selected: MediaItemData,
    private val epgMap: SnapshotStateMap<String, List<EpgProgram>>,
    private val favoriteMap: SnapshotStateMap<String, Boolean>,
    private val viewModel: CatalogViewModel,
    private val onSelect: FocusRequester,
    private val onClick: (Any?) -> Unit,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val isSelected = item.id == selected.id
        val programs = epgMap[item.id]
        // A missing EPG entry becomes an empty list, so findCurrentProgram always receives a list.
        val current = if (programs == null) {
            emptyList()
        } else {
            programs
        }
        val program = findCurrentProgram(current)
        // A missing key counts as not liked, because null is not equal to true.
        val liked = favoriteMap[item.id] == true
        val favorite = viewModel.isFavorite(item)
        // Only the selected row gets the focus requester; every other row passes null.
        val onPlayPreview = if (isSelected) onSelect else null
        val onClickAction = remember(isSelected, selected, viewModel, item, onClick) {
            MediaItemClickAction(isSelected, item, onClick, selected, viewModel, state, kind)
        }
        val onToggleFavorite = remember(selected, viewModel, item) {
            EpisodeSelectAction(item, selected, viewModel, state, kind)
        }
        // The long-click action variant depends on the row kind.
        val onLongClickAction = remember(viewModel, item) {
            MediaItemAction2(viewModel, item, if (kind == 0) 6 else 7)
        }
        ProgramCard(
            item = item,
            index = index,
            liveEpg = program,
            isFavorite = liked,
            isFocused = isSelected,
            isLocalFavorite = favorite,
            onPlayPreview = onPlayPreview,
            onFavoriteToggle = onClickAction,
            onClick = onToggleFavorite,
            onLongClick = onLongClickAction,
        )
    }
}
