// Optimiser names of Compose UI graphics' Color (stand-in; see androidx/compose/ui/graphics).
// Lowered code holds colours as their packed long. t_2 is the boxed Color, with the companion's
// White (c), Transparent (f) and Black (b) and copy(alpha) as b(color, alpha); c0_2 makes packed
// colours from ARGB (d from a long, c from an int) and holds RectangleShape (b).
package w1

import androidx.compose.ui.graphics.Color


class t_2(@JvmField val a: Long) {
    companion object {
        @JvmField val c: Long = Color.White.value.toLong()
        @JvmField val f: Long = Color.Transparent.value.toLong()
        @JvmField val b: Long = Color.Black.value.toLong()
        /** Color's stability flag. */
        @JvmField val h: Int = 0
        @JvmStatic fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}
