package app.ui2

import androidx.compose.runtime.MutableState

/** A player options row that runs [action] and closes the options sheet. */
class ChannelSwitchAction(
    private val action: () -> Unit,
    private val sheet: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        action()
        (sheet as MutableState<Any?>).value = null
    }
}
