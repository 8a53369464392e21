// Stand-in for the Material icons: the icon groups, and a named vector for each icon (see
// ImageVector). The icons themselves are extension properties in the groups' packages.
package androidx.compose.material.icons

object Icons {
    object Filled
    object Outlined

    object AutoMirrored {
        object Filled
        object Outlined
    }
}

/** The icon called [name]; typed with the optimiser's name, which lowered code declares icons as. */
fun materialIcon(name: String): c2.f_2 = c2.f_2(name)
