package app.ui2

import com.cyratra.tv.sports.SportsEngine

/**
 * The match center's way on to another dialog, which then replaces it ([selected] cleared):
 * kind 0, the channel correction of [event] ([target] takes the event); kind 1, its league's table
 * ([target] takes the league's path and name).
 */
class EventDialogAction(
    private val event: SportsEngine.SportEvent,
    private val selected: y0.a1_2<Any?>,
    private val target: y0.a1_2<Any?>,
    private val kind: Int,
) : o6.a_2 {
    override fun invoke(): Any? {
        target.value = if (kind == 0) event else Pair(event.leaguePath, event.leagueName)
        selected.value = null
        return Unit
    }
}
