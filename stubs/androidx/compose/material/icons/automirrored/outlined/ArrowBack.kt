// Stand-in for the Material auto-mirrored outlined back arrow.
package androidx.compose.material.icons.automirrored.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.AutoMirrored.Outlined.ArrowBack: ImageVector get() = ImageVector("AutoMirrored.Outlined.ArrowBack")
