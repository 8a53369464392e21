// Stand-in for Compose foundation layout: Box, Row, Column and Spacer emit plain nodes; sizes,
// paddings and arrangements are named modifier elements (nothing is measured).
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.named
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp

/** Emits a node of [kind] around [content]; the one way the stand-in layouts build the tree. */
fun emitLayout(kind: String, modifier: Modifier, text: String? = null, content: () -> Unit = {}): LayoutNode =
    (currentComposer as ComposerImpl).emit(kind, modifier, text, content)

interface BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier = named("align", alignment)
    fun Modifier.matchParentSize(): Modifier = named("matchParentSize")
}

interface RowScope {
    /**
     * fill is ignored; Compose uses it to decide whether the child must fill its weighted share.
     */
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = named("weight", weight)
    fun Modifier.align(alignment: Alignment.Vertical): Modifier = named("align", alignment)
}

interface ColumnScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = named("weight", weight)
    fun Modifier.align(alignment: Alignment.Horizontal): Modifier = named("align", alignment)
}

private object BoxScopeInstance : BoxScope
private object RowScopeInstance : RowScope
private object ColumnScopeInstance : ColumnScope

@Composable
fun Box(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxScope.() -> Unit,
) {
    // contentAlignment and propagateMinConstraints are not recorded on the node, though Compose
    // uses them to place and measure children.
    emitLayout("Box", modifier) { BoxScopeInstance.content() }
}

@Composable
fun Box(modifier: Modifier) {
    emitLayout("Box", modifier)
}

@Composable
fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable RowScope.() -> Unit,
) {
    // horizontalArrangement and verticalAlignment are dropped, so a Row node here carries no
    // spacing or alignment, unlike Compose.
    emitLayout("Row", modifier) { RowScopeInstance.content() }
}

@Composable
fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) {
    emitLayout("Column", modifier) { ColumnScopeInstance.content() }
}

@Composable
fun Spacer(modifier: Modifier) {
    emitLayout("Spacer", modifier)
}

interface BoxWithConstraintsScope : BoxScope {
    val maxWidth: Dp
    val maxHeight: Dp
    val minWidth: Dp
    val minHeight: Dp
}

/** The constraints are the window's size from the display metrics. */
@Composable
fun BoxWithConstraints(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxWithConstraintsScope.() -> Unit,
) {
    val configuration = LocalConfiguration.current
    val scope = object : BoxWithConstraintsScope {
        // Unlike Compose, which gives the incoming layout constraints, the scope here always
        // reports the whole screen as the maximum and zero as the minimum, whatever the parent's
        // size.
        override val maxWidth = Dp(configuration.screenWidthDp.toFloat())
        override val maxHeight = Dp(configuration.screenHeightDp.toFloat())
        override val minWidth = Dp(0f)
        override val minHeight = Dp(0f)
    }
    emitLayout("Box", modifier) { scope.content() }
}

object Arrangement {
    interface Horizontal
    interface Vertical
    interface HorizontalOrVertical : Horizontal, Vertical

    private data class Named(val name: String, val space: Dp? = null) : HorizontalOrVertical

    val Start: Horizontal = Named("Start")
    val End: Horizontal = Named("End")
    val Top: Vertical = Named("Top")
    val Bottom: Vertical = Named("Bottom")
    val Center: HorizontalOrVertical = Named("Center")
    val SpaceBetween: HorizontalOrVertical = Named("SpaceBetween")
    val SpaceAround: HorizontalOrVertical = Named("SpaceAround")
    val SpaceEvenly: HorizontalOrVertical = Named("SpaceEvenly")
    fun spacedBy(space: Dp): HorizontalOrVertical = Named("spacedBy", space)
    fun spacedBy(space: Dp, alignment: Alignment.Horizontal): Horizontal = Named("spacedBy", space)
    fun spacedBy(space: Dp, alignment: Alignment.Vertical): Vertical = Named("spacedBy", space)
}

data class PaddingValues(val start: Dp = Dp(0f), val top: Dp = Dp(0f), val end: Dp = Dp(0f), val bottom: Dp = Dp(0f))

fun PaddingValues(all: Dp) = PaddingValues(all, all, all, all)
fun PaddingValues(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)) = PaddingValues(horizontal, vertical, horizontal, vertical)

fun Modifier.padding(all: Dp): Modifier = named("padding", all)
fun Modifier.padding(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): Modifier = named("padding", horizontal, vertical)
fun Modifier.padding(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): Modifier =
    named("padding", start, top, end, bottom)
fun Modifier.padding(paddingValues: PaddingValues): Modifier = named("padding", paddingValues)
fun Modifier.size(size: Dp): Modifier = named("size", size)
fun Modifier.size(width: Dp, height: Dp): Modifier = named("size", width, height)
fun Modifier.width(width: Dp): Modifier = named("width", width)
fun Modifier.height(height: Dp): Modifier = named("height", height)
fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier = named("fillMaxSize", fraction)
fun Modifier.fillMaxWidth(fraction: Float = 1f): Modifier = named("fillMaxWidth", fraction)
fun Modifier.fillMaxHeight(fraction: Float = 1f): Modifier = named("fillMaxHeight", fraction)
fun Modifier.widthIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = named("widthIn", min, max)
fun Modifier.heightIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = named("heightIn", min, max)
fun Modifier.aspectRatio(ratio: Float, matchHeightConstraintsFirst: Boolean = false): Modifier = named("aspectRatio", ratio)
fun Modifier.offset(x: Dp = Dp(0f), y: Dp = Dp(0f)): Modifier = named("offset", x, y)
fun Modifier.wrapContentSize(): Modifier = named("wrapContentSize")

/** Box's measure policy: [alignment] places the children (nothing is measured or placed here). */
class BoxMeasurePolicy(val alignment: Alignment, val propagateMinConstraints: Boolean) :
    androidx.compose.ui.layout.MeasurePolicy {
    override val kind: String get() = "Box"
}

/** Places [placeable] in a [boxWidth] x [boxHeight] box by [alignment]; places nothing here. */
@Suppress("UNUSED_PARAMETER")
fun androidx.compose.ui.layout.Placeable.PlacementScope.placeInBox(
    placeable: androidx.compose.ui.layout.Placeable,
    measurable: androidx.compose.ui.layout.Measurable,
    layoutDirection: androidx.compose.ui.unit.LayoutDirection,
    boxWidth: Int,
    boxHeight: Int,
    alignment: Alignment,
) {}
