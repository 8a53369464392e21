// Stand-in for Compose UI's Painter: what an image shows, named by its source.
package androidx.compose.ui.graphics.painter

open class Painter(val source: String) {
    override fun toString() = source
}
