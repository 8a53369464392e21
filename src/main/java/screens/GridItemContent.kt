package screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme3.ThemeStore
import com.cyratra.tv.data.MediaCategory

/**
 * Lazy item contents of the g_2 lists, invoked as (item scope, index, composer, changed); [kind]
 * numbers the content in its group. Kind 1 is a live category's chip over the channel list (g_2
 * kind 13): [first] is the selected category's id and [second] selects a category by its id.
 */
class GridItemContent(@JvmField val items: List<Any?>, @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            1 -> {
                val category = items[index as Int] as MediaCategory
                val onSelect = second as (Any?) -> Any?
                // Matched by id, like the category menu's selection.
                val selected = category.id == first
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(15.dp))
                        .background(if (selected) ThemeStore.accent2 else Color(0xFF101929))
                        .border(1.dp, if (selected) ThemeStore.accent2 else Color(0xFF233248), RoundedCornerShape(15.dp))
                        .clickable { onSelect(category.id) }
                        .padding(horizontal = 12.dp, vertical = 5.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        category.name,
                        color = if (selected) Color.White else Color(0xFFCAD5E2),
                        fontSize = 11.sp,
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
                        maxLines = 1,
                    )
                }
            }
            else -> throw IllegalStateException("GridItemContent kind $kind")
        }
        return Unit
    }
}
