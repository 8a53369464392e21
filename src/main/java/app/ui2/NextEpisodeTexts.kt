/*
 * Holds the two text contents of the next-episode card's buttons. Each takes a Boolean it never
 * reads, so the play label (white, semi-bold) and the cancel label (muted) look the same whether
 * focused or not.
 */
@file:JvmName("CatalogScreensKt")
@file:JvmMultifileClass

package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme3.ThemeStore

// The next-episode card's button contents (NextEpisodeOverlay): its play button, then its cancel.
val TitleTextStyle: @Composable (Boolean) -> Unit = {
    Text(text = "Assistir", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
}

val SubtitleTextStyle: @Composable (Boolean) -> Unit = {
    Text(text = "Cancelar", color = ThemeStore.mutedColor, fontSize = 14.sp)
}
