/*
 * Draws a rounded hero banner for one media item inside a BoxWithConstraints, sizing it to the
 * available width. Layers stack in Box order: crossfading artwork, an optional trailer video, two
 * gradient scrims, a top-right badge with paging arrows, a bottom-left poster and info column with
 * action buttons, and page-indicator dots at the bottom. The composable remembers no state of its
 * own. Paging, watching and info actions go to the caller's callbacks, so the caller must keep
 * selectedIndex and pageCount consistent.
 */
package app.ui2

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.HeroActionButton
import app.ui.drawMediaItemImage
import com.cyratra.tv.data.MediaItemData
import java.util.Locale

/**
 * Large hero banner content with media information
 */
@Composable
fun BoxWithConstraintsScope.HeroBannerContent(
    mediaItem: MediaItemData,
    pageCount: Int,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onWatch: () -> Unit,
    onMoreInfo: () -> Unit,
    selectedIndex: Int
) {
    // Two thresholds give three tiers: compact below 520dp, medium from 520dp to below 800dp, wide
    // otherwise. isMedium is also true for compact widths, so each if chain below must test
    // isCompact first. For example, at maxWidth 600dp the banner is 196dp high with an 86x128dp
    // poster.
    val isCompact = maxWidth < 520.dp
    val isMedium = maxWidth < 800.dp
    val heroHeight = if (isCompact) {
        218.dp
    } else if (isMedium) {
        196.dp
    } else {
        240.dp
    }

    val posterWidth = if (isCompact) {
        76.dp
    } else if (isMedium) {
        86.dp
    } else {
        108.dp
    }

    val posterHeight = if (isCompact) {
        112.dp
    } else if (isMedium) {
        128.dp
    } else {
        160.dp
    }

    Box(modifier = Modifier.fillMaxWidth().height(heroHeight).clip(RoundedCornerShape(14.dp)).background(Color(0xFF040810)).border(1.dp, Color(0xFF1A2538), RoundedCornerShape(14.dp))) {
        // Crossfade keys on the whole mediaItem, so any change to the item fades the artwork over
        // 400ms. The lambda draws its own item, not mediaItem, so the outgoing image stays visible
        // while it fades out.
        Crossfade(targetState = mediaItem, animationSpec = tween(400), label = "heroArtworkCrossfade") { item ->
            drawMediaItemImage(item, Modifier.fillMaxSize(), false, ContentScale.Crop)
        }

        // Only media-like trailer links that differ from the stream are played in the banner
        val shouldPlayTrailer = mediaItem.trailerUrl?.let { url -> url.isNotBlank() && url != mediaItem.streamUrl && (url.endsWith(".mp4") || url.endsWith(".m3u8") || url.contains("trailer", true)) } ?: false
        // A null or blank trailerUrl gives false. A URL equal to streamUrl also gives false. A URL
        // ending in .mp4 or .m3u8, or containing "trailer" in any letter case, gives true.
        if (shouldPlayTrailer) {
            // The video is added after the artwork so it covers it, and before the scrims so the
            // text stays readable over moving frames.
            HeroVideo(mediaItem, modifier = Modifier.fillMaxSize())
        }

        // The horizontal scrim is nearly opaque on the left, where the poster and text sit, and
        // mostly clear on the right. The vertical scrim below darkens toward the bottom edge.
        Box(modifier = Modifier.fillMaxSize().background(Brush.horizontalGradient(listOf(Color(0xF5040810), Color(0xE0040810), Color(0x99040810), Color(0x33040810)))))
        Box(modifier = Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(Color(0x22040810), Color(0x77040810), Color(0xF5040810)))))

        Row(
            modifier = Modifier.align(Alignment.TopEnd).padding(top = 10.dp, end = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The badge text is fixed and does not depend on the item.
            Box(modifier = Modifier.clip(RoundedCornerShape(5.dp)).background(Color(0xCC0B101B)).border(1.dp, Color(0x55FFFFFF), RoundedCornerShape(5.dp)).padding(horizontal = 6.dp, vertical = 2.dp)) {
                Text("4K HDR", color = Color(0xFFFFD700), fontSize = 8.5.sp, fontWeight = FontWeight.Bold)
            }
            // The arrows appear only when there is more than one page; with zero or one page this
            // row holds only the badge.
            if (pageCount > 1) {
                Row(
                    modifier = Modifier.clip(RoundedCornerShape(14.dp)).background(Color(0xAA070D19)).border(1.dp, Color(0x33FFFFFF), RoundedCornerShape(14.dp)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each 26dp box is the touch target around a 16dp icon.
                    Box(modifier = Modifier.size(26.dp).clickable(onClick = onPrevious), contentAlignment = Alignment.Center) {
                        Icon(Icons.Filled.ChevronLeft, "Anterior", Modifier.size(16.dp), tint = Color.White)
                    }
                    Box(modifier = Modifier.size(26.dp).clickable(onClick = onNext), contentAlignment = Alignment.Center) {
                        Icon(Icons.Filled.ChevronRight, "Próximo", Modifier.size(16.dp), tint = Color.White)
                    }
                }
            }
        }

        Row(
            modifier = Modifier.align(Alignment.BottomStart).fillMaxWidth().padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            // Tapping the poster calls onWatch, the same callback as the watch button.
            Box(modifier = Modifier.width(posterWidth).height(posterHeight).clip(RoundedCornerShape(10.dp)).background(Color(0xFF0F172A)).border(1.dp, Color(0x55FFFFFF), RoundedCornerShape(10.dp)).clickable(onClick = onWatch)) {
                drawMediaItemImage(mediaItem, Modifier.fillMaxSize(), false, ContentScale.Crop)
            }
            Spacer(Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                // A case-insensitive match of certain franchise keywords in the name wins first,
                // and a blank genre gives a fixed label. Otherwise the first comma- or
                // slash-separated genre is trimmed, uppercased and cut to 22 characters, so
                // "Ação/Aventura" becomes "AÇÃO".
                val category = when {
                    mediaItem.name.contains("Marvel", true) || mediaItem.name.contains("Spider", true) || mediaItem.name.contains("Aranha", true) -> "DESTAQUE • MARVEL"
                    mediaItem.genre.isBlank() -> "CINEMA 4K • DESTAQUE"
                    else -> mediaItem.genre.split(",", "/").firstOrNull()?.trim()?.uppercase()?.take(22) ?: "EM ALTA"
                }
                Text(category, color = Color(0xFFC084FC), fontSize = 8.5.sp, fontWeight = FontWeight.ExtraBold, letterSpacing = 0.8.sp, maxLines = 1)
                Spacer(Modifier.height(2.dp))
                Text(
                    mediaItem.name,
                    color = Color.White,
                    fontSize = if (isCompact) 16.sp else 19.sp,
                    fontWeight = FontWeight.ExtraBold,
                    lineHeight = if (isCompact) 19.sp else 22.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                Spacer(Modifier.height(4.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The rating shows only when it is positive. Locale.US keeps a dot as the
                    // decimal separator, so 7.46 shows as "★ 7.5".
                    if (mediaItem.rating > 0.0) {
                        Text("★ ${String.format(Locale.US, "%.1f", mediaItem.rating)}", color = Color(0xFFFFD700), fontSize = 10.5.sp, fontWeight = FontWeight.SemiBold)
                        Spacer(Modifier.width(6.dp))
                        Text("•", color = Color(0xFF6B7280), fontSize = 10.sp)
                        Spacer(Modifier.width(6.dp))
                    }
                    // An empty genre falls back to categoryName, and at most two segments are
                    // kept. "Drama, Crime, Thriller" with a blank year gives "Drama, Crime". If
                    // both genres and year are blank, the text is empty.
                    val genreList = mediaItem.genre.takeIf { it.isNotBlank() } ?: mediaItem.categoryName
                    val genres = genreList.split(",", "/").take(2).joinToString(", ") { it.trim() }
                    val year = mediaItem.year.takeIf { it.isNotBlank() }
                    val infoText = listOfNotNull(genres.takeIf { it.isNotBlank() }, year).joinToString(" • ")
                    Text(infoText, color = Color(0xFFCBD5E1), fontSize = 10.5.sp, fontWeight = FontWeight.Medium, overflow = TextOverflow.Ellipsis, maxLines = 1)
                }
                // The description is hidden in the compact tier to leave room for the title and
                // buttons.
                if (!isCompact && mediaItem.description.isNotBlank()) {
                    Spacer(Modifier.height(4.dp))
                    Text(
                        mediaItem.description,
                        color = Color(0xFFB0BAC9),
                        fontSize = 10.5.sp,
                        lineHeight = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
                Spacer(Modifier.height(8.dp))
                Row(
                    modifier = if (isCompact) Modifier.fillMaxWidth() else Modifier,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // In compact mode both buttons share the full row width equally through
                    // weight. In wider modes each button gets a fixed 120dp. The modifier is built
                    // inside the Row so that weight resolves against this RowScope.
                    val buttonModifier = if (isCompact) Modifier.weight(1f).height(34.dp) else Modifier.width(120.dp).height(34.dp)
                    HeroActionButton(onMoreInfo, buttonModifier, 17.dp, 1.04f) {
                        Text("Mais informações")
                    }
                    HeroActionButton(onWatch, buttonModifier, 17.dp, 1.04f) {
                        Text("Assistir")
                    }
                }
            }
        }

        Row(
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The selected page shows as a 16dp pill and the others as 5dp dots. If selectedIndex
            // is outside 0 until pageCount, no dot is highlighted. A pageCount of zero or less
            // draws nothing, and a single page still shows one dot.
            repeat(pageCount) { index ->
                val isSelected = index == selectedIndex
                Box(modifier = Modifier.size(width = if (isSelected) 16.dp else 5.dp, height = 4.dp).clip(RoundedCornerShape(2.dp)).background(if (isSelected) Color(0xFFC084FC) else Color(0x55FFFFFF)))
            }
        }
    }
}
