// Stand-in for media3's Compose UI ContentFrame: a "ContentFrame" node for the player's video
// surface (nothing is drawn); it keeps the player it shows and the scale it draws the picture at.
package androidx.media3.ui.compose

import androidx.compose.foundation.layout.emitLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.named
import androidx.media3.common.Player

const val SURFACE_TYPE_SURFACE_VIEW = 1
const val SURFACE_TYPE_TEXTURE_VIEW = 2

@Composable
fun ContentFrame(
    player: Player?,
    modifier: Modifier = Modifier,
    surfaceType: Int = SURFACE_TYPE_SURFACE_VIEW,
    contentScale: ContentScale = ContentScale.Fit,
    keepContentOnReset: Boolean = false,
    shutter: @Composable () -> Unit = {},
) {
    emitLayout("ContentFrame", modifier.named("player", player).named("contentScale", contentScale))
}
