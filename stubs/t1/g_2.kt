// Optimiser name of Compose UI's Modifier.clip (stand-in).
package t1

import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object g_2 {
    @JvmStatic fun a(modifier: p1.p_2, shape: Shape): p1.p_2 = modifier.clip(shape) as p1.p_2
}
