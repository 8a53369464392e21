package app.sports.ui

import androidx.compose.runtime.Composable
import app.sports.ui.g_2
import app.sports.ui.y_2
import c0.b0_2
import c0.b1_2

// Provides the items of [intervals] to a lazy layout; keys are looked up in [slots] first.
class ItemProvider(
    val holder: y_2,
    val intervals: g_2,
    val slots: b1_2
) : b0_2 {

    override fun a(): Int = intervals.k().a

    @Composable
    override fun d(index: Int, key: Any) {
        c0.m_2.b(key, index, holder.q) {
            // Content of the item at [index], rendered inside the pinnable wrapper.
            (a0.l_2(index, 1, this@ItemProvider) as @Composable () -> Unit)()
        }
    }

    /**
     * Keys in slots cover indices starting at slots.a. With slots.a = 10 and five keys, indices
     * 10..14 are read from slots; index 16, or a null key, falls back to intervals.l(index).
     */
    override fun b(index: Int): Any {
        val keys = slots.c as Array<Any?>
        val offset = index - slots.a
        val key = if (offset >= 0 && offset < keys.size) keys[offset] else null
        return key ?: intervals.l(index)
    }

    override fun c(index: Int): Any? = intervals.j(index)

    override fun e(key: Any): Int = slots.h(key)

    /**
     * Only intervals is compared, so two providers with the same intervals are equal even when
     * holder or slots differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemProvider) return false

        return intervals == other.intervals
    }

    /**
     * Hashes only intervals, matching equals.
     */
    override fun hashCode(): Int {
        return intervals.hashCode()
    }
}
