package app.ui2

import androidx.compose.runtime.MutableState
import com.cyratra.tv.player.LunaPlayerController

/** A player options row: the player control action [kind] (see PlayerControlAction). */
class SeekAction(
    private val kind: Int,
    private val player: LunaPlayerController?,
    private val sheet: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        PlayerControlAction(kind, player, sheet as y0.a1_2<*>).invoke()
    }
}
