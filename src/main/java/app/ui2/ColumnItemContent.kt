package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.catalog.CatalogViewModel
import app.theme3.ThemeStore
import com.cyratra.tv.data.MediaItemData

/**
 * Item content of LazyColumnContent's keyed lists (kinds 0 and 1): a row per item showing its
 * name, marked when it is [mediaItem]; a click hands the item to [callbacks]. The first row takes
 * [firstDockFocus]. The two maps, the view model and [state] are what the list was built with.
 */
class ColumnItemContent(
    @JvmField val items: List<*>,
    @JvmField val mediaItem: MediaItemData?,
    @JvmField val firstRow: n1.v<*, *>,
    @JvmField val secondRow: n1.v<*, *>,
    @JvmField val viewModel: CatalogViewModel,
    @JvmField val firstDockFocus: u1.u_2,
    @JvmField val callbacks: o6.c_2,
    @JvmField val state: y0.a1_2<*>,
    @JvmField val kind: Int,
) : o6.g_2 {
    override fun c(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val index = (p2 as Number).toInt()
        val item = items[index] as MediaItemData
        val selected = item.id == mediaItem?.id
        var modifier: Modifier = Modifier.fillMaxWidth()
        if (index == 0) modifier = modifier.focusRequester(firstDockFocus as FocusRequester)
        Text(
            item.name,
            modifier = modifier
                .background(if (selected) ThemeStore.accent else Color.Transparent)
                .clickable { callbacks.invoke(item) }
                .padding(horizontal = 12.dp, vertical = 8.dp),
            color = ThemeStore.textColor,
            fontSize = 13.sp,
        )
        return z5.n_2.a
    }
}
