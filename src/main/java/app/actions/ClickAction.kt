package app.actions

import androidx.compose.runtime.MutableState

/** Click actions on a sheet's state; [kind] picks which. */
class ClickAction(private val state: MutableState<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            // The second channel's picker goes back to the player's options.
            17 -> state.value = "settings"
        }
        return Unit
    }
}
