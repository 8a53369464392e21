// Stand-in for coil3's Compose AsyncImage: an "Image" node whose text is its description; the
// request is kept on the modifier and nothing is loaded or drawn.
package coil3.compose

import androidx.compose.foundation.layout.emitLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.named

@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = error,
    contentScale: ContentScale = ContentScale.Fit,
) {
    emitLayout("Image", modifier.named("model", model), contentDescription)
}
