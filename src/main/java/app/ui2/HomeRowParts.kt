package app.ui2

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.focusableButton
import com.cyratra.tv.sports.SportsEngine

// HomeRowContent's parts: the sports rows' league card and sport chip click (kinds 3 and 4; the
// event click of kind 2 and the league click of kind 3 are the first commit's SportEventLiveAction
// and SportLeagueClickAction). Kind 0's option click has no built caller yet and throws.

private fun unbuilt(): Nothing = throw IllegalStateException("comes with the screen of this HomeRowContent kind")

/** Kind 0's option click. */
class SelectItemAction(val onSelect: Function1<*, *>, val item: Any?, val state: y0.a1_2<*>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = unbuilt()
}

/** The sport chips' click: chooses the chip's sport by its key. */
class CategoryClickAction(val onSelect: Function1<*, *>, val category: SportsEngine.SportCategory) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = (onSelect as (String) -> Any?)(category.key)
}

/** A league's card in the leagues row (the first commit's SportLeagueHeader): its logo, name and [count] of events today. */
@Composable
fun DrawLeagueLogo(league: SportsEngine.SportLeague, count: Int, onClick: () -> Any?) {
    val corner = 14.dp
    focusableButton({ onClick() }, Modifier.width(220.dp).height(106.dp), corner.value, 1.04f) { focused ->
        SportLeagueHeader(RoundedCornerShape(corner), SportsEngine.leagueLogos[league.path], league, count).invoke(focused, currentComposer, 0)
    }
}
