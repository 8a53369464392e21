// Optimiser names of Compose foundation's gesture detectors, as compiled code calls them (with the
// continuation): s2.d detects taps (the double tap and the tap), i0_2.f horizontal drags. They run
// the real-name detectors; the callbacks take the position as compiled code boxes an Offset.
package u

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Starts [block] as compiled code starts a suspend call: with its continuation, returning the suspension marker or the result. */
@Suppress("UNCHECKED_CAST")
internal fun startCompiled(continuation: Any?, block: suspend () -> Unit): Any? {
    val outcome = block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    return if (outcome === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) e6.a_2.COROUTINE_SUSPENDED else outcome
}

@Suppress("UNCHECKED_CAST")
internal fun positionCallback(callback: Any?): ((Offset) -> Unit)? =
    (callback as? Function1<Any?, Any?>)?.let { f -> { offset: Offset -> f(app.geometry.Position(offset.packedValue)) } }

object s2 {
    @JvmStatic
    fun d(scope: Any?, onDoubleTap: Any?, onTap: Any?, continuation: Any?, mask: Int): Any? = startCompiled(continuation) {
        (scope as PointerInputScope).detectTapGestures(
            onDoubleTap = if (mask and 1 != 0) null else positionCallback(onDoubleTap),
            onTap = if (mask and 8 != 0) null else positionCallback(onTap),
        )
    }
}

object i0_2 {
    /** The touch slop, as compiled code reads it. */
    @JvmField val a: Float = 8f

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(scope: Any?, onDragStart: Any?, onDragEnd: Any?, onDrag: Any?, continuation: Any?, mask: Int): Any? = startCompiled(continuation) {
        (scope as PointerInputScope).detectHorizontalDragGestures(
            onDragStart = positionCallback(onDragStart) ?: {},
            onDragEnd = (onDragEnd as? Function0<Any?>)?.let { f -> { f(); Unit } } ?: {},
            onHorizontalDrag = { change: PointerInputChange, amount: Float -> (onDrag as Function2<Any?, Any?, Any?>)(change, amount) },
        )
    }
}
