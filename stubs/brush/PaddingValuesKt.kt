// Hand-renamed name of Compose UI's Brush.horizontalGradient, as lowered Java names it (the mask
// says which arguments were left out).
package brush

object PaddingValuesKt {
    @JvmStatic fun horizontalGradient(colors: List<*>, startX: Float, endX: Float, mask: Int): androidx.compose.ui.graphics.Brush =
        p3.j_2.e(colors, startX, endX, mask)
}
