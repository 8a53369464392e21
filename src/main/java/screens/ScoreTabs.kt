package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import app.ui2.drawCategoryChip

/**
 * The sports hub's tabs, in the order of its tab index (SportsHubContent): their labels. The first
 * commit reads them here (g_2 kind 19) but does not hold them; these are plain names of what each
 * tab shows (SportsComponents' MatchesTab ... LeagueGroupsTab).
 */
object ScoreData {
    @JvmStatic val items: List<Any?> = listOf("Hoje", "Ao vivo", "Agenda", "Tabelas", "Times", "Onde assistir", "Canais")
}

/**
 * The sports hub's tab row items (kind 2): the tab [items] at the item's index as a chip, chosen
 * while [first] (the hub's tab index) holds that index; a click chooses it.
 */
class ScoreItemContent(@JvmField val items: List<Any?>, @JvmField val first: Any?, @JvmField val kind: Int) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(itemScope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        tab((index as Number).toInt())
        return Unit
    }

    @Composable
    private fun tab(index: Int) {
        val tabIndex = first as State<*>
        drawCategoryChip(items[index].toString(), null, tabIndex.value == index, null) { (first as MutableIntState).intValue = index }
    }
}
