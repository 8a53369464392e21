package androidx.media3.ui.compose

import androidx.compose.runtime.MutableState

/** Listeners that write what they are handed into a state; [kind] picks which. */
class StateUpdater(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            5 -> state.value = value
        }
        return Unit
    }
}
