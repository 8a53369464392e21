/*
 * Produces a state value by running MatchChannelsCoroutine for the event on Dispatchers.Default
 * and publishing its result. Because withContext suspends until that block finishes,
 * collector.value is set once, after the matching completes, back on the caller's context.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import com.cyratra.tv.sports.SportsEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SportsEventCollector(
    private val event: SportsEngine.SportEvent,
    private val events: List<Any?>,
    private val resultState: MutableState<Any?>,
) : suspend (ProduceStateScope<Any?>) -> Unit {
    override suspend fun invoke(collector: ProduceStateScope<Any?>) {
        val dispatcher = Dispatchers.Default
        val matchCoroutine = MatchChannelsCoroutine(event, events, resultState, null)
        @Suppress("UNCHECKED_CAST")
        val result = withContext(dispatcher, matchCoroutine as suspend CoroutineScope.() -> Any?)
        collector.value = result
    }
}
