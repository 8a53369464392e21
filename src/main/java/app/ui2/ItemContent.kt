/*
 * Supplies the per-item body for a lazy list as a four-argument lambda object, and kind picks one
 * of two layouts. For kind 0, the second argument is an index into items, action is the open-info
 * callback and state is an optional focus requester. For any other kind, the first two arguments
 * are a focus requester and a close callback, while action and state hold dock and focus state.
 * Both branches fold their arguments into a bit mask and pass it to U, and they either draw
 * content or call X. Each keeps its click handler through R and n0 so it is rebuilt only when its
 * checks say so.
 */
package app.ui2

import com.cyratra.tv.data.MediaItemData

/** Item content for lazy lists: a media card per index, or the dock with its selection handler. */
class ItemContent(
    items: List<*>,
    action: Any?,
    state: Any?,
    kind: Int,
) : o6.g_2 {
    @JvmField val kind: Int = kind

    @JvmField val items: List<*> = items

    @JvmField val action: Any? = action

    @JvmField val state: Any? = state

    override fun c(
        first: Any?,
        second: Any?,
        composerValue: Any?,
        changedValue: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val onOpenInfo = action as o6.c_2
                val topFocus = state as u1.u_2?
                val index = second as Int
                val composer = composerValue as y0.k_2
                var changed = changedValue as Int
                // Bits 4–5 (0x30) belong to the index argument. When the caller left them 0, they
                // become 32 if f(index) is true, else 16.
                if (changed and 0x30 == 0) {
                    changed = changed or (if ((composer as y0.g0_2).f(index)) 32 else 16)
                }
                // 0x91 keeps bits 0, 4 and 7, and notSkipping is false only when exactly 128 and
                // 16 remain. For example, changed = 128 with f(index) false gives 144 and false,
                // while changed = 0 gives 16 and true.
                val notSkipping = changed and 0x91 != 144
                val forceFlag = changed and 1
                val composerImpl = composer as y0.g0_2
                if (composerImpl.U(forceFlag, notSkipping)) {
                    // index must be within items and the element must be a MediaItemData, or the
                    // lookup or cast throws.
                    val media = items[index] as MediaItemData
                    val invalid = composerImpl.h(onOpenInfo) or composerImpl.j(media)
                    var remembered = composerImpl.R()
                    // The stored action is replaced when h(onOpenInfo) or j(media) is true, or
                    // when R() returns y0.j_2.a. Otherwise the earlier ItemClickAction is reused.
                    if (invalid || remembered == y0.j_2.a) {
                        remembered = ItemClickAction(onOpenInfo, media, 0)
                        composerImpl.n0(remembered)
                    }
                    val onClick = remembered as o6.a_2
                    // When topFocus is null, even the card at index 0 gets this plain modifier.
                    val modifier: p1.p_2 = p1.m_2.a
                    // Only the first card takes the focus requester.
                    MediaItemCard(
                        media,
                        onClick,
                        if (index == 0 && topFocus != null) u1.d_2.j(modifier, topFocus) else modifier,
                        composer,
                        MediaItemData.`$stable`,
                    )
                } else {
                    // Reached when U returns false, so no card is drawn and nothing is stored in
                    // this call.
                    composerImpl.X()
                }
                return Unit
            }

            else -> {
                val dockState = action as y0.a1_2
                val focusState = state as y0.a1_2
                val firstDockFocus = first as u1.u_2
                val closeDock = second as o6.a_2
                val composer = composerValue as y0.k_2
                val changed = changedValue as Int
                var dirty: Int
                // Bits 1–2 belong to firstDockFocus. If unset, they become 4 when
                // h(firstDockFocus) is true, else 2, merged into changed. Otherwise dirty starts
                // as changed.
                if (changed and 6 == 0) {
                    dirty = (if ((composer as y0.g0_2).h(firstDockFocus)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // Tests the caller's changed, not dirty, for the closeDock bits, then ORs in 32 or
                // 16 according to j(closeDock).
                if (changed and 0x30 == 0) {
                    dirty = dirty or (if ((composer as y0.g0_2).j(closeDock)) 32 else 16)
                }
                // 0x93 keeps bits 0, 1, 4 and 7. Only the pattern 146 (128 + 16 + 2) makes
                // notSkipping false.
                val notSkipping = dirty and 0x93 != 146
                val forceFlag = dirty and 1
                val composerImpl = composer as y0.g0_2
                if (composerImpl.U(forceFlag, notSkipping)) {
                    // True only when bits 4–6 equal exactly 32, meaning j(closeDock) was true or
                    // the caller supplied 32 there.
                    val closeDockChanged = dirty and 0x70 == 32
                    val invalid = composerImpl.h(dockState) or closeDockChanged
                    var remembered = composerImpl.R()
                    if (invalid || remembered == y0.j_2.a) {
                        remembered = androidx.media3.ui.compose.g_2(closeDock, dockState, focusState, 15)
                        composerImpl.n0(remembered)
                    }
                    val onSelect = remembered as o6.c_2
                    // Shifts dirty left by six and keeps 0x380, so the firstDockFocus bits move
                    // from 1–3 to 7–9. For example, dirty = 4 becomes 256.
                    DockMenu(items, onSelect, firstDockFocus, composer, dirty shl 6 and 0x380)
                } else {
                    composerImpl.X()
                }
                return Unit
            }
        }
    }
}
