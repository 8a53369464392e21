/*
 * Runs as a coroutine body that handles the end of playback and does nothing without a controller
 * or before state 4. It records watched flags in the repository preferences. When nothing follows,
 * it clears the last played media, waits 120 ms, stops the controller and closes the player for
 * the media item.
 */
package app.ui2

import app.catalog.CatalogViewModel
import com.cyratra.tv.data.EpisodeData
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.player.LunaPlayerController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PlaybackEndHandler(
    private val playerController: LunaPlayerController?,
    private val episode: EpisodeData?,
    private val viewModel: CatalogViewModel,
    private val mediaItem: MediaItemData,
    private val episodeIndex: Int,
    private val episodes: List<EpisodeData>,
    private val nextEpisode: EpisodeData?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val repository = viewModel.repository
        val controller = playerController ?: return
        // state 4: playback has ended
        if (controller.playbackState == 4) {
            if (episode == null) {
                repository.preferences.setWatched(mediaItem.id, true)
                repository.preferences.clearLastPlayedMedia()
                delay(120L)
                controller.stopForExit()
                viewModel.closePlayer(mediaItem)
            } else {
                repository.preferences.setWatched(episode.id, true)
                // Marks the whole item watched only for the final episode, and an index of -1 is
                // excluded; with 10 episodes only index 9 passes.
                if (episodeIndex >= 0 && episodeIndex == episodes.lastIndex) {
                    repository.preferences.setWatched(mediaItem.id, true)
                }
                // When a next episode exists, the player is left open.
                if (nextEpisode == null) {
                    repository.preferences.clearLastPlayedMedia()
                    delay(120L)
                    controller.stopForExit()
                    viewModel.closePlayer(mediaItem)
                }
            }
        }
    }
}
