package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.sports.ui2.SportsOverlayLambda
import app.theme3.ThemeStore
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.sports.SportsEngine
import com.cyratra.tv.sports.SportsEngine.SportEvent

/** The sports screens' notice, dialogs and table rows. */
object SportsComponents {

    /** League cards: the background, the focused background and the border. */
    @JvmField val cardColor: Long = Color(0xFF131B2C).value.toLong()
    @JvmField val focusedCardColor: Long = Color(0xFF1E2642).value.toLong()
    @JvmField val cardBorderColor: Long = Color(0xFF232F47).value.toLong()

    /** A notice for a part switched off, with the button that turns it on. */
    @Composable
    fun DisabledNotice(title: String, message: String, buttonLabel: String, onEnable: () -> Any?) {
        Column(
            Modifier.fillMaxSize().padding(32.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(text = title, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Text(text = message, color = ThemeStore.mutedColor, fontSize = 13.sp)
            drawCategoryChip(buttonLabel, null, true, null, onEnable)
        }
    }

    /**
     * The match center of [event] in a dialog (the first commit's card, MatchScreen kind 1): its
     * teams with their favourite switches, score and state, the [channels] that show it
     * ([onChannel] plays one), the league table where the league has one ([onStandings] is null
     * otherwise) and the channel correction ([onPickChannel]).
     */
    @Composable
    fun EventDetailsDialog(
        event: SportEvent,
        channels: List<*>,
        onChannel: (Any?) -> Unit,
        onPickChannel: o6.a_2,
        onStandings: o6.a_2?,
        onFavoriteHome: o6.a_2,
        onFavoriteAway: o6.a_2,
        onDismiss: o6.a_2,
    ) {
        Dialog(onDismissRequest = { onDismiss() }) {
            val homeFavorite = AstraEnginePrefs.isTeamFavorite(SportsEngine.normalize(event.home.name))
            val awayFavorite = AstraEnginePrefs.isTeamFavorite(SportsEngine.normalize(event.away.name))
            MatchScreen(event, channels, onChannel, onDismiss, homeFavorite, onFavoriteHome, awayFavorite, onFavoriteAway, onStandings, onPickChannel)
                .invoke(currentComposer, 0)
        }
    }

    /**
     * The channel correction of [event]: the hub's channel pick (SportsOverlayLambda kind 4) over the
     * channels found for it, then every other live channel of [candidates]; [onPick] links the one
     * clicked, [onReset] drops a link made by hand.
     */
    @Composable
    fun EventChannelsDialog(
        event: SportEvent,
        channels: List<MediaItemData>,
        candidates: List<MediaItemData>,
        onPick: (MediaItemData) -> Unit,
        onReset: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        Dialog(onDismissRequest = onDismiss) {
            @Suppress("UNCHECKED_CAST")
            SportsOverlayLambda(event, onReset, (channels + candidates).distinctBy { it.id }, onPick as (Any?) -> Any?, onDismiss).invoke(currentComposer, 0)
        }
    }

    /** The table of the league at path [leaguePath], named [leagueName], in a dialog. */
    @Composable
    fun MessageDialog(leaguePath: String, leagueName: String, onDismiss: () -> Any?) {
        Dialog(onDismissRequest = { onDismiss() }) {
            val rows = produceState(emptyList<SportsEngine.StandingRow>(), leaguePath, StandingsLoader(leaguePath)).value
            Column(
                Modifier.clip(RoundedCornerShape(16.dp)).background(Color(0xFF0F1626)).padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Text(text = "Tabela · $leagueName", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                drawMatchRow("#", null, "Time", 0, 0, 0, 0, 0, 0, true)
                val content = StandingRowContent(rows)
                LazyColumn {
                    items(rows.size, key = { "row-$it" }) { index -> content.c(this, index, currentComposer, 0) }
                }
                drawCategoryChip("Fechar", null, false, null, onDismiss)
            }
        }
    }

    /** A table line: place, team, then played, wins, draws, losses, goal difference and points; [header] names the columns. */
    @JvmStatic
    @Composable
    fun drawMatchRow(rank: String, logo: String?, team: String, played: Int, wins: Int, draws: Int, losses: Int, diff: Int, points: Int, header: Boolean) {
        val color = if (header) ThemeStore.mutedColor else Color.White
        val cells = if (header) listOf("J", "V", "E", "D", "SG", "P") else listOf(played, wins, draws, losses, diff, points).map { it.toString() }
        Row(Modifier.fillMaxWidth().padding(vertical = 3.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(text = rank, color = color, fontSize = 12.sp, modifier = Modifier.width(24.dp))
            if (!header) drawTeamLogo(logo, team.take(3).uppercase(), 20f) else Box(Modifier.width(20.dp))
            Text(text = team, color = color, fontSize = 12.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
            for (cell in cells) Text(text = cell, color = color, fontSize = 12.sp, modifier = Modifier.width(28.dp))
        }
    }

}
