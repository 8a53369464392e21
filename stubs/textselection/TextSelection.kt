// Hand-renamed names of Compose foundation's text selection internals, as the g_2 lambda hub's
// text-field kinds (5, 9, 10), which nothing starts, name them: types to compile against, not run.
package textselection

import androidx.compose.runtime.unsupportedInternal
import textinput.AnnotatedText
import textinput.FieldValue

class CursorState {
    @JvmField var cachedX: Float? = null
}

abstract class PreparedSelection {
    abstract val cursorState: CursorState
    abstract val annotatedText: AnnotatedText
    abstract val selection: Long
    abstract val originalValue: FieldValue?
    abstract val layoutResult: textlayout.TextLayout?
    abstract val layoutProxy: textfield.LayoutProxy?
    abstract fun isLtr(): Boolean
    abstract fun moveLeft()
    abstract fun moveRight()
    abstract fun setSelection(start: Int, end: Int)
    abstract fun previousWordOffset(): Int?
    abstract fun nextWordOffset(): Int?
    abstract fun moveToPrevParagraph()
    abstract fun moveToNextParagraph()
    abstract fun moveToLineStart()
    abstract fun moveToLineEnd()
    abstract fun lineJumpOffset(layout: textlayout.TextLayout, lines: Int): Int
    abstract fun pageJumpOffset(proxy: textfield.LayoutProxy, pages: Int): Int
    abstract fun deleteIfSelectedOr(or: (Any?) -> Any?): List<Any?>?
    abstract fun selectMovement()
}

abstract class Flag {
    abstract fun getValue(): Any?
}

abstract class SelectionManager {
    abstract val fieldState: textfield.FieldState?
    abstract val visualTransformation: Any?
    abstract val clipboard: Any?
    abstract val canPaste: Flag
    abstract fun isEnabled(): Boolean
    abstract fun isEditable(): Boolean
    abstract fun currentValue(): FieldValue
    abstract fun copy(cancelSelection: Boolean)
    abstract fun paste()
    abstract fun cut()
}

class ClipboardActionLambda(@JvmField val manager: SelectionManager, @JvmField val extra: Any?, @JvmField val kind: Int) : () -> Any? {
    /**
     * This stub's invoke ignores manager, extra and kind and only hands on to unsupportedInternal,
     * whereas the compiled lambda it names acts on the fields it captures.
     */
    override fun invoke(): Any? = unsupportedInternal()
}

class SelectionActionLambda(@JvmField val manager: SelectionManager, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = unsupportedInternal()
}
