/*
 * Holds the fixed catalogue of streaming platforms and the Compose UI that shows them: a titled
 * horizontal row with one card per platform, reporting the picked platform back through a
 * callback. Card rendering is delegated to StreamingPlatformCard, and what a selection does is up
 * to the caller. A separate logo composable draws a lazily built vector icon next to text in the
 * same color.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Plataformas de streaming disponíveis com cores oficiais aproximadas
 */
object StreamingPlatforms {

    /**
     * List order is the order cards appear in PlatformSelector when no list is passed. Each entry
     * has a unique id and one or more apiPlatform strings, all lowercase. Several entries use the
     * same value for primaryColor and accentColor.
     */
    val platforms: List<StreamingPlatform> = listOf(
        StreamingPlatform(
            id = "netflix",
            label = "Netflix",
            logoText = "NETFLIX",
            primaryColor = Color(0xFFE50914),
            accentColor = Color(0xFFE50914),
            apiPlatform = listOf("netflix"),
        ),
        StreamingPlatform(
            id = "prime",
            label = "Prime Video",
            logoText = "prime video",
            primaryColor = Color(0xFF00A8E1),
            accentColor = Color(0xFF00A8E1),
            apiPlatform = listOf("prime", "amazon"),

        ),
        StreamingPlatform(
            id = "apple",
            label = "Apple TV+",
            logoText = "Apple tv+",
            primaryColor = Color(0xFFFFFFFF),
            accentColor = Color(0xFFFFFFFF),
            apiPlatform = listOf("apple", "atv"),

        ),
        StreamingPlatform(
            id = "paramount",
            label = "Paramount+",
            logoText = "Paramount+",
            primaryColor = Color(0xFF0064FF),
            accentColor = Color(0xFF0064FF),
            apiPlatform = listOf("paramount"),

        ),
        StreamingPlatform(
            id = "disney",
            label = "Disney+",
            logoText = "Disney+",
            primaryColor = Color(0xFF1B63FF),
            accentColor = Color(0xFFFFFFFF),
            apiPlatform = listOf("disney"),
        ),
        StreamingPlatform(
            id = "globoplay",
            label = "Globoplay",
            logoText = "globoplay",
            primaryColor = Color(0xFFFF3333),
            accentColor = Color(0xFFFF9900),
            apiPlatform = listOf("globo", "globoplay"),

        ),
        StreamingPlatform(
            id = "hbo",
            label = "HBO Max",
            logoText = "HBO max",
            primaryColor = Color(0xFFFFFFFF),
            accentColor = Color(0xFF9933FF),
            apiPlatform = listOf("hbo", "max"),

        ),
        StreamingPlatform(
            id = "telecine",
            label = "Telecine",
            logoText = "telecine",
            primaryColor = Color(0xFFFF1744),
            accentColor = Color(0xFFFF1744),
            apiPlatform = listOf("telecine"),

        ),
        StreamingPlatform(
            id = "novelas",
            label = "Novelas",
            logoText = "NOVELAS",
            primaryColor = Color(0xFFFF4081),
            accentColor = Color(0xFFE040FB),
            apiPlatform = listOf("novela", "novelas", "dramaturgia"),

        ),
        StreamingPlatform(
            id = "crunchyroll",
            label = "Crunchyroll",
            logoText = "CRUNCHYROLL",
            primaryColor = Color(0xFFFF6600),
            accentColor = Color(0xFFFFAA00),
            apiPlatform = listOf("anime", "crunchyroll"),

        ),
    )
}

/**
 * Ícone vetorial da Apple TV+, criado sob demanda
 */
private val AppleTvPlusIcon: ImageVector by lazy {
    // The vector is built on the first read of AppleTvPlusIcon, and that instance is reused by
    // every later PlatformLogo call. Its 24 by 24 viewport matches its 24dp default size, so path
    // units map one to one onto dp.
    ImageVector.Builder(
        name = "AppleTvPlus",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).build()
}

/**
 * Logo da Apple TV+: ícone seguido do texto "tv+"
 */
@Composable
@JvmName("PlatformLogo")
fun PlatformLogo(color: Color) {
    // Centers an icon and text side by side. Both take the same color, so the logo recolors as
    // one.
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 16dp size overrides the vector's 24dp default and scales it down.
        Icon(
            imageVector = AppleTvPlusIcon,
            contentDescription = "Apple TV+",
            modifier = Modifier.size(16.dp),
            tint = color
        )
        Spacer(modifier = Modifier.width(3.dp))
        // Negative letter spacing pulls the three characters slightly closer.
        Text(
            text = "tv+",
            color = color,
            fontSize = 13.5.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (-0.2).sp
        )
    }
}


/**
 * Seletor de plataformas de streaming
 */
@Composable
fun PlatformSelector(
    platforms: List<StreamingPlatform> = StreamingPlatforms.platforms,
    onSelectPlatform: (StreamingPlatform) -> Unit,
) {
    // Vertical padding separates the section from its neighbours, and the header row adds a
    // further 6dp before the cards.
    Column(modifier = Modifier.padding(vertical = 4.dp)) {
        Row(
            modifier = Modifier.padding(bottom = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "⭐ Plataformas de Streaming",
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        // LazyRow composes only cards near the visible range. Content padding is larger at the
        // end, 16dp against 8dp at the start, and cards sit 10dp apart.
        LazyRow(
            contentPadding = PaddingValues(
                start = 8.dp,
                top = 6.dp,
                end = 16.dp,
                bottom = 6.dp,
            ),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The index from itemsIndexed is unused. Each card's click lambda captures its own
            // platform, so a click reports exactly that entry.
            itemsIndexed(platforms) { _, platform ->
                StreamingPlatformCard(
                    platform = platform,
                    onClick = { onSelectPlatform(platform) },
                )
            }
        }
    }
}
