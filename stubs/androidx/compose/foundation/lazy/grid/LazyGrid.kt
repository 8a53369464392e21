// Stand-in for Compose foundation's lazy grids: like the lazy lists, every item is composed
// (nothing is measured), each in a group keyed by its key or index; the cells only name the columns.
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.emitLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** How the grid divides its width into columns. */
sealed class GridCells {
    class Fixed(val count: Int) : GridCells()
    class Adaptive(val minSize: Dp) : GridCells()
}

interface LazyGridItemScope

interface LazyGridScope {
    fun items(
        count: Int,
        key: ((index: Int) -> Any)? = null,
        contentType: (index: Int) -> Any? = { null },
        itemContent: @Composable LazyGridItemScope.(index: Int) -> Unit,
    )
}

/** The items a lazy grid's content declares, composed one group each. */
private class LazyGridItems : LazyGridScope, b0.j_2, uibase.LazyGridScope {
    private class Entry(val key: Any?, val content: LazyGridItemScope.() -> Unit)

    private val entries = ArrayList<Entry>()

    override fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: LazyGridItemScope.(Int) -> Unit) {
        for (index in 0 until count) entries += Entry(key?.invoke(index)) { itemContent(index) }
    }

    override fun items(count: Int, key: ((Int) -> Any?)?, contentType: (Int) -> Any?, content: Function4<Any?, Any?, Any?, Any?, Any?>) {
        for (index in 0 until count) entries += Entry(key?.invoke(index)) { content.invoke(this, index, currentComposer, 0) }
    }

    fun composeAll() {
        val composer = currentComposer as ComposerImpl
        entries.forEachIndexed { index, entry ->
            composer.startGroup(-2, entry.key ?: index)
            entry.content(this)
            composer.endGroup()
        }
    }
}

@Composable
fun LazyVerticalGrid(
    columns: GridCells,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(Dp(0f)),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    content: LazyGridScope.() -> Unit,
) {
    val items = LazyGridItems().apply(content)
    emitLayout("LazyVerticalGrid", modifier) { items.composeAll() }
}
