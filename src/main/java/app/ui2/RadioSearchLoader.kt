/*
 * Loads the next page of radio stations for the current scope, genre and search text. It appends
 * only stations not already listed and then clears the loading flag.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.cyratra.tv.radio.RadioBrowserClient
import com.cyratra.tv.radio.RadioGenre
import com.cyratra.tv.radio.RadioScope
import com.cyratra.tv.radio.RadioStation
import kotlinx.coroutines.CoroutineScope

class RadioSearchLoader(
    private val pager: MutableIntState,
    private val client: RadioBrowserClient,
    private val scopeState: MutableState<RadioScope>,
    private val genreState: MutableState<RadioGenre>,
    private val searchState: MutableState<String>,
    private val stationsState: MutableState<List<RadioStation>>,
    private val loadingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val next = pager.intValue + 1
        // Any exception, including a null state reaching !!, becomes an empty page, which leaves
        // the list and the pager unchanged.
        val fetched = runCatching {
            client.stations(scopeState.value!!, genreState.value!!, searchState.value!!, next)
        }.getOrDefault(emptyList())
        if (fetched.isNotEmpty()) {
            // The pager advances only when stations came back, so a failed page is requested again
            // under the same number. For example, pager 2 asks for page 3.
            pager.intValue = next
            val seen = stationsState.value.mapTo(mutableSetOf()) { it.uuid }
            stationsState.value = stationsState.value + fetched.filterNot { it.uuid in seen }
        }
        loadingState.value = false
    }
}
