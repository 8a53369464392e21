@file:JvmName("CatalogScreensKt")
@file:JvmMultifileClass

package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme3.ThemeStore
import app.ui.focusableButton
import com.cyratra.tv.radio.AstraRadioPlayer
import com.cyratra.tv.radio.RadioBrowserClient
import com.cyratra.tv.radio.RadioPreferences
import com.cyratra.tv.radio.RadioStation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The radio screen's station card and its two actions (RadioPlayAction, RadioFavoriteAction).

/** Plays [station] and counts the click in the directory; a failed count is ignored there. */
fun playRadioStation(player: AstraRadioPlayer, scope: CoroutineScope, client: RadioBrowserClient, station: RadioStation) {
    player.play(station)
    scope.launch { client.countClick(station.uuid) }
}

/** Toggles [station] as a favourite and bumps [favoritesVersion], so the rows that show it redraw. */
fun onFavoriteToggle(preferences: RadioPreferences, favoritesVersion: MutableIntState, station: RadioStation) {
    preferences.toggleFavorite(station.uuid)
    favoritesVersion.intValue++
}

/**
 * A station's card: its name and first tags, "AO VIVO" while it plays, and a heart button, lit for
 * a favourite, that runs [onFavorite]. A click on the card runs [onPlay]. The layout is the one
 * StationCardContent (kind 0) draws in lowered form.
 */
@Composable
fun RadioStationCard(station: RadioStation, isPlaying: Boolean, favorite: Boolean, onPlay: () -> Any?, onFavorite: () -> Any?) {
    focusableButton({ onPlay() }, Modifier, 12f) { focused ->
        val shape = RoundedCornerShape(12.dp)
        // Playing takes precedence over focus for the fill; playing or focused rows get the
        // accent border.
        val fill = when {
            isPlaying -> ThemeStore.accent.copy(alpha = 0.2f)
            focused -> Color.White.copy(alpha = 0.08f)
            else -> Color.Black.copy(alpha = 0.24f)
        }
        val border = if (isPlaying || focused) ThemeStore.accent.copy(alpha = 0.46f) else Color.White.copy(alpha = 0.06f)
        Row(
            Modifier.fillMaxWidth().clip(shape).background(fill, shape).border(1.dp, border, shape).padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(Modifier.weight(1f)) {
                Text(station.name, color = ThemeStore.textColor, fontSize = 12.sp, fontWeight = FontWeight.SemiBold,
                    maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(station.tags.take(3).joinToString(" • "), color = ThemeStore.mutedColor, fontSize = 9.sp,
                    maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            if (isPlaying) {
                Text("AO VIVO", color = ThemeStore.accent, fontSize = 9.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.width(14.dp))
            }
            focusableButton({ onFavorite() }, Modifier.size(34.dp), 17f) { heartFocused ->
                FavoriteIconContent(favorite, 0).invoke(heartFocused, currentComposer, 0)
            }
        }
    }
}
