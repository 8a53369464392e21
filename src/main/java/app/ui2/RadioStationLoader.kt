/*
 * Fetches radio stations for the current scope, genre and query filters and publishes the outcome
 * into Compose states the caller observes. It clears error and raises loading before the call,
 * then writes the fetched list into result.
 */
package app.ui2

import com.cyratra.tv.radio.RadioBrowserClient
import com.cyratra.tv.radio.RadioGenre
import com.cyratra.tv.radio.RadioScope
import com.cyratra.tv.radio.RadioStation
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class RadioStationLoader(
    private val result: MutableState<List<RadioStation>>,
    private val gate: MutableIntState,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val client: RadioBrowserClient,
    private val scopeFilter: MutableState<RadioScope>,
    private val genreFilter: MutableState<RadioGenre>,
    private val queryFilter: MutableState<String>
) {
    /**
     * Carrega rádios a partir da filtragem selecionada
     */
    suspend fun load() {
        gate.intValue = 0
        loading.value = true
        error.value = null

        // Any exception from the client sets the error message and replaces result with an empty
        // list, so stations from an earlier load do not stay visible after a failure.
        result.value = runCatching {
            client.stations(
                scopeFilter.value,
                genreFilter.value,
                queryFilter.value,
                0,
            )
        }.onFailure {
            error.value = "Não foi possível carregar as rádios agora."
        }.getOrDefault(emptyList())

        loading.value = false
    }
}
