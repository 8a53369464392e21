// Stand-in for Compose UI's TextStyle built with a shadow: text is not drawn here, so the shadow
// leaves the style as it is.
package androidx.compose.ui.text

import androidx.compose.ui.graphics.Shadow

fun TextStyle(shadow: Shadow?): TextStyle = TextStyle.Default
