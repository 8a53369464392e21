// Hand-renamed name of Compose UI's Brush.verticalGradient, as lowered Kotlin names it (boxed colours).
package brush

object Gradients {
    @JvmStatic fun vertical(colors: List<*>) =
        androidx.compose.ui.graphics.Brush.verticalGradient(colors.map { (it as graphics.ColorValue).color })
}
