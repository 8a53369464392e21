/*
 * Measures a child so it can scroll horizontally, then hands placement to a ListContentBuilder of
 * kind 0, which updates scrollerPosition from the cursor and shifts the child. measure_3p2s80s
 * picks the child constraints, clamps the reported width, and passes this modifier, the measure
 * scope, the placeable and the clamped width to that builder. The intrinsic and chaining overrides
 * delegate to n.b0_2 with this modifier.
 */
package app.media.flow

import app.media.flow.x1_2

data class HorizontalScrollLayoutModifier(
    @JvmField val scrollerPosition: x1_2,
    @JvmField val cursorOffset: Int,
    @JvmField val transformedText: f3.d0_2,
    @JvmField val textLayoutResultProvider: o6.a_2
) : n2.y_2 {

    override fun all(predicate: o6.c_2): Boolean {
        return predicate.invoke(this) as Boolean
    }

    override fun foldIn(initial: Any?, operation: o6.e_2): Any? {
        return operation.invoke(initial, this)
    }

    override fun maxIntrinsicHeight(scope: n2.r_2, measurable: n2.q_2, width: Int): Int {
        return n.b0_2.c(this, scope, measurable, width)
    }

    override fun maxIntrinsicWidth(scope: n2.r_2, measurable: n2.q_2, height: Int): Int {
        return n.b0_2.f(this, scope, measurable, height)
    }

    override fun measure_3p2s80s(scope: n2.r0, measurable: n2.o0_2, constraints: Long): n2.q0_2 {
        // Only lift the width limit when the content is wider than the available space
        val childConstraints = if (measurable.v(m3.a_2.g(constraints)) < m3.a_2.h(constraints)) {
            constraints
        } else {
            m3.a_2.a(0, constraints, Int.MAX_VALUE, 0, 0, 13)
        }
        val placeable = measurable.z(childConstraints)
        // The reported width never exceeds m3.a_2.h(constraints). For example, a 500-wide
        // placeable with h of 300 reports 300, while kind 0 still receives placeable.d (500)
        // alongside amount 300.
        val width = Math.min(placeable.d, m3.a_2.h(constraints))
        val height = placeable.e
        val placement = ListContentBuilder(this, scope, placeable, width, 0)
        return scope.J(width, height, a6.w_2.d, placement)
    }

    override fun minIntrinsicHeight(scope: n2.r_2, measurable: n2.q_2, width: Int): Int {
        return n.b0_2.i(this, scope, measurable, width)
    }

    override fun minIntrinsicWidth(scope: n2.r_2, measurable: n2.q_2, height: Int): Int {
        return n.b0_2.l(this, scope, measurable, height)
    }

    override fun then(other: p1.p_2): p1.p_2 {
        return n.b0_2.o(this, other)
    }
}
