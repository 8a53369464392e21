/*
 * Writes its argument into a shared MutableState and casts it according to kind: kind 0 stores the
 * result of a() on the argument, kinds 6 and 8 store a SportEvent, and every other kind stores a
 * String.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import com.cyratra.tv.sports.SportsEngine

internal class StateSetter(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val settings = (p1 as u1.z_2).a()
                state.value = settings
            }
            6, 8 -> {
                val program = p1 as SportsEngine.SportEvent
                state.value = program
            }
            else -> {
                // An argument of another type throws ClassCastException here, and the state is
                // left unchanged.
                val route = p1 as String
                state.value = route
            }
        }
    }
}
