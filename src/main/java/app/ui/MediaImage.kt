/*
 * Draws an image either for a media item or for a given URL and resource pair, using the same
 * fallback chain. A non-blank URL is loaded through Coil's AsyncImage; otherwise a local drawable
 * resource is drawn; otherwise the bundled no-cover drawable is shown. The ImageRequest is
 * remembered per URL so that recomposition reuses it. The no-cover painter also serves as Coil's
 * error and fallback image.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.crossfade
import com.cyratra.mobile.R
import com.cyratra.tv.data.MediaItemData

/**
 * Poster or backdrop of [item]: a remote URL loaded with Coil, else a local
 * drawable, else the no-cover image.
 */
@Composable
fun drawMediaItemImage(
    item: MediaItemData,
    modifier: Modifier,
    prefersBackdrop: Boolean = false,
    contentScale: ContentScale,
) {
    // Backdrop first when preferred, otherwise the poster first.
    val primaryImageUrl: String? =
        if (prefersBackdrop) item.backdropUrl ?: item.imageUrl
        else item.imageUrl ?: item.backdropUrl
    // The resource choice mirrors the URL order, but it is only used when the chosen URL is null
    // or blank.
    val localImageRes: Int? =
        if (prefersBackdrop) item.localBackdropRes ?: item.localImageRes
        else item.localImageRes ?: item.localBackdropRes
    // Used as the error and fallback image and when nothing else is available.
    val loadingPlaceholderPainter: Painter = painterResource(R.drawable.astra4k_no_cover)
    val localContext: Context = LocalContext.current
    // A blank URL counts as absent; for example, a string of spaces skips Coil entirely.
    if (primaryImageUrl == null || primaryImageUrl.isBlank()) {
        if (localImageRes != null) {
            Image(
                painter = painterResource(localImageRes),
                contentDescription = item.name,
                modifier = modifier,
                contentScale = contentScale,
            )
            return
        }
        Image(
            painter = loadingPlaceholderPainter,
            contentDescription = item.name,
            modifier = modifier,
            contentScale = contentScale,
        )
        return
    }
    // Content available, remember an ImageRequest per URL.
    val context: Context = localContext
    val primaryUrl: String = primaryImageUrl
    // The request is keyed only on the URL, so a new context with the same URL keeps the old
    // request.
    val imageRequest = remember(primaryUrl) {
        ImageRequest.Builder(context)
            .data(primaryUrl)
            .crossfade(false)
            .allowHardware(true)
            .build()
    }
    // The item name serves as accessibility text in the loaded, error and fallback states alike.
    val urlOrName: String? = item.name
    // error covers failed loads and fallback covers a null model. No placeholder is set, so the
    // area stays empty while loading.
    AsyncImage(
        model = imageRequest,
        contentDescription = urlOrName,
        modifier = modifier,
        error = loadingPlaceholderPainter,
        fallback = loadingPlaceholderPainter,
        contentScale = contentScale,
    )
}

/**
 * Follows the same chain as drawMediaItemImage for an explicit URL and resource, always cropping.
 * When the no-cover image is drawn and contentDescription is null, it is described as "MediaApp".
 */
@Composable
fun drawImageForUrlOrRes(
    imageUrl: String?,
    localImageRes: Int?,
    contentDescription: String?,
    modifier: Modifier,
) {
    val scale: ContentScale = ContentScale.Crop
    val loadingPlaceholderPainter: Painter = painterResource(R.drawable.astra4k_no_cover)
    val localContext: Context = LocalContext.current
    if (imageUrl == null || imageUrl.isBlank()) {
        if (localImageRes != null) {
            Image(
                painter = painterResource(localImageRes),
                contentDescription = contentDescription,
                modifier = modifier,
                contentScale = scale,
            )
            return
        }
        Image(
            painter = loadingPlaceholderPainter,
            contentDescription = contentDescription ?: "MediaApp",
            modifier = modifier,
            contentScale = scale,
        )
        return
    }
    val context: Context = localContext
    val primaryUrl: String = imageUrl
    val imageRequest = remember(primaryUrl) {
        ImageRequest.Builder(context)
            .data(primaryUrl)
            .crossfade(false)
            .allowHardware(true)
            .build()
    }
    AsyncImage(
        model = imageRequest,
        contentDescription = contentDescription,
        modifier = modifier,
        error = loadingPlaceholderPainter,
        fallback = loadingPlaceholderPainter,
        contentScale = scale,
    )
}

/** MainScreenLambda kind 3's image: nothing builds that kind, and no first-commit line draws it. */
@Composable
fun MediaImage(label: String, number: Int?, caption: String, modifier: Modifier): Unit =
    throw IllegalStateException("MainScreenLambda kind 3 is not built")
