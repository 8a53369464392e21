/*
 * Turns one value into a list key or a sort value, and kind picks which field is read. The list
 * kinds join the keys of all elements with "-", using this class with another kind as the
 * transform.
 */
package app.ui2

import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.sports.SportsEngine

/**
 * Key and sort selectors for lazy lists; [kind] picks the selector.
 */
class ItemKeySelector(@JvmField val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Example: events keyed a and b give "a-b" under kind 1, which calls
            // ItemKeySelector(4) on each; an empty list gives an empty string.
            0 -> (p1 as List<*>).joinToString("-", transform = ItemKeySelector(11) as (Any?) -> CharSequence)
            1 -> (p1 as List<*>).joinToString("-", transform = ItemKeySelector(4) as (Any?) -> CharSequence)
            2 -> (p1 as List<*>).joinToString("-", transform = ItemKeySelector(9) as (Any?) -> CharSequence)
            3 -> (p1 as List<*>).joinToString("-", transform = ItemKeySelector(8) as (Any?) -> CharSequence)
            4 -> (p1 as SportsEngine.SportEvent).key
            5 -> (p1 as MediaItemData).id
            6 -> (p1 as MediaItemData).id
            7 -> (p1 as MediaItemData).id
            8 -> (p1 as SportsEngine.SportLeague).path
            9 -> (p1 as SportsEngine.SportEvent).key
            10 -> (p1 as SportsEngine.SportTeam).name
            11 -> (p1 as SportsEngine.SportEvent).key
            12 -> (p1 as SportsEngine.SportCategory).key
            // The prefixes keep keys apart across lists: an event keyed x gives "live-x" here and
            // "today-x" under kind 15.
            13 -> "live-" + (p1 as SportsEngine.SportEvent).key
            14 -> "ch-" + (p1 as MediaItemData).id
            15 -> "today-" + (p1 as SportsEngine.SportEvent).key
            16 -> (p1 as SportsEngine.SportLeague).path
            // Sort value: events whose leaguePath passes isBrazilianOrSouthAmerican get 0 and all
            // others get 1, so an ascending sort puts them first.
            17 -> if (SportsEngine.isBrazilianOrSouthAmerican((p1 as SportsEngine.SportEvent).leaguePath)) 0 else 1
            18 -> SportsEngine.leagueRank((p1 as SportsEngine.SportEvent).leaguePath)
            19 -> (p1 as List<*>).joinToString("-", transform = ItemKeySelector(5) as (Any?) -> CharSequence)
            20 -> {
                // Runs the value in field a when it is not null and returns Unit. Any kind above
                // 20 casts p1 to d6.f_2 and returns null unless it is also a y6.t_2.
                val action = (p1 as y0.d1).a
                action?.invoke()
                Unit
            }
            else -> (p1 as d6.f_2) as? y6.t_2
        }
    }
}
