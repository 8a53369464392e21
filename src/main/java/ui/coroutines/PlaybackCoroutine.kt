/*
 * Runs one of four pointer gesture loops over a PointerScope, chosen by kind and typed by casting
 * the untyped constructor arguments. Kind 0 waits for a down on the initial pass and hands
 * everything to ChannelPanelEffect.handleGesture. Kinds 1 and 2 wait for drag or pan slop, report
 * the first change with its over-slop amount, then keep tracking. Any other kind drives press
 * state through tasks launched in a supplied CoroutineScope.
 */
package ui.coroutines

import actions.GestureAction
import androidx.media3.ui.compose.b_2
import dragging.DragAmountHandler
import geometry.Position
import handlers.GestureEndHandler
import handlers.GestureHandler
import handlers.PressHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lambdas.DragChangeCallback
import motion.MotionCallback
import pointer.PointerChange
import pointer.PointerPass
import pointer.PointerScope
import presstasks.PressTask
import kotlin.jvm.internal.Ref

/**
 * Several pointer gesture handlers in one class; [kind] selects the one that runs.
 */
internal class PlaybackCoroutine(
    private val primary: Any?,
    private val onEvent: Function<*>,
    private val onFinish: Function<*>,
    private val state: Any?,
    private val kind: Int
) : suspend (PointerScope) -> Unit {
    /**
     * Only the secondary constructor sets this, and kind 0 casts it to GestureAction, so kind 0
     * needs that constructor.
     */
    private var extra: Any? = null

    constructor(
        extra: GestureAction,
        primary: GestureHandler,
        onEvent: MotionCallback,
        onFinish: GestureEndHandler,
        state: DragChangeCallback
    ) : this(primary, onEvent, onFinish, state, 0) {
        this.extra = extra
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: PointerScope) {
        when (kind) {
            0 -> {
                val down = PointerAwaits.awaitDown(scope, false, PointerPass.Initial)
                ChannelPanelEffect.handleGesture(
                    scope,
                    down,
                    extra as GestureAction,
                    primary as GestureHandler,
                    onEvent as MotionCallback,
                    onFinish as GestureEndHandler,
                    state as DragChangeCallback
                )
            }
            1 -> {
                val onDrag = onEvent as (PointerChange, Float) -> Unit
                val down = PointerAwaits.awaitDown(scope, false)
                val overSlop = Ref.FloatRef()
                // A null result ends the gesture without calling any callback; otherwise overSlop
                // now holds the amount stored by FloatResultSetter.
                val drag = ChannelPanelEffect.awaitDragSlop(scope, down.id, down.type, FloatResultSetter(overSlop, 0)) ?: return
                (primary as (Position) -> Unit).invoke(Position(drag.position))
                onDrag(drag, overSlop.element)
                // onFinish runs only when trackDrag returns true; kind 2 has no finish step.
                if (ChannelPanelEffect.trackDrag(scope, drag.id, DragChangeCallback(15, onDrag))) {
                    (onFinish as () -> Unit).invoke()
                }
            }
            2 -> {
                val onPan = onEvent as DragAmountHandler
                val down = PointerAwaits.awaitDown(scope, false)
                val overSlop = Ref.FloatRef()
                val drag = ChannelPanelEffect.awaitPanSlop(scope, down.id, down.type, FloatResultSetter(overSlop, 1)) ?: return
                onPan.invoke(drag, overSlop.element)
                ChannelPanelEffect.trackPan(scope, drag.id, DragChangeCallback(16, onPan))
            }
            else -> {
                val coroutineScope = primary as CoroutineScope
                val pressState = state as PressState
                // The reset task is launched before waiting for the press, and its job is passed
                // to every later launchAfter call.
                val resetJob = coroutineScope.launch(block = PressResetTask(pressState, 0))
                val down = PointerAwaits.awaitDown(scope)
                down.consume()
                val onPress = onEvent as PressHandler
                // The press task only runs when a real press handler was given.
                if (onPress !== PointerAwaits.noPress) {
                    PointerAwaits.launchAfter(coroutineScope, resetJob, PressTask(onPress, pressState, down, 11))
                }
                // Null means the press ended without an up, so the end task gets 0 and onFinish is
                // skipped; a real up is consumed, gets end code 1 and reports its position.
                val up = PointerAwaits.awaitUpOrCancel(scope, PointerPass.Main)
                if (up == null) {
                    PointerAwaits.launchAfter(coroutineScope, resetJob, PressEndTask(pressState, 0))
                } else {
                    up.consume()
                    PointerAwaits.launchAfter(coroutineScope, resetJob, PressEndTask(pressState, 1))
                    (onFinish as b_2).invoke(Position(up.position))
                }
            }
        }
    }
}
