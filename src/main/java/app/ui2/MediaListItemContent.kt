/*
 * Renders one entry of a lazy list or grid for the given index, with kind choosing between two
 * layouts that share the same change-flag checks. Kind 0 reads MediaItemData from items and shows
 * a poster card, whose click and favorite actions are built from the CatalogViewModel passed as
 * selection. Any other kind reads MediaCategory entries and emits a rounded chip with the category
 * name. The chip is highlighted in the theme accent when the category id equals selection read as
 * a String. In both layouts, actions are stored through n0 and reused until their inputs change.
 */
package app.ui2

import com.cyratra.tv.data.MediaCategory
import com.cyratra.tv.data.MediaItemData
import app.catalog.CatalogViewModel
import app.ui.CategoryClickAction
import app.ui.MediaComponents
import app.theme3.ThemeStore

class MediaListItemContent(
    val items: List<Any?>,
    val selection: Any?,
    val handler: Any?,
    val kind: Int,
) : o6.g_2 {

    override fun c(itemScope: Any?, position: Any?, composerArg: Any?, changedFlags: Any?): Any? {
        val index = (position as Number).toInt()
        when (kind) {
            0 -> {
                val gridScope = itemScope as b0.j_2?
                val composer = composerArg as y0.k_2
                val changed = (changedFlags as Number).toInt()
                val view = selection as CatalogViewModel?
                var dirty: Int
                // Bits 6 are filled from h(gridScope) and bits 0x30 from f(index), each only when
                // the caller left it at zero. For example, changed 0 with h false and f true gives
                // 2 or 32, which is 34.
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as y0.g0_2).h(gridScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if ((composer as y0.g0_2).f(index)) 32 else 16
                }
                // Masking with 0x93 keeps bits 128, 16, 2 and 1, so the body is skipped only when
                // exactly 146 remains. Dirty 34 masks to 2 and runs; dirty 146 masks to 146 and
                // does not.
                val shouldRun = (dirty and 0x93) != 146
                val composerImpl = composer as y0.g0_2
                // Skips the body when none of its inputs changed
                if (composerImpl.U(dirty and 1, shouldRun)) {
                    val item = items[index] as MediaItemData?
                    composerImpl.d0(367267020)
                    val clickChanged = composerImpl.j(view) or composerImpl.j(item)
                    var onClick = composerImpl.R()
                    val empty = y0.j_2.a
                    if (clickChanged || onClick === empty) {
                        // Rebuilt with kind 3 whenever the view model or the item changes, or when
                        // R returns the y0.j_2.a sentinel.
                        onClick = MediaItemAction2(view, item, 3)
                        composerImpl.n0(onClick)
                    }
                    val clickAction = onClick as o6.a_2
                    val toggleChanged = composerImpl.j(view) or composerImpl.j(item)
                    var onToggleFavorite = composerImpl.R()
                    if (toggleChanged || onToggleFavorite === empty) {
                        // The handler is cast to y0.y0_2?, so a handler of any other type throws
                        // here when the action is built.
                        onToggleFavorite = SettingsPreferenceAction(view, item, handler as y0.y0_2?, 0)
                        composerImpl.n0(onToggleFavorite)
                    }
                    // item!! throws if the list holds null at this index. The card always receives
                    // true for the favorite flag and 0 for both numeric arguments.
                    MediaComponents.MediaPosterCard(
                        item!!,
                        clickAction,
                        p1.m_2.a,
                        0,
                        0,
                        true,
                        onToggleFavorite as o6.a_2,
                    )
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
                val click = handler as o6.c_2?
                var dirty: Int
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
                    val category = items[index] as MediaCategory
                    composerImpl.d0(-1426710008)
                    // The cast throws if selection is neither a String nor null.
                    val active = category.id == selection as String?
                    val radius = 15f
                    val shape = e0.e_2.a(radius)
                    // When the chip is active, both the background and the 1f border use the
                    // accent. Otherwise each uses a fixed color. Both are drawn with a shape of
                    // the same 15f radius.
                    val tileModifier = s.n_2.g(
                        s.n_2.e(
                            t1.g_2.a(p1.m_2.a, shape),
                            if (active) ThemeStore.accent.value.toLong() else w1.c0_2.d(4279245097L),
                            w1.c0_2.b,
                        ),
                        1f,
                        if (active) ThemeStore.accent.value.toLong() else w1.c0_2.d(4280496712L),
                        e0.e_2.a(radius),
                    )
                    val clickChanged = composerImpl.h(click) or composerImpl.j(category)
                    var onClick = composerImpl.R()
                    if (clickChanged || onClick === y0.j_2.a) {
                        // Rebuilt only when the handler or the category changes, so each chip
                        // keeps a stable click action across passes.
                        onClick = CategoryClickAction(click, category, 1)
                        composerImpl.n0(onClick)
                    }
                    val chipModifier = y.a_2.l(s.n_2.i(15, null, onClick as o6.a_2, tileModifier, false), 12f, 5f)
                    // Emits the box layout node that holds the category label
                    val measurePolicy = y.m_2.d(p1.b_2.d, false)
                    val keyHash = composerImpl.T
                    // Folds the 64-bit key into an Int. For 0x0000000100000002, the shift gives 1,
                    // the xor gives 0x0000000100000003, and toInt keeps the low 32 bits, which is
                    // 3.
                    val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composerImpl.m()
                    val materialized = p1.a_2.c(chipModifier, composer)
                    val factory = p2.f_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.q0()
                    }
                    y0.q_2.F(measurePolicy, p2.f_2.e, composer)
                    y0.q_2.F(locals, p2.f_2.d, composer)
                    y0.q_2.F(compositeKey, p2.f_2.f, composer)
                    y0.q_2.B(composer, p2.f_2.g)
                    y0.q_2.F(materialized, p2.f_2.c, composer)
                    // Active chips use w1.t_2.c and e3.l_2.j; inactive ones use a fixed color and
                    // e3.l_2.h.
                    c5.o_2.b(
                        category.name,
                        null,
                        if (active) w1.t_2.c else w1.c0_2.d(4291548641L),
                        i4.d_2.E(11),
                        if (active) e3.l_2.j else e3.l_2.h,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        1,
                        0,
                        null,
                        null,
                        composer,
                        3072,
                        3072,
                        122834,
                    )
                    // These two calls close the branch in the reverse order of the d0 and g0 calls
                    // above. Keep them paired with those calls when editing.
                    composerImpl.q(true)
                    composerImpl.q(false)
                } else {
                    composerImpl.X()
                }
                return Unit
            }
        }
    }
}
