/*
 * Builds the content of one clickable row in the radio browser. The row is a focusable button
 * whose click runs a BackHandlerAction. That action holds the client, the list, query, loading,
 * error, favorite and playing state holders, and the coroutine scope. The row's inner content
 * comes from RadioListSlot, built with the query state.
 */
package app.ui2

import com.cyratra.tv.radio.RadioBrowserClient
import app.ui.focusableButton

class RadioBrowserItemContent(
    val client: RadioBrowserClient,
    val listState: y0.y0_2,
    val queryState: y0.a1_2<*>,
    val loadingState: y0.a1_2<*>,
    val errorState: y0.a1_2<*>,
    val favoriteState: y0.a1_2<*>,
    val playingState: y0.a1_2<*>,
    val scope: y6.x_2,
) : o6.f_2 {

    override fun invoke(itemScope: Any?, composerArg: Any?, changedFlags: Any?): Any? {
        val composer = composerArg as y0.k_2
        val changed = changedFlags as Int
        // Masking with 0x11 keeps bits 16 and 1. For example, changed 16 skips the body, while 17
        // or 0 runs it.
        val shouldRun = (changed and 0x11) != 16
        val composerImpl = composer as y0.g0_2
        if (composerImpl.U(changed and 1, shouldRun)) {
            val rowModifier = y.w0_2.f(y.w0_2.d(p1.m_2.a, 1.0f), 48f)
            val padding = 12f
            val scope = this.scope
            val scopeChanged = composerImpl.j(scope)
            val client = this.client
            // Only scope and client are compared. The state holders are passed to the action when
            // it is built and are not checked afterwards.
            val inputsChanged = scopeChanged or composerImpl.j(client)
            var onClick = composerImpl.R()
            val queryState = this.queryState
            if (inputsChanged || onClick === y0.j_2.a) {
                val action = BackHandlerAction(
                    client,
                    listState,
                    queryState,
                    loadingState,
                    errorState,
                    favoriteState,
                    playingState,
                    scope,
                )
                composerImpl.n0(action)
                onClick = action
            }
            focusableButton(
                { (onClick as o6.a_2).invoke() },
                rowModifier,
                padding,
                1.006f,
                0.0f,
                true,
                null,
                false,
            ) { RadioListSlot(queryState, 3)(it) }
        } else {
            composerImpl.X()
        }
        return Unit
    }
}
