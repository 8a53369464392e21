/*
 * Computes horizontal padding and a column count from constraints.b() inside a constrained scope.
 * It provides both through y0.q_2.b to a GridScreenContent body, which receives every other field
 * unchanged. Bits 1–2 of changed record scope via h, and the pattern 18 under mask 0x13 leads to X
 * instead of the content.
 */
package app.ui2

import android.content.Context

/**
 * BoxWithConstraints content: derives padding and column count (at least one) from the
 * available width and provides both to the grid content.
 */
class ResponsiveGridContent(
    @JvmField val context: Context,
    @JvmField val viewModel: u5.z_2,
    @JvmField val items: List<*>,
    @JvmField val dialogState: y0.a1_2,
    @JvmField val selectedIndex: y0.y0_2,
    @JvmField val focusedIndex: y0.y0_2,
    @JvmField val queryState: y0.a1_2,
    @JvmField val loadingState: y0.a1_2,
    @JvmField val errorState: y0.a1_2,
    @JvmField val selectionState: y0.a1_2,
    @JvmField val menuState: y0.a1_2,
    itemsState: y0.a1_2,
    @JvmField val dockState: y0.a1_2,
    @JvmField val searchState: y0.a1_2,
    @JvmField val settingsState: y0.a1_2,
    @JvmField val playerState: y0.a1_2,
    @JvmField val updateState: y0.a1_2,
    @JvmField val scrollIndex: y0.y0_2,
) : o6.f_2 {
    @JvmField val itemsState: y0.o2_2 = itemsState

    override fun invoke(
        scopeValue: Any?,
        composerValue: Any?,
        changedValue: Any?,
    ): Any? {
        val scope = scopeValue as y.r_2
        val composer = composerValue as y0.k_2
        var changed = changedValue as Int
        if (changed and 6 == 0) {
            changed = changed or (if ((composer as y0.g0_2).h(scope)) 4 else 2)
        }
        val notSkipping = changed and 0x13 != 18
        val forceFlag = changed and 1
        val composerImpl = composer as y0.g0_2
        if (composerImpl.U(forceFlag, notSkipping)) {
            // scope is cast a second time, so the passed object must be both a y.r_2 and a y.s_2.
            val constraints = scope as y.s_2
            // Padding is 14 when m3.f_2.a(constraints.b(), 600f) is negative, otherwise 28.
            val horizontalPadding = if (m3.f_2.a(constraints.b(), 600f) < 0) 14f else 28f
            // Subtracts padding on both sides, adds 12 and divides by 280, and toInt truncates
            // toward zero. For example, b() = 1280 with padding 28 gives (1280 − 56 + 12) / 280 =
            // 4.41, so 4.
            val columns = ((constraints.b() - 2 * horizontalPadding + 12.0f) / 280.0f).toInt()
            // Keeps at least one column. For example, b() = 200 with padding 14 gives 184 / 280 =
            // 0.66, so 0, which becomes 1.
            val gridColumns = if (columns < 1) 1 else columns
            y0.q_2.b(
                arrayOf<y0.s1_2>(s8.a_3.a(gridColumns), s8.b.a(m3.f_2(horizontalPadding))),
                j1.m_2.d(
                    2004884246,
                    GridScreenContent(
                        context, viewModel, items, dialogState, selectedIndex, focusedIndex, queryState,
                        loadingState, errorState, selectionState, menuState, itemsState, dockState, searchState,
                        settingsState, playerState, updateState, scrollIndex,
                    ),
                    composer,
                ),
                composer,
                48,
            )
        } else {
            composerImpl.X()
        }
        return Unit
    }
}
