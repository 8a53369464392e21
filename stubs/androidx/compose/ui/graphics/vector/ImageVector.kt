// Stand-in for Compose UI's ImageVector: a named vector (nothing is drawn). Lowered code builds
// its icons through the optimiser's builder name (c2.e_2), which makes c2.f_2 values: the most
// derived class, so that one icon passes under both names.
package androidx.compose.ui.graphics.vector

open class ImageVector(val name: String) {
    override fun toString() = name
}

/** The material icon of [name] ("Filled.PlayArrow"), as material's icon getters build it. */
fun materialIcon(name: String): ImageVector = c2.f_2(name)
