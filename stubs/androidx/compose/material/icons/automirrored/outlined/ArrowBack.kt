// Stand-in for the Material auto-mirrored outlined back arrow.
package androidx.compose.material.icons.automirrored.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon

val Icons.AutoMirrored.Outlined.ArrowBack get() = materialIcon("AutoMirrored.Outlined.ArrowBack")
