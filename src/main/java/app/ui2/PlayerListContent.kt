/*
 * Fills a lazy list with a single entry: each call builds a PlayerOptionsContent from the captured
 * player, navigation and display values and adds it as one list item.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.player.LunaPlayerController

internal class PlayerListContent(
    private val context: Context,
    private val item: MediaItemData?,
    private val playerController: LunaPlayerController?,
    private val onBack: (() -> Unit)?,
    private val onRetry: (() -> Unit)?,
    private val onPlayAction: ((Any?) -> Unit)?,
    private val onSelect: FocusRequester,
    private val navigator: y0.y0_2,
    private val state: MutableState<Any?>,
    private val fullscreen: Boolean,
    private val showControls: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val content = PlayerOptionsContent(
            context, item, playerController, onBack, onRetry, onPlayAction, onSelect, navigator, state, fullscreen, showControls
        )
        // The content object is built outside the item lambda, so the lambda only invokes it with
        // its own LazyItemScope as the receiver.
        scope.item { content(this) }
    }
}
