// Stand-in for the Material outlined icons (named vectors, see Icons.kt).
package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon

val Icons.Outlined.AutoAwesome get() = materialIcon("Outlined.AutoAwesome")
val Icons.Outlined.CloudDownload get() = materialIcon("Outlined.CloudDownload")
val Icons.Outlined.Dns get() = materialIcon("Outlined.Dns")
val Icons.Outlined.Lock get() = materialIcon("Outlined.Lock")
val Icons.Outlined.MusicNote get() = materialIcon("Outlined.MusicNote")
val Icons.Outlined.RestartAlt get() = materialIcon("Outlined.RestartAlt")
val Icons.Outlined.Storage get() = materialIcon("Outlined.Storage")
val Icons.Outlined.SystemUpdate get() = materialIcon("Outlined.SystemUpdate")
