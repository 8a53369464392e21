// Optimiser name of Compose foundation's lazy-item key lambda (stand-in): the key of the item at
// an index, asked of the (index, item) key selector with that index's item, or of a one-argument
// selector with the item alone. Kind 18 is a project lambda merged in: the next-episode card's key
// handler (NextEpisodeOverlay), Left to its play button, Right to its cancel button.
package f0

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

class h0_2(val kind: Int, val selector: Any?, val items: List<*>) : o6.c_2 {
    private var cancel: Any? = null

    constructor(kind: Int, play: Any?, cancel: Any?) : this(kind, play, emptyList<Any?>()) {
        this.cancel = cancel
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Any?): Any? {
        if (kind == 18) {
            val event = index as KeyEvent
            if (event.type != KeyEventType.KeyDown) return false
            when (event.key) {
                Key.DirectionLeft -> (selector as FocusRequester).requestFocus()
                Key.DirectionRight -> (cancel as FocusRequester).requestFocus()
                else -> return false
            }
            return true
        }
        val i = (index as Number).toInt()
        if (selector !is Function2<*, *, *>) return (selector as Function1<Any?, Any?>).invoke(items[i])
        return (selector as Function2<Any?, Any?, Any?>).invoke(i, items[i])
    }
}
