// Optimiser name of merged statics (stand-in): q, r and s (Star) are Material icon getters (named vectors, see
// androidx/compose/material/icons).
package u0

object b_2 {
    @JvmStatic fun q(): c2.f_2 = androidx.compose.material.icons.materialIcon("u0.b_2.q")
    @JvmStatic fun s(): c2.f_2 = androidx.compose.material.icons.materialIcon("Filled.Star")
    @JvmStatic fun r(): c2.f_2 = androidx.compose.material.icons.materialIcon("u0.b_2.r")
}
