/*
 * Copies an animated float into a graphics layer each time the layer block runs, as scale on both
 * axes or as alpha.
 */
package app.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Modo 0 aplica o valor como escala; os demais, como transparência
 */
class GraphicsLayerUpdater(
    private val state: State<Float>,
    private val mode: Int,
) : (GraphicsLayerScope) -> Unit {
    /**
     * Reading state.value here keeps updates at the layer stage instead of recomposition.
     */
    override fun invoke(layer: GraphicsLayerScope) {
        when (mode) {
            0 -> {
                layer.scaleX = state.value
                layer.scaleY = state.value
            }
            else -> layer.alpha = state.value
        }
    }
}
