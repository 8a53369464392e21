// Stand-in for the Material outlined icons the app names.
package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon

/**
 * Here materialIcon runs again on every read; the library builds each outlined icon once and
 * caches it.
 */
val Icons.Outlined.Add get() = materialIcon("Outlined.Add")
val Icons.Outlined.AutoAwesome get() = materialIcon("Outlined.AutoAwesome")
val Icons.Outlined.Check get() = materialIcon("Outlined.Check")
val Icons.Outlined.CloudDownload get() = materialIcon("Outlined.CloudDownload")
val Icons.Outlined.Dns get() = materialIcon("Outlined.Dns")
val Icons.Outlined.Lock get() = materialIcon("Outlined.Lock")
val Icons.Outlined.MusicNote get() = materialIcon("Outlined.MusicNote")
val Icons.Outlined.PlayCircle get() = materialIcon("Outlined.PlayCircle")
val Icons.Outlined.RestartAlt get() = materialIcon("Outlined.RestartAlt")
val Icons.Outlined.Storage get() = materialIcon("Outlined.Storage")
val Icons.Outlined.SystemUpdate get() = materialIcon("Outlined.SystemUpdate")
val Icons.Outlined.WarningAmber get() = materialIcon("Outlined.WarningAmber")
