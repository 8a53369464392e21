/*
 * Draws one category chip inside a lazy list item. The chip at the given index uses the theme
 * accent for fill and border, with bold white text, when its id equals selectedId, and fixed dark
 * colours otherwise. Tapping it runs a CategorySelectAction built from the controller, the
 * category and kind.
 */
package app.ui2

import com.cyratra.tv.data.MediaCategory
import com.cyratra.tv.ui.LunaController
import app.theme3.ThemeStore
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private class CategoryRowItem(
    // CategorySelectAction's kind: 0 selects a movie category, any other a series one.
    private val kind: Int,
    private val categories: List<MediaCategory>,
    private val selectedId: String,
    private val controller: LunaController
) {
    /**
     * Desenha o chip da categoria na posição [index], destacado quando é a categoria selecionada.
     */
    @Composable
    fun LazyItemScope.content(index: Int) {
        // index must lie within categories, or the list lookup throws.
        val category = categories[index]
        // Selection compares ids only, so a different MediaCategory instance with the same id is
        // still highlighted.
        val selected = category.id == selectedId
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(15.dp))
                .background(if (selected) ThemeStore.accent2 else Color(0xFF101929))
                .border(1.dp, if (selected) ThemeStore.accent2 else Color(0xFF233248), RoundedCornerShape(15.dp))
                .clickable(onClick = remember(controller, category) {
                    CategorySelectAction(controller, category, kind) as () -> Unit
                })
                .padding(horizontal = 12.dp, vertical = 5.dp),
            contentAlignment = Alignment.Center
        ) {
            // maxLines = 1 keeps every chip one line tall, and longer names are cut off at the
            // chip's width.
            Text(
                category.name,
                color = if (selected) Color.White else Color(0xFFCAD5E2),
                fontSize = 11.sp,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
                maxLines = 1
            )
        }
    }
}
