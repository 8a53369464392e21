/*
 * Draws one sports event as a focusable card with three stacked bands: a league header with a
 * status pill, a body, and a footer with an availability line and action button. The body is
 * either a title with the first two ranked entries, for solo events, or a home/away block with
 * logos and scores. The focusable button takes the click handler and passes a focused flag into the
 * content, which picks the gradient and whether an outline is drawn. Every other choice comes from
 * the event's live, finished and solo state, the SportsEngine favourite and date helpers, and the
 * caller's flags. No state is kept here.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme3.ThemeStore
import app.ui.focusableButton
import com.cyratra.tv.sports.SportsEngine
import java.util.Locale

/**
 * Builds the whole card from its arguments. The featured flag switches to a darker palette,
 * highlightedAsAllowed can turn the footer into a watch action, and upcomingStatusColor is used
 * only for the pill text of events that are neither live nor finished. The whole card is the click
 * target, because onClick goes to the focusable button.
 */
@Composable
internal fun EventCard(
    event: SportsEngine.SportEvent,
    featured: Boolean,
    highlightedAsAllowed: Boolean,
    shape: RoundedCornerShape,
    upcomingStatusColor: Color,
    onClick: () -> Unit
) {
    // The gradient depends on two flags, giving four palettes. The featured-and-focused case must
    // be tested first, or the plain featured branch would catch it.
    focusableButton(onClick, Modifier.fillMaxSize(), 14f) { focused ->
        val gradient = when {
            featured && focused -> listOf(Color(0xFF1B1F2C), Color(0xFF0E1018))
            featured -> listOf(Color(0xFF141720), Color(0xFF0A0C12))
            focused -> listOf(Color(0xFF1E2642), Color(0xFF11162A))
            else -> listOf(Color(0xFF131B2C), Color(0xFF0B101C))
        }
        // SpaceBetween pins the header to the top and the footer to the bottom, with the body
        // between them. Clip comes before background so the gradient follows the rounded corners.
        // Padding comes last so it insets the content, not the border.
        Column(
            modifier = Modifier.fillMaxSize()
                .clip(shape)
                .background(Brush.verticalGradient(gradient))
                .then(
                    // The outline is only drawn while the card is not focused
                    if (!focused) Modifier.border(
                        1.dp,
                        if (event.isLive()) ThemeStore.accent.copy(alpha = 0.65f) else if (featured) Color(0xFF282D3B) else Color(0xFF232F47),
                        shape
                    ) else Modifier
                )
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // League header with favourite star and status pill
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                // Weight 1 lets the league name take only the width the status pill leaves free. A
                // long name is then cut with an ellipsis and never pushes the pill off the card.
                Row(modifier = Modifier.weight(1f).padding(end = 6.dp), horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The star appears only for events SportsEngine reports as favourites. It adds
                    // 4dp spacing before the name.
                    if (SportsEngine.isFavoriteEvent(event)) {
                        Icon(imageVector = Icons.Filled.Star, contentDescription = null, modifier = Modifier.size(12.dp), tint = Color(0xFFFFD54F))
                    }
                    Text(
                        text = event.leagueName.uppercase(Locale.ROOT),
                        color = Color(0xFF94A3B8),
                        fontSize = 8.5.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 0.4.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                // The pill background, text colour and text below all follow the same order: live
                // first, then finished, then upcoming.
                val statusBackground = if (event.isLive()) Color(0xFFDC2626) else if (event.isFinished()) Color(0xFF1E293B) else ThemeStore.accent.copy(alpha = 0.9f)
                val statusColor = if (event.isLive()) Color.White else if (event.isFinished()) Color(0xFFCBD5E1) else upcomingStatusColor
                val statusText = if (event.isLive()) {
                    // The live detail is trimmed and cut to 8 characters. For example, "2º tempo
                    // 45+2'" becomes "2º tempo", which shows as "AO VIVO • 2º tempo". A blank
                    // detail leaves just "AO VIVO".
                    val detail = event.statusDetail.trim().take(8)
                    if (detail.isNotBlank()) "AO VIVO • $detail" else "AO VIVO"
                } else if (event.isFinished()) {
                    // A finished event that started on an earlier day shows its short date with
                    // "FIM". A start time of zero or less is treated as unknown and falls through
                    // to the detail text.
                    if (!SportsEngine.isTodayEpoch(event.startEpochSec) && event.startEpochSec > 0L) {
                        "${SportsEngine.formatShortDate(event.startEpochSec)} • FIM"
                    } else {
                        // A blank detail falls back to "ENCERRADO". The text is then uppercased
                        // and cut to 12 characters, so "Final/Pênaltis" shows as "FINAL/PÊNALT".
                        event.statusDetail.ifBlank { "ENCERRADO" }.uppercase(Locale.ROOT).take(12)
                    }
                } else {
                    // Upcoming events show their formatted start date and time in the pill.
                    SportsEngine.formatCardDateTime(event.startEpochSec)
                }
                // The pill has no width constraint, so it keeps its full text while the league row
                // beside it shrinks.
                Box(modifier = Modifier.clip(RoundedCornerShape(5.dp)).background(statusBackground).padding(horizontal = 7.dp, vertical = 2.5.dp)) {
                    Text(text = statusText, color = statusColor, fontSize = 7.5.sp, fontWeight = FontWeight.ExtraBold, maxLines = 1)
                }
            }
            // Solo events have no home/away pair, so the body lists the event title and the
            // leading entries of its field instead.
            if (event.solo) {
                Column(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
                    Text(text = event.displayTitle, color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    // take(2) tolerates a shorter list: with one entry one row is drawn, and with
                    // none only the title shows.
                    event.field.take(2).forEach { runner ->
                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                            // The fixed 22dp position column keeps the names of both rows aligned
                            // whatever the position text is.
                            Text(text = runner.pos, modifier = Modifier.width(22.dp), color = ThemeStore.mutedColor, fontSize = 10.sp, fontWeight = FontWeight.Bold)
                            Text(text = runner.name, modifier = Modifier.weight(1f), color = Color.White, fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                            // An empty value is left out, and the weighted name then fills the
                            // row.
                            if (runner.value.isNotBlank()) {
                                Text(text = runner.value, color = Color.White, fontSize = 10.5.sp, fontWeight = FontWeight.Bold)
                            }
                        }
                    }
                }
            } else {
                // A missing or blank score is shown as "0", so an event without scores reads "0 ×
                // 0".
                val homeScore = event.home.score?.takeIf { it.isNotBlank() } ?: "0"
                val awayScore = event.away.score?.takeIf { it.isNotBlank() } ?: "0"
                // If either score has three or more characters, both shrink together. For example,
                // "102" against "99" draws both at 11sp instead of 14.5sp, so the sides stay the
                // same size.
                val compactScores = homeScore.length >= 3 || awayScore.length >= 3
                val scoreSize = if (compactScores) 11.sp else 14.5.sp
                // A side that lost a finished match is dimmed
                val homeLost = event.isFinished() && !event.home.winner && event.home.score != null
                val awayLost = event.isFinished() && !event.away.winner && event.away.score != null
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                    // Both team columns have weight 1, so they get equal widths and the score box
                    // sits at the horizontal centre.
                    Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        drawTeamLogo(event.home.logo, event.home.abbr, 42f)
                        Text(
                            text = event.home.shortName,
                            color = if (homeLost) ThemeStore.mutedColor else Color.White,
                            fontSize = 10.5.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                    // The score box border takes the accent colour while live, a gold tint when
                    // featured, and the theme primary colour otherwise.
                    Box(
                        modifier = Modifier.padding(horizontal = 4.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(Color(if (featured) 0xFF191D28 else 0xFF1A2238))
                            .border(
                                1.dp,
                                if (event.isLive()) ThemeStore.accent.copy(alpha = 0.75f) else if (featured) Color(0x66E5BE67) else ThemeStore.accent.copy(alpha = 0.55f),
                                RoundedCornerShape(10.dp)
                            )
                            .padding(horizontal = 8.dp, vertical = 5.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
                            Text(text = homeScore, color = if (homeLost) ThemeStore.mutedColor else Color.White, fontSize = scoreSize, fontWeight = FontWeight.ExtraBold, maxLines = 1)
                            // The separator takes the accent colour only while the event is live.
                            Text(
                                text = "×",
                                color = if (event.isLive()) ThemeStore.accent else ThemeStore.mutedColor,
                                fontSize = if (compactScores) 10.sp else 12.sp,
                                fontWeight = FontWeight.Light,
                                maxLines = 1
                            )
                            Text(text = awayScore, color = if (awayLost) ThemeStore.mutedColor else Color.White, fontSize = scoreSize, fontWeight = FontWeight.ExtraBold, maxLines = 1)
                        }
                    }
                    Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        drawTeamLogo(event.away.logo, event.away.abbr, 42f)
                        Text(
                            text = event.away.shortName,
                            color = if (awayLost) ThemeStore.mutedColor else Color.White,
                            fontSize = 10.5.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }
            // Footer: availability line and action button
            Column(verticalArrangement = Arrangement.spacedBy(5.dp), horizontalAlignment = Alignment.Start) {
                // Even if the caller allows the event, a finished event is never watchable. It
                // gets the Match Center footer instead of the play action.
                val watchable = highlightedAsAllowed && !event.isFinished()
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Box(modifier = Modifier.size(5.5.dp).clip(CircleShape).background(if (watchable) Color(0xFF00E676) else Color(0xFF64748B)))
                    Spacer(modifier = Modifier.width(5.dp))
                    // Order of precedence: the watchable message, then the list of broadcasters
                    // joined by commas, then the final-score hint, and last a plain Match Center
                    // prompt.
                    Text(
                        text = if (watchable) "Disponível na sua lista"
                        else if (event.broadcasts.isNotEmpty()) "Na TV • " + event.broadcasts.joinToString(", ")
                        else if (event.isFinished()) "Placar final • Ver detalhes"
                        else "Abrir Match Center",
                        color = if (watchable) Color(0xFF00E676) else Color(0xFF94A3B8),
                        fontSize = 8.5.sp,
                        fontWeight = FontWeight.Medium,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                // The button has no click handler of its own. Pressing anywhere on the card goes
                // through the onClick passed to the focusable button.
                Box(
                    modifier = Modifier.fillMaxWidth()
                        .height(26.dp)
                        .clip(RoundedCornerShape(7.dp))
                        .background(if (watchable) Color(0xFF00C853) else Color(if (featured) 0xFF1A1E2B else 0xFF1A2236))
                        .border(1.dp, if (watchable) Color(0xFF69F0AE) else ThemeStore.accent.copy(alpha = 0.35f), RoundedCornerShape(7.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 6.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                        // The play icon and its spacer are added only in the watchable state, and
                        // the centred row keeps the icon and label together.
                        if (watchable) {
                            Icon(imageVector = Icons.Filled.PlayArrow, contentDescription = null, modifier = Modifier.size(13.dp), tint = Color(0xFF02220C))
                            Spacer(modifier = Modifier.width(3.dp))
                        }
                        Text(
                            text = if (watchable) "Assistir ao Vivo" else "Match Center",
                            color = Color(if (watchable) 0xFF02220C else 0xFFDCE5F8),
                            fontSize = 9.5.sp,
                            fontWeight = FontWeight.Bold,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }
        }
    }
}
