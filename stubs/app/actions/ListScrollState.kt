// Hand-renamed name of Compose foundation's LazyListState (stand-in): the list state scrolled to an
// item; the real LazyListState is one.
package app.actions

interface ListScrollState {
    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0)
}
