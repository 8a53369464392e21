// Stand-in for Compose UI pointer input: the block or handler stays on the modifier (a pointerInput
// element). The ComposeView runs each one as a coroutine while its node is in the tree (restarted
// when its keys change) and hands it the pointer events it is given (press, move, release), in the
// order Compose's main pass has: the innermost node first, on a node its last pointer input first;
// every handler sees the same changes, so one that consumes a change is seen by the others. Nothing
// is measured: a handler's size is the window's.
package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

enum class PointerEventType { Press, Move, Release }

enum class PointerEventPass { Initial, Main, Final }

class PointerInputChange(
    val id: Long,
    val uptimeMillis: Long,
    @get:JvmName("getPosition") val position: Offset,
    val pressed: Boolean,
    @get:JvmName("getPreviousPosition") val previousPosition: Offset,
    val previousPressed: Boolean,
) {
    var isConsumed = false
        private set

    fun consume() {
        isConsumed = true
    }
}

fun PointerInputChange.changedToDown() = !previousPressed && pressed
fun PointerInputChange.changedToUp() = previousPressed && !pressed
fun PointerInputChange.positionChange(): Offset = position - previousPosition

class PointerEvent(val changes: List<PointerInputChange>, val type: PointerEventType)

/** Touch slop and the long-press and double-tap timeouts, as Android's defaults. */
class ViewConfiguration(density: Float) {
    val touchSlop = 8f * density
    val longPressTimeoutMillis = 400L
    val doubleTapTimeoutMillis = 300L
}

interface AwaitPointerEventScope {
    val size: IntSize
    val viewConfiguration: ViewConfiguration
    suspend fun awaitPointerEvent(pass: PointerEventPass = PointerEventPass.Main): PointerEvent
}

interface PointerInputScope {
    val size: IntSize
    val density: Density
    val viewConfiguration: ViewConfiguration
    suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R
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

/**
 * One running pointer input: its scope (also the layout coordinates compiled handlers measure
 * against, sized as the window), the events not yet taken and the wait for the next one.
 */
class PointerInputSession(
    val keys: List<Any?>,
    override val density: Density,
    width: Int,
    height: Int,
) : app.coordinates.NodeCoordinates((width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)), j2.c0_2, AwaitPointerEventScope {
    override val size: IntSize get() = IntSize(packedSize())
    override val viewConfiguration = ViewConfiguration(density.density)
    private val pending = ArrayDeque<PointerEvent>()
    private var waiter: CancellableContinuation<PointerEvent>? = null

    override suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R = block()

    override suspend fun awaitPointerEvent(pass: PointerEventPass): PointerEvent =
        pending.removeFirstOrNull() ?: suspendCancellableCoroutine { cont ->
            waiter = cont
            cont.invokeOnCancellation { if (waiter === cont) waiter = null }
        }

    /** Hands [event] on: at once to a handler waiting for one (it runs to its next wait), else queued. */
    fun deliver(event: PointerEvent) {
        val cont = waiter
        if (cont != null) {
            waiter = null
            cont.resumeWith(Result.success(event))
        } else {
            pending.addLast(event)
        }
    }

    /** Runs the element's block, or the compiled handler with a continuation of its own name. */
    suspend fun run(element: Modifier.Element) {
        when (element) {
            is PointerInputElement -> element.block(this)
            is PointerInputHandlerElement -> suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                val completion = object : d6.c_2 {
                    override val context get() = cont.context
                    override fun resumeWith(result: Result<Any?>) = cont.resumeWith(result)
                }
                val outcome = element.handler.invoke(this, completion)
                if (outcome === e6.a_2.COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else outcome
            }
        }
    }
}
