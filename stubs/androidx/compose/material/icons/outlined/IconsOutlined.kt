// Stand-in for the Material outlined icons the app names.
package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Outlined.Add: ImageVector get() = ImageVector("Outlined.Add")
val Icons.Outlined.AutoAwesome: ImageVector get() = ImageVector("Outlined.AutoAwesome")
val Icons.Outlined.Check: ImageVector get() = ImageVector("Outlined.Check")
val Icons.Outlined.CloudDownload: ImageVector get() = ImageVector("Outlined.CloudDownload")
val Icons.Outlined.Dns: ImageVector get() = ImageVector("Outlined.Dns")
val Icons.Outlined.Lock: ImageVector get() = ImageVector("Outlined.Lock")
val Icons.Outlined.MusicNote: ImageVector get() = ImageVector("Outlined.MusicNote")
val Icons.Outlined.PlayCircle: ImageVector get() = ImageVector("Outlined.PlayCircle")
val Icons.Outlined.RestartAlt: ImageVector get() = ImageVector("Outlined.RestartAlt")
val Icons.Outlined.Storage: ImageVector get() = ImageVector("Outlined.Storage")
val Icons.Outlined.SystemUpdate: ImageVector get() = ImageVector("Outlined.SystemUpdate")
val Icons.Outlined.WarningAmber: ImageVector get() = ImageVector("Outlined.WarningAmber")
