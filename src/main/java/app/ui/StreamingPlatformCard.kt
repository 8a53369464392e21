package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A streaming service offered as a shortcut tile: [label] names it, [logoText] is written on the
 * tile in [primaryColor], [accentColor] is its second brand colour, and [apiPlatform] holds the
 * lowercase aliases matched against the catalog's category names.
 */
data class StreamingPlatform(
    val id: String,
    val label: String,
    val logoText: String,
    val primaryColor: Color,
    val accentColor: Color,
    val apiPlatform: List<String>,
)

/**
 * The tile of one platform in PlatformSelector: a focusable 114 by 44 card with rounded corners
 * (the platform tile's size) showing the platform's logo; Apple TV+ draws its own PlatformLogo.
 */
@Composable
fun StreamingPlatformCard(platform: StreamingPlatform, onClick: () -> Unit) {
    focusableButton(onClick, Modifier.width(114.dp).height(44.dp), 8f, 1.04f) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            if (platform.id == "apple") {
                PlatformLogo(platform.primaryColor)
            } else {
                Text(text = platform.logoText, color = platform.primaryColor, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
}
