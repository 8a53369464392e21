package app.ui2

import androidx.compose.runtime.Composable
import com.cyratra.tv.sports.SportsEngine

// HomeRowContent's kinds other than the episodes (1) have no built caller yet; the click actions
// and the league logo they name are missing and come with their screens' jobs (media options,
// the sports rows of issue 14). Until then they throw, as unbuilt kinds do.

private fun unbuilt(): Nothing = throw IllegalStateException("comes with the screen of this HomeRowContent kind")

/** Kind 0's option click. */
class SelectItemAction(val onSelect: Function1<*, *>, val item: Any?, val state: y0.a1_2<*>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = unbuilt()
}

/** Kind 2's event click. */
class EventClickAction(val event: SportsEngine.SportEvent, val onLive: Function1<*, *>, val onLater: Function1<*, *>) : () -> Unit {
    override fun invoke() = unbuilt()
}

/** Kind 3's league click. */
class LeagueClickAction(val league: SportsEngine.SportLeague, val action: o6.e_2, val onSelect: Function1<*, *>) : () -> Any? {
    override fun invoke(): Any? = unbuilt()
}

/** The last kind's category click. */
class CategoryClickAction(val onSelect: Function1<*, *>, val category: SportsEngine.SportCategory) : () -> Any? {
    override fun invoke(): Any? = unbuilt()
}

/** Kind 3's league logo with its count of events. */
@Composable
fun DrawLeagueLogo(league: SportsEngine.SportLeague, count: Int, onClick: () -> Any?): Unit = unbuilt()
