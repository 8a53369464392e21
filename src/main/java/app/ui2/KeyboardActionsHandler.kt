/*
 * Submits the search when a keyboard action fires. The constructor captures the controller, the
 * focus manager and four states, and invoke passes all of them to submitSearch.
 */
package app.ui2

/**
 * Keyboard action that submits the search with the captured controller and states.
 */
class KeyboardActionsHandler(
    @JvmField val controller: q2.o2_2,
    @JvmField val focusManager: u1.l_2,
    @JvmField val focusState: y0.a1_2<Any?>,
    @JvmField val keyboardState: y0.a1_2<Any?>,
    @JvmField val queryState: y0.a1_2<Any?>,
    @JvmField val textState: y0.y0_2,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // Every kind value leads to the same submitSearch call with the same six values, p1 is
        // ignored, and the result is always Unit.
        when (kind) {
            0 -> submitSearch(controller, focusManager, focusState, keyboardState, queryState, textState)
            1 -> submitSearch(controller, focusManager, focusState, keyboardState, queryState, textState)
            2 -> submitSearch(controller, focusManager, focusState, keyboardState, queryState, textState)
            3 -> submitSearch(controller, focusManager, focusState, keyboardState, queryState, textState)
            else -> submitSearch(controller, focusManager, focusState, keyboardState, queryState, textState)
        }
        return Unit
    }
}
