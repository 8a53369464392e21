// Stand-in for Compose material icons: the icon sets as objects; each icon is a named vector
// (see the filled and outlined files).
package androidx.compose.material.icons

object Icons {
    object Filled
    object Outlined
    object AutoMirrored {
        object Filled
    }
    val Default = Filled
}
