// Optimiser name of merged statics (stand-in): q is a Material icon getter (a named vector, see
// androidx/compose/material/icons).
package u0

object b_2 {
    @JvmStatic fun q(): c2.f_2 = androidx.compose.material.icons.materialIcon("u0.b_2.q")
}
