// Stand-in for Coil 3's AsyncImage under the mangled name lowered Java code calls
// (SingletonAsyncImageKt.AsyncImage_10Xjiaw): the same image node as AsyncImage.
@file:JvmName("SingletonAsyncImageKt")
package coil3.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun AsyncImage_10Xjiaw(
    model: Any?, contentDescription: String?, modifier: Modifier, transform: Any?, onState: Any?, alignment: Any?,
    contentScale: ContentScale, alpha: Float, colorFilter: Any?, filterQuality: Int, clipToBounds: Boolean,
    composer: Any?, changed: Int, changed1: Int, default: Int,
) = AsyncImage(model, contentDescription, modifier, contentScale = contentScale)
