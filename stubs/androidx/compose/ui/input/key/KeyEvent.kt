// Stand-in for Compose UI key input: a KeyEvent wraps the platform event; handlers hang on the
// modifier and the ComposeView hands them keys from the focused node upwards.
package androidx.compose.ui.input.key

import androidx.compose.ui.Modifier

@JvmInline
value class KeyEvent(val nativeKeyEvent: android.view.KeyEvent)

@JvmInline
value class Key(val keyCode: Long) {
    companion object {
        val DirectionUp = Key(android.view.KeyEvent.KEYCODE_DPAD_UP.toLong())
        val DirectionDown = Key(android.view.KeyEvent.KEYCODE_DPAD_DOWN.toLong())
        val DirectionLeft = Key(android.view.KeyEvent.KEYCODE_DPAD_LEFT.toLong())
        val DirectionRight = Key(android.view.KeyEvent.KEYCODE_DPAD_RIGHT.toLong())
        val DirectionCenter = Key(android.view.KeyEvent.KEYCODE_DPAD_CENTER.toLong())
        val Enter = Key(android.view.KeyEvent.KEYCODE_ENTER.toLong())
        val Back = Key(android.view.KeyEvent.KEYCODE_BACK.toLong())
        val NumPadEnter = Key(android.view.KeyEvent.KEYCODE_NUMPAD_ENTER.toLong())
    }
}

@JvmInline
value class KeyEventType(val value: Int) {
    companion object {
        val Unknown = KeyEventType(0)
        val KeyDown = KeyEventType(1)
        val KeyUp = KeyEventType(2)
    }
}

val KeyEvent.key: Key get() = Key(nativeKeyEvent.keyCode.toLong())

val KeyEvent.type: KeyEventType
    get() = when (nativeKeyEvent.action) {
        android.view.KeyEvent.ACTION_DOWN -> KeyEventType.KeyDown
        android.view.KeyEvent.ACTION_UP -> KeyEventType.KeyUp
        else -> KeyEventType.Unknown
    }

/** A key handler; `preview` ones run top-down before the others run bottom-up. */
class KeyElement(val preview: Boolean, val handler: (KeyEvent) -> Boolean) : Modifier.Element

fun Modifier.onKeyEvent(onKeyEvent: (KeyEvent) -> Boolean): Modifier = then(KeyElement(false, onKeyEvent))
fun Modifier.onPreviewKeyEvent(onPreviewKeyEvent: (KeyEvent) -> Boolean): Modifier = then(KeyElement(true, onPreviewKeyEvent))
