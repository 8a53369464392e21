// Stand-in for Compose foundation's modifiers: clicks and focus keep their behaviour (see
// LayoutNode and ComposeView); background, border and scrolling are named elements.
package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusableElement
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.named
import androidx.compose.ui.node.ClickElement
import androidx.compose.ui.unit.Dp

data class BorderStroke(val width: Dp, val brush: Brush)

fun BorderStroke(width: Dp, color: Color) = BorderStroke(width, androidx.compose.ui.graphics.SolidColor(color))

fun Modifier.background(color: Color, shape: Shape = RectangleShape): Modifier = named("background", color, shape)
/**
 * The alpha argument is dropped here and only the brush and shape are recorded, unlike Compose,
 * which applies alpha to the brush.
 */
fun Modifier.background(brush: Brush, shape: Shape = RectangleShape, alpha: Float = 1f): Modifier = named("background", brush, shape)
fun Modifier.border(width: Dp, color: Color, shape: Shape = RectangleShape): Modifier = named("border", width, color, shape)
fun Modifier.border(width: Dp, brush: Brush, shape: Shape): Modifier = named("border", width, brush, shape)
fun Modifier.border(border: BorderStroke, shape: Shape = RectangleShape): Modifier = named("border", border, shape)

/**
 * In this stub onClickLabel and role are ignored, while Compose puts them into the node's
 * accessibility semantics.
 */
fun Modifier.clickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Any? = null,
    onClick: () -> Unit,
): Modifier = then(ClickElement(enabled, null, onClick))

/**
 * onDoubleClick is never passed on, so a double tap here gives two plain clicks, unlike Compose,
 * which calls onDoubleClick.
 */
fun Modifier.combinedClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Any? = null,
    onLongClickLabel: String? = null,
    onLongClick: (() -> Unit)? = null,
    onDoubleClick: (() -> Unit)? = null,
    onClick: () -> Unit,
): Modifier = then(ClickElement(enabled, onLongClick, onClick))

fun Modifier.focusable(enabled: Boolean = true, interactionSource: Any? = null): Modifier = then(FocusableElement(enabled))

class ScrollState(initial: Int) {
    var value: Int = initial
        private set

    /**
     * The value is set as given, with no clamping, unlike Compose, which keeps it within
     * 0..maxValue.
     */
    suspend fun scrollTo(value: Int) {
        this.value = value
    }

    suspend fun animateScrollTo(value: Int) = scrollTo(value)
}

@Composable
fun rememberScrollState(initial: Int = 0): ScrollState = remember { ScrollState(initial) }

fun Modifier.verticalScroll(state: ScrollState, enabled: Boolean = true): Modifier = named("verticalScroll")
fun Modifier.horizontalScroll(state: ScrollState, enabled: Boolean = true): Modifier = named("horizontalScroll")

/** An image: a node named by its description, or by its painter's source. */
@Composable
fun Image(
    painter: androidx.compose.ui.graphics.painter.Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.Center,
    contentScale: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: Any? = null,
) {
    androidx.compose.foundation.layout.emitLayout("Image", modifier, contentDescription ?: painter.source)
}

@RequiresOptIn
annotation class ExperimentalFoundationApi

fun Modifier.combinedClickable(
    interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
    indication: Any?,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Any? = null,
    onLongClickLabel: String? = null,
    onLongClick: (() -> Unit)? = null,
    onDoubleClick: (() -> Unit)? = null,
    onClick: () -> Unit,
): Modifier = then(ClickElement(enabled, onLongClick, onClick))

fun Modifier.focusGroup(): Modifier = named("focusGroup")
