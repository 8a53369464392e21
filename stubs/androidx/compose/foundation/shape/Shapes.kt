// Stand-in for Compose foundation shapes: plain values (nothing is drawn).
package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

data class RoundedCornerShape(val topStart: Any, val topEnd: Any, val bottomEnd: Any, val bottomStart: Any) : e0.d_2

fun RoundedCornerShape(size: Dp) = RoundedCornerShape(size, size, size, size)
/**
 * The bare Int percent is kept, where Compose wraps it in a percent CornerSize.
 */
fun RoundedCornerShape(percent: Int) = RoundedCornerShape(percent, percent, percent, percent)
fun RoundedCornerShape(topStart: Dp = Dp(0f), topEnd: Dp = Dp(0f), bottomEnd: Dp = Dp(0f), bottomStart: Dp = Dp(0f)) =
    RoundedCornerShape(topStart as Any, topEnd, bottomEnd, bottomStart)

val CircleShape = RoundedCornerShape(50)
