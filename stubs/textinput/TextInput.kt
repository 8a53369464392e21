// Hand-renamed names of Compose UI's text input internals (TextFieldValue, edit commands, the
// input session, visual transformations), as the g_2 lambda hub's text-field kinds (3, 4, 5, 9,
// 10), which nothing starts, name them: types to compile against, not run.
package textinput

import androidx.compose.runtime.unsupportedInternal

class AnnotatedText(@JvmField val text: String)

abstract class FieldValue {
    abstract val annotatedText: AnnotatedText
    abstract val selection: Long

    companion object {
        @JvmStatic fun copyDefault(value: FieldValue?, text: AnnotatedText, selection: Long, mask: Int): FieldValue = unsupportedInternal()
    }
}

class CommitTextCommand(@JvmField val text: String, @JvmField val newCursorPosition: Int)

abstract class InputSession {
    abstract fun updateState(oldValue: FieldValue?, newValue: Any?)
}

abstract class OffsetTranslator {
    abstract fun toTransformed(offset: Int): Int
}

abstract class MaskedTransformation
