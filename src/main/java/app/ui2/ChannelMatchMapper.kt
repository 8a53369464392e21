/*
 * Sets a caller-supplied state to the result of SportsEngine.buildChannelMatchMap for the fixed
 * channels and matches. The filter list is read from filterState only when run executes.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.sports.SportsEngine
import com.cyratra.tv.sports.SportsEngine.SportEvent

class ChannelMatchMapper(
    private val channels: List<MediaItemData>,
    private val matches: List<SportEvent>,
    private val filterState: MutableState<List<MediaItemData>>
) {
    suspend fun run(resultState: MutableState<Any?>) {
        resultState.value = SportsEngine.buildChannelMatchMap(
            channels,
            matches,
            filterState.value,
        )
    }
}
