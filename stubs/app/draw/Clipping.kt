// Hand-renamed name of Compose UI's clip modifier, as the sports overlay hub names it (t1.g_2.a).
package app.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object Clipping {
    @JvmStatic fun clip(modifier: Modifier, shape: Shape): Modifier = t1.g_2.a(modifier as p1.p_2, shape)
}
