package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme3.ThemeStore
import com.cyratra.tv.data.MediaCategory

/** The category menus of the catalog sections. */
object HomeCategories {
    /**
     * A titled list of [categories] with [selectedId] marked; picking one calls [onSelect] with its
     * id. The list starts at the saved scroll position and reports where it is left.
     */
    @JvmStatic
    @Composable
    fun Submenu(
        title: String,
        categories: List<MediaCategory>,
        selectedId: String?,
        onSelect: (Any?) -> Any?,
        extra: Any?,
        scrollIndex: Int,
        scrollOffset: Int,
        onScroll: (Any?, Any?) -> Any?,
    ) {
        val listState = rememberLazyListState(scrollIndex, scrollOffset)
        LaunchedEffect(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset) {
            onScroll(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset)
        }
        val item = CategoryListItem(categories, selectedId.orEmpty(), { onSelect(it) }, extra != null)
        Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)) {
            Text(title, color = ThemeStore.textColor, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            LazyColumn(state = listState) {
                items(categories.size) { index -> with(item) { invoke(index) } }
            }
        }
    }
}
