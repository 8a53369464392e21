// Optimiser name of a merged class (stand-in): as an instance, AndroidX's
// WindowInsetsControllerCompat (K hides the system bars, d0 lets a swipe show them for a while);
// its statics are WindowCompat's and others that the code calls (e LazyRow, P listOf, h0
// throwIndexOverflow, a LazyColumn, O listOf of one element).
package a

import android.view.Window

abstract class a_2 {
    abstract fun K()
    abstract fun d0()

    companion object {
        /** WindowCompat.setDecorFitsSystemWindows */
        @JvmStatic fun X(window: Window, decorFitsSystemWindows: Boolean) = window.setDecorFitsSystemWindows(decorFitsSystemWindows)

        /** LazyRow(modifier, state, contentPadding, arrangement, verticalAlignment, fling, reverse,
         *  overscroll, content) in lowered form; the last Int is the mask of defaulted arguments. */
        @JvmStatic
        fun e(
            modifier: p1.p_2?, state: Any?, contentPadding: Any?, arrangement: Any?, verticalAlignment: Any?, flingBehavior: Any?,
            reverseLayout: Boolean, overscroll: Any?, content: (Any?) -> Unit, composer: Any?, changed: Int, default: Int,
        ) = androidx.compose.foundation.lazy.emitLazy("LazyRow", modifier ?: androidx.compose.ui.Modifier) { content(this) }

        /** lastIndex */
        @JvmStatic fun E(list: List<*>): Int = list.lastIndex

        /** listOf(element) */
        @JvmStatic fun O(element: Any?): List<Any?> = listOf(element)

        /** listOf(vararg) */
        @JvmStatic fun P(vararg elements: Any?): List<Any?> = elements.toList()

        /** A saver's list of saved parts, which only the LambdaDispatch hub's saver kinds make. */
        @JvmStatic fun l(vararg elements: Any?): Any? = androidx.compose.runtime.unsupportedInternal()

        /** throwIndexOverflow */
        @JvmStatic fun h0(): Nothing = throw ArithmeticException("Index overflow has happened.")

        /** LazyColumn in lowered form: the content builds the list's items. */
        @JvmStatic
        fun a(
            modifier: p1.p_2?, state: Any?, contentPadding: Any?, verticalArrangement: Any?, horizontalAlignment: Any?, flingBehavior: Any?,
            reverseLayout: Boolean, userScrollEnabled: Any?, content: Function1<*, *>, composer: Any?, changed: Int, default: Int,
        ) {
            @Suppress("UNCHECKED_CAST")
            val items = content as (androidx.compose.foundation.lazy.LazyListScope) -> Any?
            androidx.compose.foundation.lazy.emitLazy("LazyColumn", modifier ?: androidx.compose.ui.Modifier) { items(this) }
        }
    }
}
