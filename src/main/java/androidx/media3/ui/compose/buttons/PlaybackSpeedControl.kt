package androidx.media3.ui.compose.buttons

import androidx.compose.runtime.Composable
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.compose.state.PlaybackSpeedState
import androidx.media3.ui.compose.state.rememberPlaybackSpeedState

// A convenience composable which remembers a PlaybackSpeedState for the player
// and passes it to [content], which expresses how playback speeds will look on
// the screen.
@UnstableApi
@Composable
fun PlaybackSpeedControl(
    player: Player,
    content: @Composable (PlaybackSpeedState) -> Unit
) {
    // State is obtained for this player and handed straight to content; this composable draws
    // nothing of its own.
    val state = rememberPlaybackSpeedState(player)
    return content(state)
}
