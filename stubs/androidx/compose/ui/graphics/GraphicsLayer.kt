// Stand-in for Compose UI's graphicsLayer: its block is run for the values it sets, which are
// kept on a named element (nothing is drawn).
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.named

class GraphicsLayerScope {
    var alpha = 1f
    var scaleX = 1f
    var scaleY = 1f
    var translationX = 0f
    var translationY = 0f
    var rotationZ = 0f
    var shadowElevation = 0f
    var clip = false
    var shape: Shape = RectangleShape
}

fun Modifier.graphicsLayer(block: GraphicsLayerScope.() -> Unit): Modifier {
    val scope = GraphicsLayerScope().apply(block)
    return named("graphicsLayer", scope.alpha, scope.scaleX, scope.scaleY)
}

fun Modifier.graphicsLayer(alpha: Float = 1f, scaleX: Float = 1f, scaleY: Float = 1f): Modifier =
    named("graphicsLayer", alpha, scaleX, scaleY)
