/*
 * Serves an episode list in one of three roles, chosen by kind. It fills a LazyListScope with
 * seventeen items, builds a key for each episode, or writes a chosen index into the shared pager
 * state. Kinds 2 and above behave the same way.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import com.cyratra.tv.data.EpisodeData

class EpisodeRowAdapter(
    private val pager: MutableIntState,
    private val kind: Int,
) : (Any?) -> Any {
    
        override fun invoke(param0: Any?): Any {

            when (kind) {
                0 -> {
                    val it = param0 as LazyListScope
                    val items = (1..17).toList()
                    val lambda = ContentItemRenderer(items, pager as y0.y0_2, 0)
                    it.items(items.size, null, ListItemGetter(18, items), lambda)
                    return Unit
                }
                1 -> {
                    val it = param0 as EpisodeData
                    // The key joins the pager value, the episode id and the episode number. For
                    // example, pager 2, id 40 and episode 5 give "2_40_5", so the keys change
                    // whenever the pager moves.
                    return "${pager.intValue}_${it.id}_${it.episode}"
                }
                2 -> {
                    val it = param0 as Int
                    pager.intValue = it
                    return Unit
                }
                else -> {
                    val it = param0 as Int
                    pager.intValue = it
                    return Unit
                }
            }
        }
    
}
