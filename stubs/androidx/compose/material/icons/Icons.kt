// Stand-in for the Material icons: each icon is an ImageVector named after it.
package androidx.compose.material.icons

object Icons {
    object Filled
    object Outlined
    object Default
    object AutoMirrored {
        object Filled
        object Outlined
    }
}

/** The icon called [name]; typed with the optimiser's name, which lowered code declares icons as. */
fun materialIcon(name: String): c2.f_2 = c2.f_2(name)
