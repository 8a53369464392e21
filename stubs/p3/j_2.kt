// Optimiser name of Compose UI graphics' Brush.Companion statics (stand-in): e is
// horizontalGradient in its defaulted form and m verticalGradient: linear gradients (w1.g0_2) of colours boxed as w1.t_2.
package p3

object j_2 {
    @JvmStatic fun e(colors: List<*>, startX: Float, endX: Float, mask: Int): w1.g0_2 = w1.g0_2(colors, null, 0L, 0L)

    /** verticalGradient over boxed colours, in its defaulted form (mask first). */
    @JvmStatic fun l(mask: Int, colors: List<Any?>): w1.g0_2 = m(colors)

    /** verticalGradient over boxed colours. */
    @JvmStatic fun m(colors: List<Any?>): w1.g0_2 = w1.g0_2(colors, null, 0L, 0L)
}
