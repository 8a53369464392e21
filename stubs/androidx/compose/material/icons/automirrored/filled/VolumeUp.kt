// Stand-in for the Material auto-mirrored filled volume-up icon, built once as the library's getter is.
package androidx.compose.material.icons.automirrored.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon

private val volumeUp by lazy { materialIcon("AutoMirrored.Filled.VolumeUp") }

val Icons.AutoMirrored.Filled.VolumeUp get() = volumeUp
