// Stand-in for the Material auto-mirrored filled back arrow.
package androidx.compose.material.icons.automirrored.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon

val Icons.AutoMirrored.Filled.ArrowBack get() = materialIcon("AutoMirrored.Filled.ArrowBack")
