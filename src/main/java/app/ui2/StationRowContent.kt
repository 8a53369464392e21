/*
 * Renders one radio station row of a lazy list in one of three styles. The public constructors
 * take the same values in different parameter orders, and each one fixes kind: 0 shows a
 * RadioStationCard, while 1 and 2 show a StationActionButton. The row reads the station at the
 * index, works out its favorite and playing flags, and builds remembered play and favorite
 * callbacks that receive the same kind.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cyratra.tv.radio.AstraRadioPlayer
import com.cyratra.tv.radio.RadioBrowserClient
import com.cyratra.tv.radio.RadioPreferences
import com.cyratra.tv.radio.RadioStation
import kotlinx.coroutines.CoroutineScope

internal class StationRowContent private constructor(
    private val kind: Int,
    private val stations: List<RadioStation>,
    private val player: AstraRadioPlayer,
    private val preferences: RadioPreferences,
    private val scope: CoroutineScope,
    private val browserClient: RadioBrowserClient,
    private val onOpen: y0.y0_2,
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * Selects kind 0, the card layout, which is the only kind that shows a playing indicator.
     */
    constructor(
        stations: List<RadioStation>,
        player: AstraRadioPlayer,
        preferences: RadioPreferences,
        scope: CoroutineScope,
        browserClient: RadioBrowserClient,
        onOpen: y0.y0_2,
    ) : this(0, stations, player, preferences, scope, browserClient, onOpen)

    /**
     * Selects kind 1. Preferences comes before player here, and that order alone tells this
     * overload apart from the kind 0 constructor.
     */
    constructor(
        stations: List<RadioStation>,
        preferences: RadioPreferences,
        player: AstraRadioPlayer,
        scope: CoroutineScope,
        browserClient: RadioBrowserClient,
        onOpen: y0.y0_2,
    ) : this(1, stations, player, preferences, scope, browserClient, onOpen)

    /**
     * Selects kind 2. Preferences moves to fifth place, and rows of this kind are always shown as
     * favorites.
     */
    constructor(
        stations: List<RadioStation>,
        player: AstraRadioPlayer,
        scope: CoroutineScope,
        browserClient: RadioBrowserClient,
        preferences: RadioPreferences,
        onOpen: y0.y0_2,
    ) : this(2, stations, player, preferences, scope, browserClient, onOpen)

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val station = stations[index]
        // Kind 2 rows are always shown as favorites; only kind 0 shows the playing state.
        val favorite = kind == 2 || preferences.isFavorite(station.uuid)
        val isPlaying = kind == 0 && player.currentStation?.uuid == station.uuid
        // this.scope is the captured CoroutineScope, because the LazyItemScope parameter shadows
        // the name. It is cast to y6.x_2, so a scope of another type throws when the callback is
        // first built.
        val onPlay = remember(player, this.scope, browserClient, station) {
            RadioPlayAction(station, player, this.scope as y6.x_2, browserClient, kind)
        }
        val onFavorite = remember(preferences, station) {
            RadioFavoriteAction(station, preferences, onOpen, kind)
        }
        when (kind) {
            0 -> RadioStationCard(station, isPlaying, favorite, onPlay, onFavorite)
            1 -> StationActionButton(station, favorite, onPlay, onFavorite)
            else -> StationActionButton(station, true, onPlay, onFavorite)
        }
    }
}
