/*
 * No-argument callable that passes its stored onBack callback and menu state to goBack each time
 * it is invoked.
 */
package app.ui

import androidx.compose.runtime.MutableState

/**
 * Function reference to `goBack`, bound to [onBack] and [menuState].
 */
class ItemActionsGoBack(
    val onBack: () -> Unit,
    val menuState: MutableState<*>,
    val kind: Int,
) : kotlin.jvm.internal.j_2(
    0,
    kotlin.jvm.internal.k_2::class.java,
    "goBack",
    "ItemActionsPopup\$goBack(Lkotlin/jvm/functions/Function0;Landroidx/compose/runtime/MutableState;)V",
    0,
), () -> Unit {

    override fun invoke() {
        goBack(onBack, menuState)
    }
}
