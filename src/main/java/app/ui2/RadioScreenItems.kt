/*
 * Builds one block of the radio screen's lazy list per kind: 0 is the header with a title, a
 * description and a NoticeBanner bound to query; 1 is the catalog section with two horizontal
 * option rows; any other value is the list title. The query and scope states are shared with the
 * rest of the screen, and kind 0 and the title branch cast query to String, so it must hold a
 * String whenever those blocks compose.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme3.ThemeStore
import com.cyratra.tv.radio.RadioScope

/**
 * Cabeçalho, catálogo e título da lista de rádios, um bloco por [kind].
 */
class RadioScreenItems(
    private val query: MutableState<Any?>,
    private val scope: MutableState<Any?>,
    private val kind: Int
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(item: LazyItemScope) {
        when (kind) {
            0 -> {
                // Header + busca
                Column(Modifier.fillMaxWidth()) {
                    Text(
                        text = "Rádios ao Vivo",
                        color = ThemeStore.textColor,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(Modifier.height(2.dp))
                    Text(
                        text = "Estações do Brasil e do mundo transmitidas ao vivo.",
                        color = ThemeStore.mutedColor,
                        fontSize = 11.5.sp
                    )
                    Spacer(Modifier.height(8.dp))
                    // The banner edits query directly. Clearing it writes an empty string rather
                    // than null, which keeps the String casts in this class valid.
                    NoticeBanner(
                        value = query.value as String,
                        onValueChange = { query.value = it },
                        onClearSelection = { query.value = "" }
                    )
                }
            }
            1 -> {
                StationCard(title = "Catálogo")
                Spacer(Modifier.height(8.dp))
                // Each option row is a separate LazyRow, so each one scrolls horizontally on its
                // own, 8 dp below the block above it.
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    scopeOptions(query)
                }
                Spacer(Modifier.height(8.dp))
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    genreOptions(scope)
                }
            }
            else -> {
                val q = query.value as String
                // A non-blank query wins over scope. For q = "rock" the title is Resultados para
                // “rock”. A blank q such as "  " falls through to the scope check, where BRAZIL
                // gives Rádios do Brasil and any other value, null included, gives Rádios do
                // mundo.
                StationCard(
                    title = if (q.isNotBlank()) {
                        "Resultados para “$q”"
                    } else if (scope.value == RadioScope.BRAZIL) {
                        "Rádios do Brasil"
                    } else {
                        "Rádios do mundo"
                    }
                )
            }
        }
    }
}
