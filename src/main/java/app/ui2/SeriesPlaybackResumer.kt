/*
 * Picks which episode of a series to open and navigates to the player, reporting progress through
 * the loading, error and busy states. It uses the given details or loads them from the controller,
 * then flattens the episodes in season order. The restart and autoResume flags and the stored
 * last-episode id then choose the episode. Restart also clears stored progress before navigation.
 */
package app.ui2

import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.SeriesDetails
import com.cyratra.tv.ui.LunaController
import app.catalog.VodPlayerRoute
import androidx.compose.runtime.MutableState

/**
 * Escolhe o episódio de uma série a reproduzir e abre o player.
 */
internal class SeriesPlaybackResumer(
    private val details: SeriesDetails?,
    private val controller: LunaController,
    private val item: MediaItemData,
    private val restart: Boolean,
    private val autoResume: Boolean,
    private val markWatched: Boolean,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val busyState: MutableState<Boolean>
) {
    /**
     * Carrega os episódios ordenados por temporada, escolhe o episódio (recomeçar,
     * retomar ou o primeiro), registra a série como recente e navega para o player.
     */
    suspend fun run() {
        loadingState.value = true
        errorState.value = null

        val series = details ?: controller.loadSeriesDetails(item)
        // toSortedMap orders seasons by key, so seasons {2:[c], 1:[a,b]} flatten to [a,b,c], and
        // episodes keep their order within a season.
        val episodes = series?.episodesBySeason?.toSortedMap()?.values?.flatten().orEmpty()
        if (series == null || episodes.isEmpty()) {
            errorState.value = "Nenhum episódio disponível para esta série no momento."
            loadingState.value = false
            return
        }

        // Último episódio registrado desta série, se ainda estiver na lista.
        val lastId = controller.repository.preferences.lastEpisodeId(item.id)
        val recentEpisode = episodes.firstOrNull { it.id == lastId }
        // restart takes precedence over autoResume. With autoResume but no stored episode still in
        // the list, or with neither flag set, playback starts at the first episode.
        val resumedEpisode = when {
            restart -> episodes.first()
            autoResume -> when {
                recentEpisode != null -> {
                    val episodeState =
                        controller.repository.preferences.playbackState(recentEpisode.id)
                    val recentEpisodeIndex = episodes.indexOfFirst { it.id == recentEpisode.id }

                    // A stored episode that is watched and has no saved progress advances to the
                    // next one, so index 3 becomes index 4; if it is the last episode, it plays
                    // again.
                    if (controller.repository.preferences.isWatched(recentEpisode.id) &&
                        !episodeState.hasProgress &&
                        recentEpisodeIndex >= 0
                    ) {
                        episodes.getOrNull(recentEpisodeIndex + 1) ?: recentEpisode
                    } else recentEpisode
                }

                else -> null
            } ?: episodes.first()

            else -> episodes.first()
        }
        // On restart the chosen episode's progress and watched flag are cleared, and the series'
        // watched flag as well when markWatched is set.
        if (restart) {
            controller.repository.preferences.resetPlaybackState(resumedEpisode.id)
            controller.repository.preferences.setWatched(resumedEpisode.id, false)
            if (markWatched) {
                controller.repository.preferences.setWatched(item.id, false)
            }
            controller.repository.preferences.setLastEpisodeId(item.id, resumedEpisode.id)
        }

        busyState.value = false
        controller.addRecent(item)
        controller.repository.preferences.setLastEpisodeId(item.id, resumedEpisode.id)
        controller.navigateTo(VodPlayerRoute(series.series, resumedEpisode))
        loadingState.value = false
    }
}
