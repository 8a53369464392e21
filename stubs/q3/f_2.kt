// Optimiser name of merged statics (stand-in): s is a Material icon getter (a named vector, see
// androidx/compose/material/icons).
package q3

object f_2 {
    @JvmStatic fun s(): c2.f_2 = androidx.compose.material.icons.materialIcon("q3.f_2.s")
}
