// Stand-in for Compose UI's graphicsLayer modifier and tile modes: the layer block is kept on the
// modifier (nothing is drawn).
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

interface GraphicsLayerScope {
    var scaleX: Float
    var scaleY: Float
    var alpha: Float
}

class GraphicsLayerElement(val block: GraphicsLayerScope.() -> Unit) : Modifier.Element

fun Modifier.graphicsLayer(block: GraphicsLayerScope.() -> Unit): Modifier = then(GraphicsLayerElement(block))

enum class TileMode { Clamp, Repeated, Mirror, Decal }
