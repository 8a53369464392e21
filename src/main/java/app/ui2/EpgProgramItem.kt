/*
 * Renders one row of a programme guide inside a lazy list. The row looks up the entry at the given
 * index in items and compares it with program to decide whether it is the highlighted current one.
 * The current row gets a tinted background, a border, bold text, an "AGORA" badge and a progress
 * bar filled by where nowMs falls between its start and end. Other rows get a plain translucent
 * dark background. The class is itself the item lambda, so the list passes scope, index and
 * composer each time a row is composed.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.cyanSoftTone2
import app.theme3.ThemeStore
import app.theme.secondaryTextColor
import com.cyratra.tv.data.EpgProgram

class EpgProgramItem(val items: List<EpgProgram>, val program: EpgProgram, val nowMs: Long) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // index comes from the lazy list and must lie within items, or get throws.
        val entry = items[index]
        // Uses ==, that is EpgProgram's equals, not identity.
        val isCurrent = entry == program
        val m3 = Modifier.fillMaxWidth()
        // Clipping before the background makes the fill follow the rounded corners.
        val clipModifier = m3.clip(RoundedCornerShape(7.dp))
        val rowBg = if (isCurrent) cyanSoftTone2.copy(alpha = 0.2f) else Color(0x80101A2C)
        val bgModifier = clipModifier.background(rowBg, RectangleShape)
        // The border is added only for the current row and uses the same 7 dp radius as the clip,
        // so the outline matches the corners.
        val finalModifier = bgModifier.then(if (isCurrent) Modifier.border(1.dp, cyanSoftTone2.copy(alpha = 0.55f), RoundedCornerShape(7.dp)) else Modifier)
        // Padding comes last, so it insets the content inside both the background and the border.
        val colModifier = finalModifier.padding(horizontal = 8.dp, vertical = 5.dp)
        Column(modifier = colModifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = formatEpgTimeRange(entry),
                    color = if (isCurrent) Color(0xFFD8B4FE) else ThemeStore.mutedColor,
                    fontSize = 9.5.sp,
                    fontWeight = if (isCurrent) FontWeight.Bold else FontWeight.Normal,
                    maxLines = 1
                )
                Spacer(Modifier.width(8.dp))
                // An empty or whitespace-only title falls back to the fixed label below.
                val title = entry.title.takeIf { value -> value.isNotBlank() }
                val displayTitle = title ?: "Programação ao vivo"
                // weight(1f) gives the title the width left over after the time and the badge, and
                // a long title is cut to one line with an ellipsis.
                Text(
                    text = displayTitle,
                    modifier = Modifier.weight(1f),
                    color = if (isCurrent) Color.White else secondaryTextColor,
                    fontSize = 11.sp,
                    fontWeight = if (isCurrent) FontWeight.Bold else FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                if (isCurrent) {
                    Spacer(Modifier.width(6.dp))
                    Box(modifier = Modifier.clip(RoundedCornerShape(4.dp)).background(cyanSoftTone2.copy(alpha = 0.35f), RectangleShape).padding(horizontal = 5.dp, vertical = 1.dp)) {
                        Text(text = "AGORA", color = Color.White, fontSize = 7.5.sp, fontWeight = FontWeight.Bold)
                    }
                }
            }
            // Progress bar of the programme currently on air
            if (isCurrent && entry.startMillis > 0 && entry.endMillis > entry.startMillis) {
                Spacer(Modifier.height(4.dp))
                // Worked case: start 1000, end 5000, now 2000 gives 1000 / 4000 = 0.25. A time
                // before the start clamps to 0 and one after the end clamps to 1. The guard above
                // keeps the divisor positive.
                val fraction = ((nowMs - entry.startMillis).toFloat() / (entry.endMillis - entry.startMillis)).coerceIn(0f, 1f)
                Box(modifier = Modifier.fillMaxWidth().height(2.5.dp).clip(RoundedCornerShape(2.dp)).background(Color(0xFF233044), RectangleShape)) {
                    // The inner bar fills that fraction of the grey track's width.
                    Box(modifier = Modifier.fillMaxWidth(fraction).height(2.5.dp).background(cyanSoftTone2, RectangleShape))
                }
            }
        }
    }
}
