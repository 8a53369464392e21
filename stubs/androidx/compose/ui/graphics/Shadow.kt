// Stand-in for Compose UI graphics' Shadow: a plain value (nothing is drawn).
package androidx.compose.ui.graphics

import androidx.compose.ui.geometry.Offset

data class Shadow(val color: Color = Color(0xFF000000), val offset: Offset = Offset(0f, 0f), val blurRadius: Float = 0f)
