// Stand-in for the Material auto-mirrored outlined icons (named vectors, see Icons.kt).
package androidx.compose.material.icons.automirrored.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon

val Icons.AutoMirrored.Outlined.ArrowBack get() = materialIcon("AutoMirrored.Outlined.ArrowBack")
