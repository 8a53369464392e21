/*
 * Lays out the home screen inside a constrained scope and, while pinDialogState holds true, adds a
 * PIN dialog after it. invoke derives a compact flag, padding and a column count from
 * constraints.b(). It provides LocalContentEnabled as the negation of pinDialogState and hands
 * every field, plus the derived values, to a HomeLayoutContent body. The dialog's verify and
 * submit callbacks are stored through R and n0 and rebuilt when j(preferences) is true, while the
 * dismiss callback is built once.
 */
package app.ui2

import android.content.Context
import com.cyratra.tv.data.LunaPreferences
import com.cyratra.tv.data.SourceConfig
import com.cyratra.tv.update.AppUpdateManager
import components.LocalContentEnabled
import app.ui.UiComponents

/**
 * BoxWithConstraints content: picks padding and column count from the available width,
 * lays out the main content and, while the gate flag is set, shows the parental PIN dialog.
 */
class ParentalGateContent(
    @JvmField val preferences: LunaPreferences,
    @JvmField val pinDialogState: y0.a1_2,
    @JvmField val items: List<*>,
    @JvmField val context: Context,
    @JvmField val viewModel: u5.z_2,
    @JvmField val sourceConfig: SourceConfig,
    @JvmField val categories: List<*>,
    @JvmField val updateManager: AppUpdateManager,
    @JvmField val coroutineScope: y6.x_2,
    @JvmField val selectedIndex: y0.y0_2,
    @JvmField val focusedIndex: y0.y0_2,
    @JvmField val firstDockFocus: u1.u_2,
    @JvmField val searchQuery: y0.a1_2,
    @JvmField val isLoading: y0.a1_2,
    @JvmField val errorMessage: y0.a1_2,
    @JvmField val selectedItem: y0.a1_2,
    @JvmField val menuVisible: y0.a1_2,
    @JvmField val playbackState: y0.a1_2,
    @JvmField val dockOpen: y0.a1_2,
    @JvmField val showDock: y0.a1_2,
    @JvmField val showSearch: y0.a1_2,
    @JvmField val showSettings: y0.a1_2,
    @JvmField val showMenu: y0.a1_2,
    @JvmField val selectedSource: y0.a1_2,
    @JvmField val playerVisible: y0.a1_2,
    @JvmField val pendingUpdate: y0.a1_2,
    @JvmField val overlayState: y0.a1_2,
) : o6.f_2 {
    override fun invoke(
        scopeValue: Any?,
        composerValue: Any?,
        changedValue: Any?,
    ): Any? {
        val scope = scopeValue as y.r_2
        val composer = composerValue as y0.k_2
        var changed = changedValue as Int
        // Starts at 2, the count kept when m3.f_2.a(constraints.b(), 480f) is negative.
        var gridColumns = 2
        // Bits 1–2 belong to scope. If unset, they become 4 when h(scope) is true, else 2.
        if (changed and 6 == 0) {
            changed = changed or (if ((composer as y0.g0_2).h(scope)) 4 else 2)
        }
        // 0x13 keeps bits 0, 1 and 4. notSkipping is false only when these bits equal 18, that is
        // 16 and 2 set with bit 0 clear.
        val notSkipping = changed and 0x13 != 18
        val forceFlag = changed and 1
        val composerImpl = composer as y0.g0_2
        if (composerImpl.U(forceFlag, notSkipping)) {
            // scope is cast again, so the object passed in must be both a y.r_2 and a y.s_2.
            val constraints = scope as y.s_2
            val compact: Boolean
            // compact is true when this result is negative. It picks padding 14 over 32 and is
            // also passed to HomeLayoutContent.
            if (m3.f_2.a(constraints.b(), 600f) < 0) {
                compact = true
            } else {
                compact = false
            }
            // A non-negative result at 480 followed by a negative one at 760 gives 3, and
            // non-negative at both gives 4. The column count does not depend on compact.
            if (m3.f_2.a(constraints.b(), 480f) >= 0) {
                if (m3.f_2.a(constraints.b(), 760f) < 0) {
                    gridColumns = 3
                } else {
                    gridColumns = 4
                }
            }
            val horizontalPadding = if (compact) 14f else 32f
            val contentEnabled: y0.p2_2 = LocalContentEnabled
            val pinDialogState = pinDialogState
            // contentEnabled.a receives the negation of pinDialogState, which must hold a Boolean
            // or the cast throws. The same state is also passed into HomeLayoutContent.
            y0.q_2.a(
                contentEnabled.a(!(pinDialogState.value as Boolean)),
                j1.m_2.d(
                    492780409,
                    HomeLayoutContent(
                        horizontalPadding, gridColumns, items, compact, preferences, context, viewModel,
                        sourceConfig, categories, updateManager, coroutineScope, selectedIndex, focusedIndex,
                        firstDockFocus, searchQuery, isLoading, errorMessage, selectedItem, menuVisible,
                        playbackState, dockOpen, showDock, showSearch, showSettings, showMenu, pinDialogState,
                        selectedSource, playerVisible, pendingUpdate, overlayState,
                    ),
                    composer,
                ),
                composer,
                56,
            )
            // The state is read again after the layout call. Each path opens its group with d0
            // under its own key and closes it with q(false).
            if (pinDialogState.value as Boolean) {
                composerImpl.d0(1789654647)
                // Read on every invoke while the dialog shows, not kept through R.
                val hasParentalPin = preferences.hasParentalPin()
                val preferencesChanged = composerImpl.j(preferences)
                var verifyPin = composerImpl.R()
                val empty = y0.j_2.a
                if (preferencesChanged || verifyPin == empty) {
                    // Wraps preferences.verifyParentalPin(String) as a one-argument reference. It
                    // is rebuilt only when j(preferences) is true or R() returns y0.j_2.a.
                    verifyPin =
                        f0.m1_2(
                            1, preferences, LunaPreferences::class.java, "verifyParentalPin",
                            "verifyParentalPin(Ljava/lang/String;)Z", 0, 11,
                        )
                    composerImpl.n0(verifyPin)
                }
                val onVerify = verifyPin as o6.c_2
                val preferencesChangedAgain = composerImpl.j(preferences)
                var submit = composerImpl.R()
                if (preferencesChangedAgain || submit == empty) {
                    // PreferencesStateAction receives both preferences and pinDialogState with
                    // kind 3, but only preferences is checked before rebuilding.
                    submit = PreferencesStateAction(preferences, pinDialogState, 3)
                    composerImpl.n0(submit)
                }
                val onSubmit = submit as o6.c_2
                // No input is checked here, so StateCallback kind 20 over pinDialogState is built
                // only when R() returns y0.j_2.a.
                var dismiss = composerImpl.R()
                if (dismiss == empty) {
                    dismiss = StateCallback(pinDialogState, 20)
                    composerImpl.n0(dismiss)
                }
                // The three stored objects are cast to Kotlin function types and must implement
                // them, or the casts throw.
                UiComponents.PinSetupDialog(hasParentalPin, onVerify as (String) -> Boolean, onSubmit as (String) -> Unit, dismiss as () -> Unit)
                composerImpl.q(false)
            } else {
                // With the flag false, an empty group with a different key is opened and closed,
                // so each path opens exactly one group.
                composerImpl.d0(1789948713)
                composerImpl.q(false)
            }
        } else {
            composerImpl.X()
        }
        return Unit
    }
}
