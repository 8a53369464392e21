// Hand-renamed name of Compose UI's clip modifier, as lowered Kotlin names it.
package draw

import androidx.compose.ui.draw.clip

object Clipping {
    @JvmStatic fun clip(modifier: androidx.compose.ui.Modifier, shape: androidx.compose.ui.graphics.Shape) = modifier.clip(shape)
}
