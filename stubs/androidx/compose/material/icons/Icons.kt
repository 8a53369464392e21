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
