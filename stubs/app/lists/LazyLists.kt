// Hand-renamed name of Compose foundation's LazyColumn in lowered form (a.a_2.a), as the sports
// overlay hub names it.
package app.lists

object LazyLists {
    @JvmStatic
    fun lazyColumn(
        modifier: androidx.compose.ui.Modifier?, state: Any?, contentPadding: Any?, verticalArrangement: Any?, horizontalAlignment: Any?,
        flingBehavior: Any?, reverseLayout: Boolean, userScrollEnabled: Any?, content: (Any?) -> Any?, composer: Any?, changed: Int, default: Int,
    ) = a.a_2.a(modifier as p1.p_2?, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, reverseLayout,
        userScrollEnabled, content, composer, changed, default)
}
