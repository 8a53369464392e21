package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/** Sets a flag held in state. */
fun setFlag(state: MutableState<Any?>, value: Boolean) {
    state.value = value
}

/** Sets an index held in state. */
fun MutableIntState.setIndex(index: Int) {
    intValue = index
}
