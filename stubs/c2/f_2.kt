// Optimiser name of Compose UI's ImageVector (stand-in; see androidx/compose/ui/graphics/vector).
package c2

open class f_2(name: String) : androidx.compose.ui.graphics.vector.ImageVector(name)
