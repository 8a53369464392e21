/*
 * Renders a channel's logo by handing the channel to the shared media item image drawer.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.ui.drawMediaItemImage
import com.cyratra.tv.data.MediaItemData

/** A channel's logo: its catalog image. */
@Composable
fun ChannelLogo(channel: MediaItemData, modifier: Modifier, contentScale: ContentScale) {
    // The caller's modifier and content scale pass through unchanged, and the third argument is
    // always false here.
    drawMediaItemImage(channel, modifier, false, contentScale)
}
