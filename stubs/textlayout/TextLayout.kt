// Hand-renamed names of Compose foundation's text layout internals, as the g_2 lambda hub's
// text-field kinds (3, 5, 6), which nothing starts, name them: types to compile against, not run.
package textlayout

import androidx.compose.runtime.unsupportedInternal

/** A selection range packed in a long: start in the high 32 bits, end in the low ones. */
class TextSelectionRange(@JvmField val packedValue: Long) {
    companion object {
        @JvmField val stable: Int = 0
        @JvmStatic fun isCollapsed(range: Long): Boolean = unsupportedInternal()
        @JvmStatic fun min(range: Long): Int = unsupportedInternal()
        @JvmStatic fun max(range: Long): Int = unsupportedInternal()
        @JvmStatic fun length(range: Long): Int = unsupportedInternal()
    }
}

abstract class MultiLineParagraph {
    abstract val width: Int
    abstract val height: Int
    abstract val didExceedMaxLines: Boolean

    companion object {
        @JvmStatic fun paintWithBrush(paragraphs: MultiLineParagraph, canvas: drawing.DrawCanvas, brush: Any, alpha: Float, shadow: graphics.Shadow, decoration: textstyle.Decoration, drawStyle: drawing.Fill): Unit = unsupportedInternal()
        @JvmStatic fun paintWithColor(paragraphs: MultiLineParagraph, canvas: drawing.DrawCanvas, color: Long, shadow: graphics.Shadow, decoration: textstyle.Decoration, drawStyle: drawing.Fill): Unit = unsupportedInternal()
    }
}

abstract class TextLayoutInput {
    abstract val style: textstyle.TextStyleValue
    abstract val overflow: Int
}

abstract class TextLayout {
    abstract val layoutInput: TextLayoutInput
    abstract val paragraphs: MultiLineParagraph
    abstract val size: Long
    abstract fun pathForRange(start: Int, end: Int): Any
}

class DeleteCommandLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = unsupportedInternal()
}

class LabelLambda(@JvmField val kind: Int, @JvmField val owner: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = unsupportedInternal()
}
