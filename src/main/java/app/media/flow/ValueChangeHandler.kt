/*
 * Routes one-argument callbacks into a shared w0_2 state, chosen by kind. The kinds attach
 * coordinates, apply a new text value, forward an action's a to state.r.b, or store a focus
 * Boolean.
 */
package app.media.flow

import app.media.flow.l0_2
import app.media.flow.w0_2

class ValueChangeHandler(
    @JvmField val state: w0_2,
    @JvmField val kind: Int
) : o6.c_2 {
    override fun invoke(obj: Any?): Any? {
        when (this.kind) {
            0 -> {
                val coordinates = obj as n2.w_2?
                val layoutResult = state.d()
                if (layoutResult != null) {
                    layoutResult.c = coordinates
                }
                return Unit
            }
            1 -> {
                val handleShown = state.t
                val newValue = obj as f3.x_2
                val newText = newValue.a.e
                val currentText = state.j
                // On a text change, k returns to None and one visibility flag is cleared: t if it
                // was true, otherwise s.
                if (newText != currentText?.e) {
                    state.k.setValue(l0_2.None)
                    if (handleShown.getValue() as Boolean) {
                        handleShown.setValue(false)
                    } else {
                        state.s.setValue(false)
                    }
                }

                // On every call, changed or not, both ranges reset to the same empty range and the
                // value goes to state.u. Then s is called on the composition of state.b, if there
                // is one.
                val emptyRange = a3.q0_2.b
                state.f(emptyRange)
                state.e(emptyRange)
                state.u.invoke(newValue)

                val recomposeScope = state.b
                val composition = recomposeScope.a
                composition?.s(recomposeScope, null)
                return Unit
            }
            2 -> {
                val action = obj as f3.j_2
                state.r.b(action.a)
                return Unit
            }
            3 -> {
                val action = obj as f3.j_2
                // Unlike kind 2, this returns the result of state.r.b.
                return state.r.b(action.a)
            }
            else -> {
                val isFocused = obj as Boolean
                state.q.setValue(isFocused)
                return Unit
            }
        }
    }
}
