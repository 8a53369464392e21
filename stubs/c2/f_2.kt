// Optimiser name of Compose UI's ImageVector (stand-in): the class icons are made as.
package c2

import androidx.compose.ui.graphics.vector.ImageVector

class f_2(name: String) : ImageVector(name)
