// Stand-in for Material 3's Icon: an "Icon" node whose text is its description (nothing is drawn).
package androidx.compose.material3

import androidx.compose.foundation.layout.emitLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
    emitLayout("Icon", modifier, contentDescription)
}
