package androidx.media3.ui.compose.indicators

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.compose.state.ProgressStateWithTickCount
import androidx.media3.ui.compose.state.rememberProgressStateWithTickCount
import kotlinx.coroutines.CoroutineScope

/**
 * A composable function that remembers a progress state with a tick count for a `Player` and
 * passes it to [content], which renders the progress UI (e.g. a progress bar or slider).
 *
 * @param player The player whose progress is tracked.
 * @param tickCount The tick count handed to the progress state (default is 0).
 * @param coroutineScope The coroutine scope the progress state runs in (default is `rememberCoroutineScope()`).
 * @param content A composable block that receives the progress state and renders UI based on it.
 */
@UnstableApi
@Composable
fun ProgressIndicator(
    player: Player,
    tickCount: Int = 0,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    content:
        @Composable
        (ProgressStateWithTickCount) -> Unit,
) {
    // tickCount and coroutineScope are passed through unchanged; by default the scope comes from
    // rememberCoroutineScope, so it is tied to this call site in the composition.
    val progressState =
        rememberProgressStateWithTickCount(
            player,
            tickCount,
            coroutineScope
        )
    // All progress UI comes from content; nothing is drawn here.
    content(progressState)
}
