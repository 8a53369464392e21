// Stand-in for Compose foundation's lazy lists: every item is composed (nothing is measured),
// each in a group keyed by its key or index; the state keeps the index and scroll requests.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.emitLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.named
import androidx.compose.ui.unit.Dp

interface LazyItemScope {
    fun Modifier.fillParentMaxWidth(fraction: Float = 1f): Modifier = named("fillParentMaxWidth", fraction)
    fun Modifier.fillParentMaxHeight(fraction: Float = 1f): Modifier = named("fillParentMaxHeight", fraction)
    fun Modifier.fillParentMaxSize(fraction: Float = 1f): Modifier = named("fillParentMaxSize", fraction)
}

interface LazyListScope : app.actions.LazyListScope {
    fun item(key: Any? = null, contentType: Any? = null, content: @Composable LazyItemScope.() -> Unit)
    fun items(
        count: Int,
        key: ((index: Int) -> Any)? = null,
        contentType: (index: Int) -> Any? = { null },
        itemContent: @Composable LazyItemScope.(index: Int) -> Unit,
    )

    /** items in lowered form (a0.k_2.p): key and content type are (index) -> value functions, the
     *  content a (item scope, index, composer, flags) function. */
    fun p(count: Int, key: Function1<Any?, Any?>?, contentType: Function1<Any?, Any?>?, itemContent: Function4<Any?, Any?, Any?, Any?, Any?>) =
        items(count, key?.let { k -> { index: Int -> k(index)!! } }, { index -> contentType?.invoke(index) }) { index ->
            itemContent.invoke(this, index, currentComposer, 0)
        }
}

/** The items a lazy list's content declares, composed one group each. */
open class LazyItems : LazyListScope, LazyItemScope, a0.c_2, app.actions.LazyListScope, app.actions.CategoryScope {
    private class Entry(val key: Any?, val content: LazyItemScope.() -> Unit)

    private val entries = ArrayList<Entry>()

    override fun item(key: Any?, contentType: Any?, content: LazyItemScope.() -> Unit) {
        entries += Entry(key) { content() }
    }

    override fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: LazyItemScope.(Int) -> Unit) {
        for (index in 0 until count) entries += Entry(key?.invoke(index)) { itemContent(index) }
    }

    val size: Int get() = entries.size

    fun composeAll() {
        val composer = currentComposer as ComposerImpl
        entries.forEachIndexed { index, entry ->
            composer.startGroup(-2, entry.key ?: index)
            entry.content(this)
            composer.endGroup()
        }
    }

    override fun items(count: Int, key: ((Int) -> Any?)?, contentType: (Int) -> Any?, content: Function4<Any?, Any?, Any?, Any?, Any?>) {
        for (index in 0 until count) entries += Entry(key?.invoke(index)) { content.invoke(this, index, currentComposer, 0) }
    }
}

inline fun <T> LazyListScope.items(
    items: List<T>,
    noinline key: ((item: T) -> Any)? = null,
    noinline contentType: (item: T) -> Any? = { null },
    crossinline itemContent: @Composable LazyItemScope.(item: T) -> Unit,
) = items(items.size, if (key != null) { index: Int -> key(items[index]) } else null, { contentType(items[it]) }) {
    itemContent(items[it])
}

inline fun <T> LazyListScope.itemsIndexed(
    items: List<T>,
    noinline key: ((index: Int, item: T) -> Any)? = null,
    crossinline contentType: (index: Int, item: T) -> Any? = { _, _ -> null },
    crossinline itemContent: @Composable LazyItemScope.(index: Int, item: T) -> Unit,
) = items(items.size, if (key != null) { index: Int -> key(index, items[index]) } else null, { contentType(it, items[it]) }) {
    itemContent(it, items[it])
}

class LazyListState(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) : app.actions.ListScrollState {
    private val index = mutableIntStateOf(firstVisibleItemIndex)
    private val offset = mutableIntStateOf(firstVisibleItemScrollOffset)
    val firstVisibleItemIndex: Int get() = index.intValue
    val firstVisibleItemScrollOffset: Int get() = offset.intValue
    /**
     * Always false here, since nothing scrolls, while Compose reports an active drag or fling.
     */
    val isScrollInProgress: Boolean get() = false
    /** The optimiser name of the scroll position, which DispatchTask kind 0 reads; not kept here. */
    val e: a0.ScrollPosition get() = androidx.compose.runtime.unsupportedInternal()

    /**
     * Only the two stored numbers change, and nothing is laid out again. In Compose, the list
     * moves, and both values track the real scroll position.
     */
    override suspend fun scrollToItem(index: Int, scrollOffset: Int) {
        this.index.intValue = index
        offset.intValue = scrollOffset
    }

    suspend fun animateScrollToItem(index: Int, scrollOffset: Int = 0) = scrollToItem(index, scrollOffset)
}

@Composable
fun rememberLazyListState(initialFirstVisibleItemIndex: Int = 0, initialFirstVisibleItemScrollOffset: Int = 0) =
    remember { LazyListState(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset) }

/** Emits a lazy list node of [kind] holding every item of [content]. */
fun emitLazy(kind: String, modifier: Modifier, content: LazyListScope.() -> Unit) {
    val items = LazyItems().apply(content)
    emitLayout(kind, modifier) { items.composeAll() }
}

/**
 * The state, contentPadding, reverseLayout, arrangement and alignment never reach the node, and
 * all items are composed, unlike Compose.
 */
@Composable
fun LazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(Dp(0f)),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: Any? = null,
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) = emitLazy("LazyColumn", modifier, content)

@Composable
fun LazyRow(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(Dp(0f)),
    reverseLayout: Boolean = false,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    flingBehavior: Any? = null,
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) = emitLazy("LazyRow", modifier, content)
