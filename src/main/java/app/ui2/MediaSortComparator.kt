/*
 * Orders items for sorting, with sortMode choosing the field and direction. The casts decide which
 * type each mode accepts, and an item of another type throws ClassCastException. Modes 0 and 3
 * sort MediaItemData by lowercased name ascending, 1 and 4 by year descending, and 2 and 5 by
 * rating descending. Modes 6 and 8 sort SportLeague by popularRank ascending, 7 sorts Pairs by
 * their Int first element, and any other mode sorts SportTeam by shortName.
 */
package app.ui2

import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.sports.SportsEngine
import java.util.Comparator

class MediaSortComparator(val sortMode: Int) : Comparator<Any> {
    override fun compare(p0: Any?, p1: Any?): Int {
        return when (sortMode) {
            0 -> (p0 as MediaItemData).name.lowercase().compareTo((p1 as MediaItemData).name.lowercase())
            1 -> {
                // Only the digits of year are kept: "(2019)" gives 2019, and no digits at all
                // gives 0, so undated items sort last. "2019-2020" becomes 20192020 and sorts
                // ahead of both years.
                val yearB = (p1 as MediaItemData).year.filter { it.isDigit() }.toIntOrNull() ?: 0
                val yearA = (p0 as MediaItemData).year.filter { it.isDigit() }.toIntOrNull() ?: 0
                // The arguments are swapped, so newer years come first.
                yearB.compareTo(yearA)
            }
            2 -> (p1 as MediaItemData).rating.compareTo((p0 as MediaItemData).rating)
            3 -> (p0 as MediaItemData).name.lowercase().compareTo((p1 as MediaItemData).name.lowercase())
            4 -> {
                val yearB = (p1 as MediaItemData).year.filter { it.isDigit() }.toIntOrNull() ?: 0
                val yearA = (p0 as MediaItemData).year.filter { it.isDigit() }.toIntOrNull() ?: 0
                yearB.compareTo(yearA)
            }
            5 -> (p1 as MediaItemData).rating.compareTo((p0 as MediaItemData).rating)
            6 -> (p0 as SportsEngine.SportLeague).popularRank.compareTo((p1 as SportsEngine.SportLeague).popularRank)
            // compareValues places a null first element before any number.
            7 -> compareValues((p0 as Pair<*, *>).first as Int?, (p1 as Pair<*, *>).first as Int?)
            8 -> (p0 as SportsEngine.SportLeague).popularRank.compareTo((p1 as SportsEngine.SportLeague).popularRank)
            else -> compareValues((p0 as SportsEngine.SportTeam).shortName, (p1 as SportsEngine.SportTeam).shortName)
        }
    }
}
