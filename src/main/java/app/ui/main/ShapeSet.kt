/*
 * Holds five shape values from extraSmall to extraLarge, each defaulting to a ShapeDefaults entry,
 * and prints them under the name Shapes.
 */
package app.ui.main

data class ShapeSet(
    val extraSmall:  e0.d_2 = ShapeDefaults.a,
    val small:       e0.d_2 = ShapeDefaults.b,
    val medium:      e0.d_2 = ShapeDefaults.c,
    val large:       e0.d_2 = ShapeDefaults.d,
    val extraLarge:  e0.d_2 = ShapeDefaults.e,
) {
    override fun toString(): String =
        "Shapes(extraSmall=$extraSmall, small=$small, medium=$medium, large=$large, extraLarge=$extraLarge)"
}
