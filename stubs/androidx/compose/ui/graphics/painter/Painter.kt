// Stand-in for Compose UI's Painter: something an Image shows, kept by its source (nothing is
// drawn).
package androidx.compose.ui.graphics.painter

abstract class Painter {
    abstract val source: Any?
    override fun toString() = "Painter($source)"
}
