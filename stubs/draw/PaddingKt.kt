// Hand-renamed name of Compose UI's clip modifier, as lowered Java names it (the card lambdas in
// app/ui call it `padding`).
package draw

import androidx.compose.ui.draw.clip

object PaddingKt {
    @JvmStatic fun clip(modifier: ui.Modifier, shape: graphics.Shape): ui.Modifier = t1.g_2.a(modifier as p1.p_2, shape.shape)
    @JvmStatic fun padding(modifier: modifier.Modifier, shape: Any?): modifier.Modifier =
        modifier.clip(shape as androidx.compose.ui.graphics.Shape) as modifier.Modifier
}
