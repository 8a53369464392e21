// Optimiser name of Material 3's Icon (stand-in), in lowered form: b(icon, description, modifier,
// tint, composer, changed); the same as v0.c_2.b.
package c5

object i_2 {
    @JvmStatic
    fun b(icon: androidx.compose.ui.graphics.vector.ImageVector, contentDescription: String?, modifier: p1.p_2, tint: Long, composer: Any?, changed: Int) =
        v0.c_2.b(icon, contentDescription, modifier, tint, composer, changed)
}
