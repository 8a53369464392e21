// Stand-in for Compose UI's ImageVector: a vector keeps its name (nothing is drawn). Icon getters
// create c2.f_2, the optimiser's name for this class, so that one object passes under both names.
package androidx.compose.ui.graphics.vector

open class ImageVector(val name: String) {
    override fun equals(other: Any?) = other is ImageVector && other.name == name
    override fun hashCode() = name.hashCode()
    override fun toString() = name
}
