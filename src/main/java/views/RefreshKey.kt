package views

import androidx.compose.runtime.MutableIntState

/** Sets a refresh key held in state. */
fun setRefreshKey(state: MutableIntState, value: Int) {
    state.intValue = value
}
