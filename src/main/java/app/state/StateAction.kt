package app.state

import androidx.compose.runtime.MutableState

/**
 * Sets a flag held in state when invoked: kind 8 marks the start-up loading screen done, kind 9
 * the profile choice.
 */
class StateAction(private val state: MutableState<Boolean>, private val kind: Int) : o6.a_2 {
    override fun invoke(): Any? {
        when (kind) {
            8, 9 -> state.value = true
            else -> throw IllegalStateException("StateAction kind $kind")
        }
        return Unit
    }
}
