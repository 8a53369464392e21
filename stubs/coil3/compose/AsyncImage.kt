// Stand-in for Coil 3's AsyncImage (not served here): an image node named by its description, or
// by what it loads. Nothing is fetched or decoded.
package coil3.compose

import androidx.compose.foundation.layout.emitLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    error: Painter? = null,
    fallback: Painter? = null,
    contentScale: ContentScale = ContentScale.Fit,
) {
    emitLayout("Image", modifier, contentDescription ?: model?.toString())
}
