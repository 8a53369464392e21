/*
 * Resolves a catalog title into a playable stream and opens the player route, and separately moves
 * focus to the active controls area and clears a flag after a timeout. Both suspend functions
 * write only to the MutableState holders and focus requesters the caller passes in, so the caller
 * owns that state and must run them from a coroutine.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.catalog.CatalogViewModel
import app.catalog.VodPlayerRoute
import com.cyratra.tv.data.MediaItemData

internal class PlaybackSession {
    suspend fun startPlayback(
        resetProgress: Boolean,
        viewModel: CatalogViewModel,
        selected: MediaItemData,
        playable: MediaItemData,
        isLoading: MutableState<Boolean>,
        error: MutableState<String?>,
        scrollIndex: MutableState<Boolean>
    ) {
        val repository = viewModel.repository
        isLoading.value = true
        error.value = null
        // runCatching turns any exception from resolution into null, so a thrown failure and a
        // null result both take the same error path below.
        val resolved = runCatching { repository.resolveMovieForPlayback(playable) }.getOrNull()
        if (resolved == null) {
            error.value = "Não foi possível obter o stream deste título. Atualize a lista e tente novamente."
            // isLoading is cleared before returning so the caller's loading state does not stay on
            // after a failure.
            isLoading.value = false
            return
        }
        if (resetProgress) {
            // Progress is reset only once a stream has resolved, and it is keyed by the selected
            // item's id, not the playable one.
            repository.preferences.resetPlaybackState(selected.id)
        }
        scrollIndex.value = false
        viewModel.addRecent(resolved)
        viewModel.navigateTo(VodPlayerRoute(resolved, null))
        isLoading.value = false
    }

    suspend fun autoHideControls(
        preserveSession: Boolean,
        isLoading: MutableState<Boolean>,
        error: MutableState<String?>,
        scrollIndex: MutableState<ControlsVisibility>,
        controllerFocus: FocusRequester,
        seekFocus: FocusRequester,
        topListFocus: FocusRequester
    ) {
        // This runs only while isLoading is true and no error is set; otherwise it returns without
        // moving focus or starting the timer.
        if (!isLoading.value || error.value != null) return
        // Short pause so the focus targets are composed before focus is requested.
        kotlinx.coroutines.delay(70)
        // preserveSession wins over scrollIndex, and each requestFocus is wrapped so a requester
        // that is not attached cannot throw out of this coroutine.
        if (preserveSession || scrollIndex.value == ControlsVisibility.CONTROLS) {
            runCatching { controllerFocus.requestFocus() }
        } else if (scrollIndex.value == ControlsVisibility.SEEK) {
            runCatching { seekFocus.requestFocus() }
        } else if (scrollIndex.value == ControlsVisibility.TOP) {
            runCatching { topListFocus.requestFocus() }
        }
        if (preserveSession || scrollIndex.value != ControlsVisibility.SEEK) {
            kotlinx.coroutines.delay(6000)
            // Both states are checked again after the six-second wait because they may have
            // changed meanwhile; with SEEK and no preserveSession, no timer runs at all.
            if (error.value == null && scrollIndex.value != ControlsVisibility.SEEK) {
                isLoading.value = false
            }
        }
    }
}
