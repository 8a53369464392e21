// Stand-in for Compose UI pointer input: the block or handler stays on the modifier (a pointerInput
// element); the stand-in has no touch input, so nothing runs it.
package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

interface PointerInputScope {
    val size: IntSize
    val density: Density
}

class PointerInputChange(@get:JvmName("getPosition") val position: Offset) {
    var isConsumed = false
        private set

    fun consume() {
        isConsumed = true
    }
}

/** A pointer handler as compiled code implements it: with the scope and the continuation. */
interface PointerInputEventHandler {
    fun invoke(scope: j2.c0_2, continuation: d6.c_2): Any?
}

class PointerInputElement(val keys: List<Any?>, val block: suspend PointerInputScope.() -> Unit) : Modifier.Element

fun Modifier.pointerInput(key1: Any?, block: suspend PointerInputScope.() -> Unit): Modifier =
    then(PointerInputElement(listOf(key1), block))

fun Modifier.pointerInput(key1: Any?, key2: Any?, block: suspend PointerInputScope.() -> Unit): Modifier =
    then(PointerInputElement(listOf(key1, key2), block))

class PointerInputHandlerElement(val keys: List<Any?>, val handler: PointerInputEventHandler) : Modifier.Element

fun Modifier.pointerInput(key1: Any?, handler: PointerInputEventHandler): Modifier =
    then(PointerInputHandlerElement(listOf(key1), handler))
