// Optimiser-named lambda class filed in a Compose package (q): a merged lambda whose kind 2
// is the next-episode card's cancel click (NextEpisodeOverlay): autoplay off, the count cleared,
// the player stopped for the exit, then onCancel. Called kinds only.
package q

import com.cyratra.tv.player.LunaPlayerController

class d0_2(
    private val controller: LunaPlayerController?,
    private val onCancel: o6.a_2,
    private val autoNext: y0.a1_2<Any?>,
    private val seconds: y0.o2_2<*>,
    private val kind: Int,
) : o6.a_2 {
    override fun invoke(): Any? {
        check(kind == 2) { "kind $kind not built" }
        autoNext.value = false
        @Suppress("UNCHECKED_CAST")
        (seconds as androidx.compose.runtime.MutableState<Any?>).value = null
        controller?.stopForExit()
        onCancel.invoke()
        return Unit
    }
}
