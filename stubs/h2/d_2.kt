// Optimiser name of Compose UI's key-input modifier statics (stand-in): e is Modifier.onKeyEvent.
package h2

import androidx.compose.ui.input.key.onKeyEvent

object d_2 {
    @JvmStatic fun e(modifier: p1.p_2, onKeyEvent: Function1<Any?, Any?>): p1.p_2 = modifier.onKeyEvent { onKeyEvent.invoke(it) as Boolean } as p1.p_2
}
