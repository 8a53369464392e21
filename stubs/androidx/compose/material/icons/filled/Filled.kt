// Stand-in for Compose material icons' filled set: the icons the code names, as named vectors.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.materialIcon

private val cache = HashMap<String, ImageVector>()

private fun icon(name: String): ImageVector = cache.getOrPut(name) { materialIcon("Filled.$name") }

val Icons.Filled.Audiotrack: ImageVector get() = icon("Audiotrack")
val Icons.Filled.Forward10: ImageVector get() = icon("Forward10")
val Icons.Filled.HighQuality: ImageVector get() = icon("HighQuality")
val Icons.Filled.History: ImageVector get() = icon("History")
val Icons.Filled.Pause: ImageVector get() = icon("Pause")
val Icons.Filled.PlayArrow: ImageVector get() = icon("PlayArrow")
val Icons.Filled.Replay10: ImageVector get() = icon("Replay10")
val Icons.Filled.Settings: ImageVector get() = icon("Settings")
val Icons.Filled.Subtitles: ImageVector get() = icon("Subtitles")
