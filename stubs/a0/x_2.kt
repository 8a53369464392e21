// Optimiser name of Compose foundation's lazy-list DSL statics (stand-in): m is item in its
// defaulted form (the Int is the mask of arguments left out: 1 key, 2 content type); G ends groups.
package a0

import androidx.compose.runtime.currentComposer

object x_2 {
    @JvmStatic
    fun m(scope: k_2, key: Any?, content: Function3<Any?, Any?, Any?, Any?>, mask: Int) =
        scope.item(if (mask and 1 != 0) null else key) { content.invoke(this, currentComposer, 0) }

    /** items of a grid-like form with a key and no content type (compile only: only SportsUiLambda kind 10 calls it). */
    @JvmStatic
    fun n(scope: k_2, count: Int, key: Function1<Any?, Any?>?, content: Any): Unit = androidx.compose.runtime.unsupportedInternal()

    /** Ends three groups in a row, each a node or not as its flag says. */
    @JvmStatic
    fun G(composer: Any?, first: Boolean, second: Boolean, third: Boolean) {
        val impl = composer as androidx.compose.runtime.ComposerImpl
        impl.end(first)
        impl.end(second)
        impl.end(third)
    }
}
