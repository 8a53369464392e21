// Optimiser names of Compose foundation drag-gesture internals: v1_2.e runs a gesture block for each
// gesture (awaitEachGesture); the block c0_2 of kind 2 is a vertical drag (onDragStart, onDrag,
// onDragEnd, onDragCancel), run on the real-name detector. The others, which only
// MediaStateContinuation's library kinds reference, are types to compile against, not run.
package u

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

import androidx.compose.runtime.unsupportedInternal

class c0_2(val scope: Any?, val state: Any?, val onDrag: Any?, val config: Any?, completion: Any?, val kind: Int)

object v1_2 {
    @JvmStatic suspend fun e(scope: j2.c0_2, block: Any?): Any? = unsupportedInternal()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(scope: j2.c0_2, block: c0_2, continuation: d6.c_2): Any? {
        if (block.kind != 2) unsupportedInternal()
        return startCompiled(continuation) {
            (scope as PointerInputScope).detectVerticalDragGestures(
                onDragStart = positionCallback(block.scope) ?: {},
                onDragEnd = { (block.onDrag as? Function0<Any?>)?.invoke() },
                onDragCancel = { (block.config as? Function0<Any?>)?.invoke() },
                onVerticalDrag = { change: PointerInputChange, amount: Float -> (block.state as Function2<Any?, Any?, Any?>)(change, amount) },
            )
        }
    }
}

interface o1_2

abstract class g2_2 {
    abstract fun a(kind: Int, delta: Any?): Any?
}
