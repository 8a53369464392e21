/*
 * Two suspending UI sequences: restoreFocus scrolls to the item matching focusId and then requests
 * focus. hideAfterIdle clears a true loading flag after a pause, unless the flag or the retry
 * count changed meanwhile. Navigator failures are swallowed by runCatching.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.actions.ListScrollState
import app.navigation.Navigator
import app.state.CountState
import com.cyratra.tv.data.MediaItemData
import kotlinx.coroutines.delay

class FocusRestoreJob(
    private val items: List<MediaItemData>,
    private val focusId: String,
    private val listState: ListScrollState,
    private val restoreHandle: Navigator,
) {
    suspend fun restoreFocus() {
        if (items.isEmpty()) return
        // An unmatched focusId gives -1, which takeIf rejects, so the list scrolls to index 0.
        val index = items.indexOfFirst { it.id == focusId }.takeIf { it >= 0 } ?: 0
        listState.scrollToItem(index)
        delay(100L)
        runCatching { restoreHandle.request() }
    }

    suspend fun hideAfterIdle(
        loading: MutableState<Boolean>,
        retryRef: CountState,
        hideFocusHandle: Navigator,
        hideHandle: Navigator,
    ) {
        if (!loading.value) return
        val expectedNonce = retryRef.count
        delay(70L)
        runCatching { hideFocusHandle.request() }
        delay(5000L)
        // Only hide when nothing changed while waiting.
        if (!loading.value || retryRef.count != expectedNonce) return
        loading.value = false
        delay(60L)
        runCatching { hideHandle.request() }
    }
}
