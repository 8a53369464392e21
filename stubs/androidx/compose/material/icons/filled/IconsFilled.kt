// Stand-in for the Material filled icons the app names.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon

/**
 * Each getter here calls materialIcon on every read, while the library's getters build an icon
 * once and return the cached vector.
 */
val Icons.Filled.Audiotrack get() = materialIcon("Filled.Audiotrack")
val Icons.Filled.ChevronLeft get() = materialIcon("Filled.ChevronLeft")
val Icons.Filled.ChevronRight get() = materialIcon("Filled.ChevronRight")
val Icons.Filled.Forward10 get() = materialIcon("Filled.Forward10")
val Icons.Filled.HighQuality get() = materialIcon("Filled.HighQuality")
val Icons.Filled.History get() = materialIcon("Filled.History")
val Icons.Filled.Pause get() = materialIcon("Filled.Pause")
val Icons.Filled.PlayArrow get() = materialIcon("Filled.PlayArrow")
val Icons.Filled.Replay10 get() = materialIcon("Filled.Replay10")
val Icons.Filled.Settings get() = materialIcon("Filled.Settings")
val Icons.Filled.Star get() = materialIcon("Filled.Star")
val Icons.Filled.Subtitles get() = materialIcon("Filled.Subtitles")
val Icons.Filled.Person get() = materialIcon("Filled.Person")
val Icons.Filled.Favorite get() = materialIcon("Filled.Favorite")
val Icons.Filled.FavoriteBorder get() = materialIcon("Filled.FavoriteBorder")
val Icons.Filled.Home get() = materialIcon("Filled.Home")
val Icons.Filled.Movie get() = materialIcon("Filled.Movie")
