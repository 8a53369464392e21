// Stand-in for Compose UI pointer input: the block is kept on the node (with its key) for a
// driver to run; nothing here produces pointer events.
package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier

interface PointerInputScope

fun interface PointerInputEventHandler {
    suspend operator fun PointerInputScope.invoke()
}

class PointerInputElement(val key: Any?, val handler: PointerInputEventHandler) : Modifier.Element

fun Modifier.pointerInput(key1: Any?, block: suspend PointerInputScope.() -> Unit): Modifier =
    then(PointerInputElement(key1, PointerInputEventHandler { block() }))

fun Modifier.pointerInput(key1: Any?, block: PointerInputEventHandler): Modifier = then(PointerInputElement(key1, block))

class PointerInputChange(val position: androidx.compose.ui.geometry.Offset) {
    fun consume() {}
}
