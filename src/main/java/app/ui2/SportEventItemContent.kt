/*
 * Renders one sports event tile of a lazy list for the given index, marked selected when
 * selectionMap holds true for the event key. The two kinds run the same flag checks and the same
 * drawing. They differ only in the fixed key given to d0 and in the click action class:
 * SportEventClickAction for kind 0 and SportEventClickAction3 otherwise. Each click action is kept
 * across passes and rebuilt only when onClick or the event changes, or when R returns the
 * sentinel.
 */
package app.ui2

import com.cyratra.tv.sports.SportsEngine

class SportEventItemContent(
    val events: List<SportsEngine.SportEvent>,
    val selectionMap: Map<String, Boolean>,
    val onClick: o6.c_2,
    val kind: Int,
) : o6.g_2 {

    override fun c(itemScope: Any?, position: Any?, composerArg: Any?, changedFlags: Any?): Any? {
        val index = (position as Number).toInt()
        when (kind) {
            0 -> {
                val lazyScope = itemScope as a0.c_2?
                val composer = composerArg as y0.k_2
                val changed = (changedFlags as Number).toInt()
                var dirty: Int
                // Bits 6 come from h(lazyScope) and bits 0x30 from f(index), each only when the
                // caller left it at zero. For example, changed 0 with h true and f false gives 4
                // or 16, which is 20.
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as y0.g0_2).h(lazyScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if ((composer as y0.g0_2).f(index)) 32 else 16
                }
                // For example, dirty 20 masks with 0x93 to 16, which is not 146, so the body runs.
                val shouldRun = (dirty and 0x93) != 146
                val composerImpl = composer as y0.g0_2
                if (composerImpl.U(dirty and 1, shouldRun)) {
                    val match = events[index]
                    composerImpl.d0(386736214)
                    // A missing key and a stored false both give false, so only an explicit true
                    // marks the tile.
                    val selected = selectionMap[match.key] == true
                    val onClick = this.onClick
                    val clickChanged = composerImpl.h(onClick) or composerImpl.j(match)
                    var click = composerImpl.R()
                    if (clickChanged || click === y0.j_2.a) {
                        click = SportEventClickAction(onClick, match)
                        composerImpl.n0(click)
                    }
                    // The tile always receives null and false for its middle arguments. The stored
                    // action is cast to () -> Unit, which throws if it is of another type.
                    SportsScreen.drawEventTile(match, selected, null, false, click as () -> Unit)
                    composerImpl.q(false)
                } else {
                    composerImpl.X()
                }
                return Unit
            }
            else -> {
                val lazyScope = itemScope as a0.c_2?
                val composer = composerArg as y0.k_2
                val changed = (changedFlags as Number).toInt()
                var dirty: Int
                // Same flag handling as kind 0. Keep both branches in step when changing either
                // one.
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as y0.g0_2).h(lazyScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if ((composer as y0.g0_2).f(index)) 32 else 16
                }
                val shouldRun = (dirty and 0x93) != 146
                val composerImpl = composer as y0.g0_2
                if (composerImpl.U(dirty and 1, shouldRun)) {
                    val match = events[index]
                    composerImpl.d0(-94216477)
                    // The selection test matches kind 0, so both kinds mark the same events as
                    // selected.
                    val selected = selectionMap[match.key] == true
                    val onClick = this.onClick
                    val clickChanged = composerImpl.h(onClick) or composerImpl.j(match)
                    var click = composerImpl.R()
                    if (clickChanged || click === y0.j_2.a) {
                        click = SportEventClickAction3(onClick, match)
                        composerImpl.n0(click)
                    }
                    SportsScreen.drawEventTile(match, selected, null, false, click as () -> Unit)
                    composerImpl.q(false)
                } else {
                    composerImpl.X()
                }
                return Unit
            }
        }
    }
}
