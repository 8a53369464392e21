/*
 * Provides a second (Any?) -> Any? type whose integer kind picks one of thirty bodies, each using
 * the two values captured at construction plus the call argument. The bodies cover grid line
 * measurement, effect setup and teardown of pending work, back-callback registration, drawing
 * overlays over content, key and rotary input folding through a shared BooleanRef, scroll
 * dispatch, lazy list population from catalog data, and offset placement of a Placeable. Several
 * effect bodies add an object to a collection and return a PairDisposeResult holding both captured
 * values. Which captured value is which depends on the kind, so the creator must pass them in the
 * order the chosen branch casts them.
 */
package androidx.media3.ui.compose

import activity.CallbackCancellable
import activity.CallbackRemoval
import android.content.Context
import android.util.JsonReader
import android.view.SurfaceView
import awaiters.AwaiterQueue
import awaiters.UnitAwaiter
import awaiters.ValueAwaiter
import app.catalog.CatalogViewModel
import collections.CollectionUtils
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.MediaType
import com.cyratra.tv.data.XtreamClient
import com.cyratra.tv.player.LunaPlayerController
import com.cyratra.tv.player.createConnectivityCallbackEffect
import compose.DpConversions
import app.actions.LazyListScope
import composable.ComposableLambdaImpl
import coroutines.CoroutineLaunch
import coroutines.CoroutineScope
import dispatch.BackDispatcher
import effects.EventSubscription
import effects.PairDisposeResult
import effects.PendingCompletion
import effects.PendingRequest
import effects.SaveableHolder
import foundation.HighlightState
import app.media.flow.ItemKeyProvider
import ui.coroutines.Orientation
import gestures.PendingEvent
import gestures.ScrollAccumulator
import gestures.ScrollConfig
import gestures.ScrollDelta
import gestures.ScrollDispatcher
import geometry.PointOffset
import graphics.OutlineShape
import graphics.PaintBrush
import graphics.ShapePath
import grid.GridItemProvider
import grid.GridLineProvider
import grid.GridSlots
import grid.GridSpan
import handlers.BackEntry
import input.InputNode
import keyinput.KeyInput
import kotlin.jvm.internal.Ref
import layout.Placeable
import layout.PlacementScope
import app.ui.ListItemGetter
import modifiers.DrawDefaults
import modifiers.OffsetNode
import modifiers.OffsetPxNode
import node.NodeDrawScope
import registration.BackRegistration
import rotary.RotaryInput
import runtime.EffectScope
import runtime.MutableState
import runtime.StateHolder
import saving.SaveCallback
import saving.SaveRegistry
import app.ui2.navigateToMediaDetail
import app.ui2.ContentItemRenderer
import app.ui2.MediaItemRow2
import sheets.SheetHandle
import transitions.ChildTransition
import transitions.EmptyDisposeResult
import transitions.ItemKeySelector
import transitions.TransitionHost
import transitions.TransitionObserver
import transitions.TransitionRunner
import transitions.TransitionState
import units.ConstraintsValue

/**
 * Single-argument lambdas that capture two values, [first] and [second]; [kind] selects which body runs.
 */
class c_2(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> PlayerSurfaceKt.d(first as CoroutineScope, second as MutableState<Any?>, o as SurfaceView)
            // Returns one pair per item in grid line o: the item's index in the whole list and
            // constraints covering the slots it spans. For example, a line whose firstIndex is 6
            // with spans 2 and 1 yields (6, constraintsFor(0, 2)) and (7, constraintsFor(2, 1)),
            // because slot advances by each span.
            1 -> {
                val lineProvider = first as GridLineProvider
                val slots = second as GridSlots
                val line = lineProvider.lineOf(o as Int)
                var index = line.firstIndex
                val spans = line.spans
                val result = ArrayList<Pair<Int, ConstraintsValue>>(spans.size)
                val size = spans.size
                var slot = 0
                // Pair each item of the line with the constraints of the slots it spans.
                for (i in 0 until size) {
                    // Each span entry must be a GridSpan, and its packed value is narrowed to Int
                    // to serve as the slot count.
                    val span = (spans[i] as GridSpan).packedSpan.toInt()
                    result.add(Pair(index, ConstraintsValue(slots.constraintsFor(slot, span))))
                    index++
                    slot += span
                }
                result
            }
            2 -> {
                val slots = first as GridSlots
                val itemProvider = second as GridItemProvider
                val index = o as Int
                val lineProvider = slots.lineProvider
                val slotCount = lineProvider.slotCount
                val span = lineProvider.spanOf(index)
                // Measures the single item o starting at slot 0, across as many slots as spanOf
                // reports, and passes the item provider's own spacing.
                itemProvider.measure(index, 0, span, slots.constraintsFor(0, span), itemProvider.spacing)
            }
            3 -> {
                val request = first as PendingRequest
                val completion = second as PendingCompletion
                // Cancels any outstanding handle and completes any waiting completer with Unit,
                // then nulls both fields. A repeated call therefore finds nothing to cancel or
                // complete.
                val handle = request.handle
                if (handle != null) {
                    handle.cancel()
                }
                request.handle = null
                val completer = completion.completer
                if (completer != null) {
                    completer.complete(Unit)
                }
                completion.completer = null
                Unit
            }
            4 -> {
                val holder = first as SaveableHolder
                // The key is added to the holder on entry. The returned PairDisposeResult, with
                // selector 0, keeps the holder and key together for its dispose step. Kinds 9, 11
                // and 13 use selectors 1, 2 and 3 in the same way.
                holder.keys.add(second)
                PairDisposeResult(0, holder, second)
            }
            5 -> {
                val registry = first as SaveRegistry
                val callback = second as SaveCallback
                val restored = o as Map<*, *>
                // The restored map arrives as the argument. A null map fails at the cast before a
                // holder is built.
                SaveableHolder(registry, restored, callback)
            }
            // Kinds 6 and 7 both forward to the client's static helpers with the captured client.
            // Kind 6 passes a raw string and kind 7 passes a JsonReader.
            6 -> XtreamClient.decodeItem(first as XtreamClient, second, o as String)
            7 -> XtreamClient.readItem(first as XtreamClient, second as MediaType, o as JsonReader)
            8 -> createConnectivityCallbackEffect(first as Context, second as LunaPlayerController, o as EffectScope)
            9 -> {
                // When the registration has a dispatcher, the entry's listener is added to it
                // directly. Otherwise the owner's dispatcher is used, and the entry's callback is
                // wrapped in a CallbackCancellable that is also recorded in callback.cancellables.
                val registration = first as BackRegistration
                val entry = second as BackEntry
                val dispatcher = registration.dispatcher
                if (dispatcher != null) {
                    BackDispatcher.addCallback(dispatcher, entry.listener)
                } else {
                    // Having neither a dispatcher nor an owner is treated as impossible and throws
                    // IllegalStateException.
                    val owner = registration.owner ?: throw IllegalStateException("Unreachable")
                    val callback = entry.callback
                    val removal = CallbackRemoval(callback, null)
                    val cancellable = CallbackCancellable(callback, removal)
                    callback.cancellables.add(cancellable)
                    BackDispatcher.addCallback(owner.dispatcher(), cancellable)
                }
                PairDisposeResult(1, registration, entry)
            }
            10 -> {
                val highlight = first as HighlightState
                val brush = second as PaintBrush
                val scope = o as NodeDrawScope
                scope.drawContent()
                // The content is drawn first so the brush rectangle sits on top of it, and the
                // rectangle is drawn only while the item is focused or hovered. Both states must
                // hold Booleans.
                if (highlight.focused.value as Boolean || highlight.hovered.value as Boolean) {
                    DrawDefaults.drawRectDefault(scope, brush, 0L, 0L, 0.0f, null, 126)
                }
                Unit
            }
            11 -> {
                val transition = first as TransitionState
                val observer = second as TransitionObserver
                // The observer is registered and the transition is marked active before the
                // dispose result is returned.
                transition.observers.add(observer)
                transition.active.value = true
                PairDisposeResult(2, transition, observer)
            }
            12 -> {
                val scope = first as CoroutineScope
                val host = second as TransitionHost
                // Starts a TransitionRunner for the host in the captured scope. The returned
                // EmptyDisposeResult carries no captured values, unlike kinds 11 and 13.
                CoroutineLaunch.launchDefault(scope, null, TransitionRunner(host, null), 1)
                EmptyDisposeResult()
            }
            13 -> {
                val host = first as TransitionHost
                val child = second as ChildTransition
                host.children.add(child)
                PairDisposeResult(3, host, child)
            }
            14 -> {
                val onDismiss = first as () -> Any?
                val shouldClose = second as (() -> Any?)?
                val sheet = o as SheetHandle
                // onDismiss runs on every call, before the close decision is made.
                onDismiss.invoke()
                // Without a predicate the sheet always closes.
                if (if (shouldClose != null) shouldClose.invoke() as Boolean else true) {
                    sheet.close()
                }
                Unit
            }
            15 -> {
                val queue = first as AwaiterQueue
                val awaiter = second as ValueAwaiter
                // Kinds 15 and 20 differ only in the awaiter type removed from the queue.
                queue.remove(awaiter)
                Unit
            }
            16 -> {
                val path = first as ShapePath
                val brush = second as PaintBrush
                val scope = o as NodeDrawScope
                // The content is drawn before the path, so the path overlays it. Kind 17 does the
                // same using the outline's path.
                scope.drawContent()
                DrawDefaults.drawPathDefault(scope, path, brush, 0.0f, null, 60)
                Unit
            }
            17 -> {
                val outline = first as OutlineShape
                val brush = second as PaintBrush
                val scope = o as NodeDrawScope
                scope.drawContent()
                DrawDefaults.drawPathDefault(scope, outline.path, brush, 0.0f, null, 60)
                Unit
            }
            18 -> {
                val event = first as KeyInput
                val ref = second as Ref.BooleanRef
                // The node handles the event even when the ref is already true, because the call
                // comes before the OR. The ref stays true once any node has consumed the event,
                // and the return value is its negation. For example, if the first node consumes
                // the event, that call and every later one return false.
                val consumed = (o as InputNode).handleKeyInput(event)
                val handled = ref.element || consumed
                ref.element = handled
                !handled
            }
            19 -> {
                val event = first as RotaryInput
                val ref = second as Ref.BooleanRef
                // Folds rotary input through the shared ref in the same way that kind 18 folds key
                // input.
                val consumed = (o as InputNode).handleRotaryInput(event)
                val handled = ref.element || consumed
                ref.element = handled
                !handled
            }
            20 -> {
                val queue = first as AwaiterQueue
                val awaiter = second as UnitAwaiter
                queue.remove(awaiter)
                Unit
            }
            21 -> {
                val subscription = first as EventSubscription
                val event = second as PendingEvent
                // Removes the pending event from the subscription's listeners.
                subscription.listeners.remove(event)
                Unit
            }
            22 -> {
                val dispatcher = first as ScrollDispatcher
                val config = second as ScrollConfig
                val delta = o as ScrollDelta
                // The offset is scaled by -1 when the delta is reversed and by 1 otherwise. Before
                // scaling, it is copied with one component set to 0: copyDefault uses selector 1
                // for horizontal orientation and selector 2 for any other.
                val sign = if (delta.reversed) -1.0f else 1.0f
                val offset = delta.offset
                dispatcher.dispatch(
                    1,
                    PointOffset.times(
                        if (config.orientation == Orientation.Horizontal) PointOffset.copyDefault(offset, 0.0f, 1)
                        else PointOffset.copyDefault(offset, 0.0f, 2),
                        sign
                    )
                )
                Unit
            }
            23 -> {
                val accumulator = first as ScrollAccumulator
                val onDelta = second as (Any?) -> Any?
                val delta = accumulator.pendingDelta
                // The pending delta is reset to 0 before onDelta runs. A call that happens during
                // onDelta or afterwards therefore starts from zero, and the same amount is never
                // passed on twice.
                accumulator.pendingDelta = 0.0f
                onDelta.invoke(delta)
                Unit
            }
            24 -> {
                val items = first as List<*>
                val viewModel = second as CatalogViewModel
                val scope = o as LazyListScope
                // Kinds 24 and 25 build keyed rows the same way and differ only in their selector
                // numbers and in MediaItemRow2 variant 1 versus 2. Kind 25 also requires an
                // ArrayList.
                val keySelector = ItemKeySelector(20)
                val size = items.size
                val keyProvider = ItemKeyProvider(10, keySelector, items)
                val contentType = ListItemGetter(8, items)
                val content = MediaItemRow2(items, viewModel, 1)
                scope.items(size, keyProvider, contentType, ComposableLambdaImpl(802480018, true, content))
                Unit
            }
            25 -> {
                val items = first as ArrayList<*>
                val viewModel = second as CatalogViewModel
                val scope = o as LazyListScope
                val keySelector = ItemKeySelector(24)
                val size = items.size
                val keyProvider = ItemKeyProvider(15, keySelector, items)
                val contentType = ListItemGetter(13, items)
                val content = MediaItemRow2(items, viewModel, 2)
                scope.items(size, keyProvider, contentType, ComposableLambdaImpl(802480018, true, content))
                Unit
            }
            26 -> {
                val onOpen = first as () -> Any?
                val viewModel = second as CatalogViewModel
                val item = o as MediaItemData
                // onOpen runs before navigating to the detail view for the item.
                onOpen.invoke()
                navigateToMediaDetail(viewModel, item)
                Unit
            }
            27 -> {
                val holder = second as StateHolder
                val scope = o as LazyListScope
                // The map's keys are copied into a list once, so the content-type getter and the
                // renderer index them in the same order.
                val keys = CollectionUtils.toList((first as Map<*, *>).keys)
                val size = keys.size
                val contentType = ListItemGetter(25, keys)
                val content = ContentItemRenderer(keys, holder, 1)
                scope.items(size, null, contentType, ComposableLambdaImpl(802480018, true, content))
                Unit
            }
            28 -> {
                val node = first as OffsetNode
                val placeable = second as Placeable
                val scope = o as PlacementScope
                // rtlAware selects placeRelative over place. In both branches, x and y are
                // converted with DpConversions.roundToPx using the placement scope.
                if (node.rtlAware) {
                    val x = node.x
                    PlacementScope.placeRelative(scope, placeable, DpConversions.roundToPx(x, scope), DpConversions.roundToPx(node.y, scope))
                } else {
                    val x = node.x
                    PlacementScope.place(scope, placeable, DpConversions.roundToPx(x, scope), DpConversions.roundToPx(node.y, scope))
                }
                Unit
            }
            else -> {
                // Any kind above 28 lands here. This body mirrors kind 28 but reads an
                // OffsetPxNode, and it still passes x and y through roundToPx.
                val node = first as OffsetPxNode
                val placeable = second as Placeable
                val scope = o as PlacementScope
                if (node.rtlAware) {
                    val x = node.x
                    PlacementScope.placeRelative(scope, placeable, DpConversions.roundToPx(x, scope), DpConversions.roundToPx(node.y, scope))
                } else {
                    val x = node.x
                    PlacementScope.place(scope, placeable, DpConversions.roundToPx(x, scope), DpConversions.roundToPx(node.y, scope))
                }
                Unit
            }
        }
    }
}
