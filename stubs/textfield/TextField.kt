// Hand-renamed names of Compose foundation's text field internals (the field's state, key
// commands and handler, undo history, context menu entries), as the g_2 lambda hub's text-field
// kinds (3, 5, 10), which nothing starts, name them: types to compile against, not run. A name
// the hub's list kinds use also sits in this package: ItemKeyAdapter (LazyDsl's key of the item at
// an index); the sports tab row's extra chips, RowContentLambda, are the program's (src/main).
package textfield

import androidx.compose.runtime.unsupportedInternal
import textinput.FieldValue

abstract class LayoutProxy {
    abstract val value: textlayout.TextLayout
}

abstract class Highlight {
    abstract fun getValue(): Any?
}

abstract class HighlightPaint {
    abstract fun setColor(color: Long)
}

abstract class FieldState {
    abstract val selectionPreviewHighlight: Highlight
    abstract val deletionPreviewHighlight: Highlight
    abstract val highlightPaint: HighlightPaint
    abstract val selectionBackgroundColor: Long
    abstract fun layoutResult(): LayoutProxy?
}

abstract class KeyCommand {
    abstract val ordinal: Int
}

abstract class UndoHistory {
    abstract var undoStack: androidx.recyclerview.widget.u_2?
    abstract var redoStack: androidx.recyclerview.widget.u_2?
    abstract var storedCharacters: Int
    abstract fun snapshot(value: FieldValue)
}

abstract class KeyboardActions {
    abstract fun run(imeAction: Any?): Boolean
}

abstract class KeyboardActionHost {
    abstract val keyboardActions: KeyboardActions
}

abstract class KeyboardActionRunner {
    abstract val host: KeyboardActionHost
}

abstract class HandlerState {
    abstract val keyboardActionRunner: KeyboardActionRunner
}

abstract class KeyEventHandler {
    abstract val selectionManager: textselection.SelectionManager
    abstract val singleLine: Boolean
    abstract val state: HandlerState
    abstract val imeAction: Any?
    abstract val undoHistory: UndoHistory?
    abstract val onValueChange: (Any?) -> Any?
    abstract fun apply(commands: List<Any?>)
}

class TextMenuEntry private constructor(@JvmField val key: Any, @JvmField val titleRes: Int, @JvmField val iconAttr: Int) {
    companion object {
        @JvmField val Autofill = TextMenuEntry(contextmenu.MenuKeys.AUTOFILL, android.R.string.autofill, 0)
    }
}

class WordDeleteCommandLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = unsupportedInternal()
}

/** LazyDsl's key for the item at an index: the item's key selector applied to it. */
class ItemKeyAdapter(@JvmField val kind: Int, @JvmField val selector: (Any?) -> Any?, @JvmField val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = selector(items[index])
}

