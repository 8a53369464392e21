// Optimiser names of Compose foundation text-field and gesture internals filed in a project
// package, that only MediaStateContinuation's library kinds reference: types to compile against,
// not run.
package app.media.flow

import androidx.compose.runtime.unsupportedInternal

/** The text field's state: [a] holds what the empty-text cursor rectangle is measured from. */
abstract class w0_2 {
    abstract val a: Holder

    abstract class Holder {
        abstract val b: Any?
        abstract val g: Any?
        abstract val h: Any?
    }
}

/** The text layout result holder: [a] is the layout, whose input text is `a_3.a.e`. */
abstract class b2_2 {
    abstract val a: Layout

    abstract class Layout {
        abstract val a_3: Input
        abstract fun b(offset: Int): v1.c_2
    }

    abstract class Input {
        abstract val a: Text
    }

    abstract class Text {
        abstract val e: String
    }
}

object i1_2 {
    @JvmStatic fun b(first: Any?, second: Any?, third: Any?): Long = unsupportedInternal()
}

object p_2 {
    @JvmStatic fun k(state: w0_2): Unit = unsupportedInternal()
}

interface s1_2

/** The text field's scroller position, as the LambdaDispatch hub's saver kind 16 reads it: [a] the
 *  offset, [f] the orientation. */
abstract class x1_2 {
    abstract val a: Offset
    abstract val f: androidx.compose.runtime.State<Any?>

    interface Offset {
        fun g(): Float
    }
}
