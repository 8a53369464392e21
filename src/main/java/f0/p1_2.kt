package f0

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.catalog.CatalogViewModel
import app.theme3.ThemeStore
import app.ui2.drawCategoryChip

/**
 * A lazy-list item content, one class for several kinds. Kind 7, the home list's search bar, is
 * written here: it shows the search hint and opens the view model's search when clicked; and kind
 * 10, the sports channel list's reset entry.
 */
class p1_2(
    @JvmField val kind: Int,
    @JvmField val capture: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(itemScope: Any?, composer: Any?, changed: Any?): Any? {
        // Kind 10, the sports channel list's reset entry (SportsUiLambda kind 11): drops the channel
        // linked by hand.
        if (kind == 10) {
            @Suppress("UNCHECKED_CAST")
            drawCategoryChip("Voltar à escolha automática", null, false, null, capture as () -> Any?)
            return Unit
        }
        if (kind != 7) throw IllegalStateException("p1_2 kind $kind is not built")
        val viewModel = capture as CatalogViewModel
        Box(
            Modifier
                .fillMaxWidth()
                .height(44.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(ThemeStore.panel2)
                .clickable { viewModel.openSearch() }
                .padding(horizontal = 14.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            Text("Filmes, séries ou canais…", color = Color(0xFF7F8998), fontSize = 13.sp)
        }
        return Unit
    }
}
