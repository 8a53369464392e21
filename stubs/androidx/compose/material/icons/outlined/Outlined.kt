// Stand-in for Compose material icons' outlined set: the icons the code names, as named vectors.
package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.materialIcon

private val warningAmber by lazy { materialIcon("Outlined.WarningAmber") }

val Icons.Outlined.WarningAmber: ImageVector get() = warningAmber
