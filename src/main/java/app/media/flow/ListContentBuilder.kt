/*
 * Bundles unrelated one-argument callbacks behind one function, chosen by kind. Kind 0 places
 * content for HorizontalScrollLayoutModifier, and kinds 1 to 3 fill a lazy list with a hub
 * catalog, a flat section or titled sections. Kind 4 places row children, and any other kind
 * tracks reads during a derived state calculation. The constructors only fill kind, amount and
 * three untyped slots, and invoke casts each slot to the type its branch expects. A builder filled
 * for one kind but run under another therefore fails with ClassCastException. Every branch returns
 * Unit.
 */
package app.media.flow

import app.media.flow.b2_2
import app.media.flow.h0_2
import app.media.flow.p_2
import screens.ComposableContent
import screens.ContentTypeProvider
import screens.HubCatalog
import screens.HubItemContent
import app.media.flow.ItemKeyProvider
import screens.KeySelector
import screens.SectionItemContent

class ListContentBuilder : o6.c_2 {
    /**
     * Selects the invoke branch. The first and fourth constructors fix it to 1 and 4, and the
     * other two take it from the caller.
     */
    @JvmField val kind: Int
    /**
     * Its meaning depends on kind: the clamped layout width (0), the value given to s0 and the
     * item content (1 to 3), the cross-axis size (4), or an amount subtracted from nestedLevel.a
     * (other).
     */
    @JvmField val amount: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(amount: Int, items: List<*>?, selectionState: y0.y0_2?, expandedState: y0.y0_2?) {
        kind = 1
        this.amount = amount
        first = items
        second = selectionState
        third = expandedState
    }

    constructor(first: Any?, amount: Int, second: Any?, third: z5.c_2?, kind: Int) {
        this.kind = kind
        this.first = first
        this.amount = amount
        this.second = second
        this.third = third
    }

    constructor(first: Any?, second: Any?, third: Any?, amount: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.amount = amount
    }

    constructor(placeables: Array<n2.c1_2?>?, rowScope: y.t0?, amount: Int, offsets: IntArray?) {
        kind = 4
        first = placeables
        second = rowScope
        this.amount = amount
        third = offsets
    }

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val modifier = first as HorizontalScrollLayoutModifier
                val measureScope = second as n2.r0
                val placeable = third as n2.c1_2
                val placementScope = input as n2.b1_2
                val cursorOffset = modifier.cursorOffset
                val scrollerPosition = modifier.scrollerPosition
                val transformedText = modifier.transformedText
                val layoutResult = modifier.textLayoutResultProvider.invoke() as b2_2?
                val cursorRect = p_2.h(
                    placementScope,
                    cursorOffset,
                    transformedText,
                    layoutResult?.a,
                    measureScope.layoutDirection == m3.m_2.Rtl,
                    placeable.d
                )
                val orientation = u.l1_2.Horizontal
                val textFieldWidth = placeable.d
                // The scroller is updated with the cursor rectangle, the clamped width (amount)
                // and the full child width before the next line reads it, so these two calls must
                // stay in this order.
                scrollerPosition.a(orientation, cursorRect, amount, textFieldWidth)
                // The child goes at the negated, rounded offset. If scrollerPosition.a.g() returns
                // 12.6, x is -13. y is always 0.
                n2.b1_2.k(placementScope, placeable, Math.round(-scrollerPosition.a.g()), 0)
            }
            1 -> {
                val items = first as List<*>?
                val selectionState = second as y0.y0_2?
                val expandedState = third as y0.y0_2?
                val listScope = input as a0.k_2
                // One fixed header item is emitted before the catalog entries.
                a0.x_2.m(listScope, "hub-header", ComposableContent.hubHeader, 2)
                val entries = HubCatalog.entries
                val limit = amount
                val visible = a6.n_2.s0(entries, limit)
                val keySelector = a3.b0_2(25)
                val size = visible.size
                // The item count, keys, content types and content all come from the same visible
                // list, so they stay aligned index by index.
                val key = h0_2(28, keySelector, visible)
                val contentType = ContentTypeProvider(0, visible)
                val content = HubItemContent(visible, limit, items, selectionState, expandedState)
                listScope.p(size, key, contentType, j1.g_2(2039820996, true, content))
            }
            2 -> {
                val items = first as List<*>?
                val extras = second as List<*>?
                val onClick = third as o6.e_2?
                val listScope = input as a0.k_2
                val limit = amount
                // s0 gets amount + 1 here, while SectionItemContent still receives amount.
                val visible = a6.n_2.s0(items, limit + 1)
                val selector = KeySelector(3)
                val size = visible.size
                val key = ItemKeyProvider(4, selector, visible)
                val contentType = ContentTypeProvider(2, visible)
                val content = SectionItemContent(visible, limit, extras, onClick, 3)
                listScope.p(size, key, contentType, j1.g_2(802480018, true, content))
            }
            3 -> {
                val sections = first as Map<*, *>
                val extras = second as Map<*, *>?
                val onSelect = third as o6.c_2?
                val listScope = input as a0.k_2
                // Each map entry emits one header item and then its items, in the map's iteration
                // order. An empty map emits nothing.
                for (entry in sections.entries) {
                    // Keys must be Pairs of nullable Strings (title, subtitle). Anything else
                    // throws ClassCastException.
                    val key = entry.key as Pair<*, *>
                    val value = entry.value as List<*>?
                    val title = key.first as String?
                    val subtitle = key.second as String?
                    val headerKey = n.b0_2.x("hdr-", title)
                    val header = coil3.compose.e_2(title, subtitle, value, 4)
                    a0.x_2.m(listScope, headerKey, j1.g_2(540083431, true, header), 2)
                    val limit = amount
                    val visible = a6.n_2.s0(value, limit)
                    val selector = KeySelector(2)
                    val size = visible.size
                    val itemKey = ItemKeyProvider(12, selector, visible)
                    val contentType = ContentTypeProvider(4, visible)
                    val content = SectionItemContent(visible, limit, extras, onSelect, 2)
                    listScope.p(size, itemKey, contentType, j1.g_2(802480018, true, content))
                }
                return Unit
            }
            4 -> {
                val placeables = first as Array<n2.c1_2?>
                val rowScope = second as y.t0
                val offsets = third as IntArray
                val placementScope = input as n2.b1_2
                var index = 0
                for (placeable in placeables) {
                    val next = index + 1
                    // A null element throws NullPointerException here. offsets must hold at least
                    // as many entries as placeables.
                    placeable!!
                    val parentData = placeable.C()
                    var alignment: y.x_2? = null
                    // A child's own alignment, taken from y.r0 parent data, overrides the row's
                    // shared rowScope.b. That alignment is always computed with Ltr.
                    val rowColumnData: y.r0? = if (parentData is y.r0) parentData else null
                    if (rowColumnData != null) {
                        alignment = rowColumnData.c
                    }
                    val crossAxisSize = amount
                    val position: Int
                    if (alignment != null) {
                        val height = placeable.e
                        val direction = m3.m_2.Ltr
                        position = alignment.a.a(height, crossAxisSize, direction)
                    } else {
                        position = rowScope.b.a(placeable.e, crossAxisSize)
                    }
                    // x comes from offsets by index, so with offsets [0, 40] the second child goes
                    // at x 40.
                    n2.b1_2.h(placementScope, placeable, offsets[index], position)
                    index = next
                }
                return Unit
            }
            else -> {
                val derivedState = first as y0.x_2?
                val nestedLevel = second as j1.h_2
                val readLevels = third as n.z_2
                // A calculation that reads its own derived state is rejected before anything is
                // recorded.
                if (input === derivedState) {
                    throw IllegalStateException("A derived state calculation cannot read itself")
                }
                if (input is n1.c0_2) {
                    // Keeps the smallest level per read object. nestedLevel.a of 5 and amount 2
                    // give 3; if the object already holds 1, 1 stays. A negative slot from d
                    // counts as no entry and is treated as Int.MAX_VALUE.
                    val level = nestedLevel.a - amount
                    val slot = readLevels.d(input)
                    readLevels.g(Math.min(level, if (slot >= 0) readLevels.c[slot] else Int.MAX_VALUE), input)
                }
                return Unit
            }
        }
        return Unit
    }
}
