// Stand-in for Compose UI draw modifiers: named elements (nothing is drawn).
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.named

fun Modifier.clip(shape: Shape): Modifier = named("clip", shape)
fun Modifier.alpha(alpha: Float): Modifier = named("alpha", alpha)
fun Modifier.scale(scale: Float): Modifier = named("scale", scale)
fun Modifier.rotate(degrees: Float): Modifier = named("rotate", degrees)

/** The draw block is kept on the modifier; nothing runs it. */
class DrawBehindElement(val onDraw: androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit) : Modifier.Element

fun Modifier.drawBehind(onDraw: androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit): Modifier = then(DrawBehindElement(onDraw))
