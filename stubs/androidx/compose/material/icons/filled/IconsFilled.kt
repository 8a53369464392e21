// Stand-in for the Material filled icons the app names.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Filled.Audiotrack: ImageVector get() = ImageVector("Filled.Audiotrack")
val Icons.Filled.ChevronLeft: ImageVector get() = ImageVector("Filled.ChevronLeft")
val Icons.Filled.ChevronRight: ImageVector get() = ImageVector("Filled.ChevronRight")
val Icons.Filled.Forward10: ImageVector get() = ImageVector("Filled.Forward10")
val Icons.Filled.HighQuality: ImageVector get() = ImageVector("Filled.HighQuality")
val Icons.Filled.History: ImageVector get() = ImageVector("Filled.History")
val Icons.Filled.Pause: ImageVector get() = ImageVector("Filled.Pause")
val Icons.Filled.PlayArrow: ImageVector get() = ImageVector("Filled.PlayArrow")
val Icons.Filled.Replay10: ImageVector get() = ImageVector("Filled.Replay10")
val Icons.Filled.Settings: ImageVector get() = ImageVector("Filled.Settings")
val Icons.Filled.Star: ImageVector get() = ImageVector("Filled.Star")
val Icons.Filled.Subtitles: ImageVector get() = ImageVector("Filled.Subtitles")
val Icons.Filled.Person: ImageVector get() = ImageVector("Filled.Person")
