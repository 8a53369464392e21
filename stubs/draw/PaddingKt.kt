// Hand-renamed name of Compose UI's clip modifier (stand-in; see androidx/compose/ui/draw), as the
// card lambdas in app/ui call it.
package draw

import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import modifier.Modifier

object PaddingKt {
    @JvmStatic fun padding(modifier: Modifier, shape: Any?): Modifier = modifier.clip(shape as Shape) as Modifier
}
