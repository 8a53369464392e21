/*
 * Loads today's sports events into shared state and keeps them fresh by polling until the
 * coroutine is cancelled. If the live sports preference is off, it publishes an empty list and
 * stops. Otherwise cached events are shown at once, or the loading flag is raised when nothing is
 * cached.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.sports.SportsEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SportsLiveLoader(
    private val eventsSource: MutableIntState,
    private val events: MutableState<List<SportsEngine.SportEvent>?>,
    private val loading: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        if (!AstraEnginePrefs.sportsLiveEnabled) {
            events.value = emptyList()
            loading.value = false
            return
        }
        val cached = SportsEngine.peekDay(0)
        if (cached.isNotEmpty()) {
            events.value = cached
            loading.value = false
        } else {
            loading.value = true
        }
        // Poll for today's events, more often while one of them is live
        while (true) {
            // A positive count in the int state is passed to the fetch as the favourites flag.
            val hasFavorites = eventsSource.intValue > 0
            val result = SportsEngine.fetchDay(0, hasFavorites)
            events.value = result
            loading.value = false
            // Any live event gives a 35 s wait, otherwise the wait is 3 minutes. The delay is also
            // where cancellation ends the loop.
            val delayMs = if (result.any { it.isLive() }) 35_000L else 180_000L
            delay(delayMs)
        }
    }
}
