// Stand-in for Coil 3's AsyncImage (not served here): an image node named by its description, or
// by what it loads; the image is loaded through the application's image loader (into its caches)
// off the main thread while the node is shown. Nothing is decoded or drawn.
package coil3.compose

import androidx.compose.foundation.layout.emitLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
    val context = LocalContext.current
    LaunchedEffect(model) {
        val request = model as? ImageRequest ?: ImageRequest.Builder(context).data(model).build()
        withContext(Dispatchers.IO) { SingletonImageLoader.get(context).execute(request) }
    }
}
