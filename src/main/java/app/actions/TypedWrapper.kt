/*
 * Wraps one helper object in `value` and uses `kind` to say which helper it is. Each secondary
 * constructor fixes the kind and builds the matching helper: a path-command list, spring specs, a
 * pointer map, a velocity tracker, a depth-sorted node set, a view, a long list or a values store.
 * Every method casts `value` to the type it expects, so a caller may only use the methods that
 * match the wrapper's kind. Any other call fails on the cast. The interface overrides hand the
 * animation work to the `FloatVectorSpec` stored by the kind-26 constructor.
 */
package app.actions

import accessibility.NodeInfo
import accessibility.NodeProviderWrapper
import accessibility.NodeProviderWrapperApi26
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.autofill.AutofillManager
import android.view.inputmethod.InputMethodManager
import animation.AnimVector
import animation.AnimationConstants
import animation.FloatSpec
import animation.FloatSpringSpec
import animation.VectorSpec
import checks.RangeErrors
import collect.EntryTransformer
import collection.LongKeyMap
import collection.LongList
import diagnostics.RuntimeErrors
import errors.Errors
import fling.FlingDefaults
import fling.FlingSpec
import fonts.FixedState
import fonts.LoadCallback
import insets.SoftInputController
import lists.LaneContent
import app.sports.ui.Lanes
import lists.PrefetchCallback
import node.ChannelSwitchAction
import node.NodeDepthComparator
import node.UiNode
import pairs.Tuple
import pointer.FrameInfo
import pointer.PointerData
import pointer.PointerEventSnapshot
import pointer.PreviousPointerData
import position.PositionMapper
import snapshot.Snapshots
import state.ListState
import state.Updater
import store.ManagedValuesStore
import store.ValuesStoreHolder
import strings.SplitIterator
import strings.SplitStrategy
import strings.TextJoiner
import strings.TextSplitter
import strings.ValueFunction
import support.AsyncImageKt
import support.EmojiLoader
import support.FloatVectorSpec
import support.FontDataLoader
import support.InitResultDispatcher
import support.NamedThreadFactory
import units.BoxedConstraints
import units.ScreenDensity
import units.VelocityPacking
import vector.CubicSegment
import vector.CubicTo
import vector.HorizontalTo
import vector.LineTo
import vector.MoveTo
import vector.PathFillType
import vector.QuadSegment
import vector.RelativeCubicTo
import vector.RelativeHorizontalTo
import vector.RelativeLineTo
import vector.RelativeVerticalTo
import vector.VerticalTo
import velocity.VelocityTracker2D
import java.io.IOException
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReadWriteLock

/** Holds a helper object in [value] whose meaning depends on [kind]. */
class TypedWrapper(@JvmField val kind: Int, @JvmField var value: Any?) :
    FontDataLoader, SplitStrategy, EntryTransformer, VectorSpec, ValuesStoreHolder {

    /**
     * A stored spec is never infinite, so callers can rely on `durationOf` for a finite end.
     */
    override fun isInfinite(): Boolean {
        return false
    }

    /**
     * Hands the call to the `FloatVectorSpec` in `value`. That is only valid for wrappers built by
     * the kind-26 constructor; any other kind throws `ClassCastException` here and in the other
     * delegating overrides.
     */
    override fun valueAt(j: Long, p: AnimVector?, p10: AnimVector?, p11: AnimVector?): AnimVector? {
        return (value as FloatVectorSpec).valueAt(j, p, p10, p11)
    }

    /**
     * The key `o` is ignored; only the entry value `f` goes through the stored `ValueFunction`.
     */
    override fun transformEntry(o: Any?, f: Any?): Any? {
        return (value as ValueFunction).apply(f)
    }

    override fun velocityAt(j: Long, p: AnimVector?, p10: AnimVector?, p11: AnimVector?): AnimVector? {
        return (value as FloatVectorSpec).velocityAt(j, p, p10, p11)
    }

    override fun durationOf(p: AnimVector?, p10: AnimVector?, p11: AnimVector?): Long {
        return (value as FloatVectorSpec).durationOf(p, p10, p11)
    }

    /**
     * Builds the iterator lazily with this wrapper as the strategy and a start position of 0. No
     * splitting happens until the iterator is advanced.
     */
    override fun split(pattern: TextSplitter?, input: CharSequence?): Iterator<*> {
        return SplitIterator(this, pattern, input, 0)
    }

    override fun endVelocityOf(p: AnimVector?, p10: AnimVector?, p11: AnimVector?): AnimVector? {
        return (value as FloatVectorSpec).endVelocityOf(p, p10, p11)
    }

    //----------------------------------------------------------------------------------------------

    fun addCubicSegment(a: Float, b: Float, c: Float, d: Float) {
        // Path commands go into the `ArrayList` made by the kind-6 constructor. The call order is
        // the order of the commands in the list.
        val list = value as ArrayList<Any?>
        list.add(CubicSegment(a, b, c, d))
    }

    fun addQuadSegment(a: Float, b: Float, c: Float, d: Float) {
        val list = value as ArrayList<Any?>
        list.add(QuadSegment(a, b, c, d))
    }

    fun addNode(node: UiNode) {
        // The node must be attached before it is added. Otherwise `illegalState` is reported
        // before it reaches the set that the kind-22 constructor built with `NodeDepthComparator`.
        if (!node.isAttached()) {
            Errors.illegalState("DepthSortedSet.add called on an unattached node")
        }
        (value as ChannelSwitchAction).add(node)
    }

    @Throws(IOException::class)
    fun appendEntries(stringBuilder: StringBuilder, iterator: Iterator<*>) {
        // Writes `key=value` pairs with the joiner's separator only between pairs. For example,
        // entries a→1 and b→2 with separator ", " give "a=1, b=2". An empty iterator appends
        // nothing at all.
        val k = value as TextJoiner
        if (iterator.hasNext()) {
            val mapEntry = iterator.next() as Map.Entry<*, *>
            stringBuilder.append(TextJoiner.toText(mapEntry.key))
                .append("=").append(TextJoiner.toText(mapEntry.value))
            while (iterator.hasNext()) {
                stringBuilder.append(k.separator)
                val mapEntry2 = iterator.next() as Map.Entry<*, *>
                stringBuilder.append(TextJoiner.toText(mapEntry2.key))
                stringBuilder.append("=").append(TextJoiner.toText(mapEntry2.value))
            }
        }
    }

    fun buildItems(index: Int): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        // The lane content is read under a snapshot switched by `Snapshots.supervisorSelf`. The
        // `finally` block restores the earlier snapshot and read observer even if scheduling
        // throws. A null group gives an empty result.
        val self = value as Lanes
        val snapshot = Snapshots.take()
        val observer = snapshot?.readObserver()
        val prevSnapshot = Snapshots.supervisorSelf(snapshot)

        try {
            // With `useCached` set, the cached content is used in place of the current state
            // value.
            val group = if (self.useCached) {
                self.cachedContent
            } else {
                self.contentState.value as LaneContent?
            }
            if (group != null) {
                val counter = kotlin.jvm.internal.s_2()
                counter.d = 1
                val items = group.itemsForLine.invoke(index) as List<*>
                items.forEach { h ->
                    h as Tuple
                    val prefetcher = self.prefetcher
                    // Each tuple pairs an item index with its packed constraints. The scheduled
                    // prefetch handle is collected in the same order as the items for the line.
                    val int = (h.first as Number).toInt()
                    val i2 = (h.second as BoxedConstraints).value
                    result += prefetcher.schedule(int, i2, false, PrefetchCallback(null, counter, items, index, group))
                }
            }
        } finally {
            Snapshots.restoreNonObservable(snapshot, prevSnapshot, observer)
        }
        return result
    }

    fun close() {
        val list = value as ArrayList<Any?>
        // Ends the current subpath by appending the shared `PathFillType.INSTANCE` command.
        list.add(PathFillType.INSTANCE)
    }

    fun coerceVelocity(id: Long): Long {
        // `id` packs the maximum velocity for x and y, and both parts must be above zero. Each
        // axis tracker then gets its own maximum, and the two results are packed back into one
        // `Long`.
        val tracker = value as VelocityTracker2D
        if (!((VelocityPacking.x(id) > 0.0f)
                    && (VelocityPacking.y(id) > 0.0f))
        ) {
            Errors.illegalState("maximumVelocity should be a positive value. You specified=${VelocityPacking.describe(id)}")
        }
        return AsyncImageKt.velocityOf(
            tracker.xTracker.calculateVelocity(VelocityPacking.x(id)),
            tracker.yTracker.calculateVelocity(VelocityPacking.y(id))
        )
    }

    /**
     * Kind 23 picks the spring for component `id`. For a 3-component vector, id 2 gives the third
     * spring and id 3 throws `ArrayIndexOutOfBoundsException`. Kind 24 returns its single spring
     * for every id.
     */
    fun getSegment(id: Int): FloatSpec? = when (kind) {
        23  -> (value as Array<FloatSpringSpec>)[id]
        24  -> value as FloatSpringSpec?
        else -> value as FloatSpec?
    }

    fun hideKeyboard() {
        // A null view makes this a no-op. Otherwise the keyboard is hidden for the view's window
        // token with flags 0.
        val view = value as View?
        if (view != null) {
            val context = view.context
            with(context.getSystemService("input_method") as InputMethodManager) {
                hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    fun addExtraData(index: Int, handler: NodeInfo?, action: String?, bundle: Bundle?) {}

    fun loadEmojiState(): ListState {
        val emojiManager = EmojiLoader.get()
        // When the loader already reports state 1, a fixed `true` state is returned without taking
        // the lock.
        if (emojiManager.loadState() == 1) {
            return FixedState(true)
        }
        // The returned state starts as `false`. `LoadCallback` receives both this state and this
        // wrapper.
        val result = Updater.stateOf(false)
        val callback = LoadCallback(result, this)
        (emojiManager.initLock as ReadWriteLock).writeLock().lock()
        try {
            // Not yet loaded: queue the callback; otherwise deliver the current state right away
            if (emojiManager.state != 1 && emojiManager.state != 2) {
                emojiManager.initCallbacks.add(callback)
            } else {
                val handler: Handler = emojiManager.mainHandler
                val state = emojiManager.state
                val callbacks = Arrays.asList(callback)
                // The current state is delivered through the main handler, so the callback runs on
                // that handler's thread rather than the caller's.
                handler.post(InitResultDispatcher(callbacks, state, null))
            }
        } finally {
            (emojiManager.initLock as ReadWriteLock).writeLock().unlock()
        }
        return result
    }

    fun createNodeInfo(uniqueId: Int): NodeInfo? = null

    override fun toString(): String {
        when (kind) {
            22 -> {
                // For kind 22 the text is that of the node set. Every other kind uses the default
                // object text.
                val treeSet = value as ChannelSwitchAction
                return treeSet.toString()
            }
            else -> {
                return super.toString()
            }
        }
    }

    fun performAction(id: Int, p2: Int, arg: Bundle?): Boolean = false

    fun findFocusedNode(id: Int): NodeInfo? = null

    fun removeNode(node: UiNode): Boolean {
        // Like `addNode`, this requires an attached node. The result is whatever the set's
        // `remove` reports.
        if (!node.isAttached()) {
            Errors.illegalState("DepthSortedSet.remove called on an unattached node")
        }
        val channelSwitchAction = value as ChannelSwitchAction
        return channelSwitchAction.remove(node)
    }

    // Paths
    fun addCubicTo(a: Float, b: Float, c: Float, d: Float, e: Float, f: Float) {
        val list = value as ArrayList<Any?>
        list.add(CubicTo(a, b, c, d, e, f))
    }

    fun addRelCubicTo(a: Float, b: Float, c: Float, d: Float, e: Float, f: Float) {
        val list = value as ArrayList<Any?>
        list.add(RelativeCubicTo(a, b, c, d, e, f))
    }

    fun addRelHorizontal(a: Float) {
        val list = value as ArrayList<Any?>
        list.add(RelativeHorizontalTo(a))
    }

    fun addVertical(a: Float) {
        val list = value as ArrayList<Any?>
        list.add(VerticalTo(a))
    }

    fun addHorizontal(a: Float) {
        val list = value as ArrayList<Any?>
        list.add(HorizontalTo(a))
    }

    fun addRelVertical(a: Float) {
        val list = value as ArrayList<Any?>
        list.add(RelativeVerticalTo(a))
    }

    fun addLineTo(a: Float, b: Float) {
        val list = value as ArrayList<Any?>
        list.add(LineTo(a, b))
    }

    fun addMoveTo(a: Float, b: Float) {
        val list = value as ArrayList<Any?>
        list.add(MoveTo(a, b))
    }

    fun addRelLineTo(a: Float, b: Float) {
        val list = value as ArrayList<Any?>
        list.add(RelativeLineTo(a, b))
    }

    override fun load(listener: AsyncImageKt?) {
        // The pool has no core threads and at most one thread, idling for 15 seconds.
        // `allowCoreThreadTimeOut` lets the thread end once loading finishes. The executor itself
        // is passed into the submitted task.
        val factory = NamedThreadFactory("EmojiCompatInitializer")
        val threadPoolExecutor = ThreadPoolExecutor(
            0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque(), factory
        )
        threadPoolExecutor.allowCoreThreadTimeOut(true)
        threadPoolExecutor.execute(androidx.media3.common.util.i_2(this, listener, threadPoolExecutor, 6))
    }

    // Pairs each pointer with its previously stored data and updates the stored data
    fun rebuildState(diff: androidx.recyclerview.widget.u_2, positionMapper: PositionMapper): PointerEventSnapshot {
        // `previous` maps a pointer id to its uptime, screen position and down flag from the last
        // event in which that pointer was down.
        val previous = value as LongKeyMap
        val newList = diff.e as List<*>
        val timeMap = LongKeyMap(newList.size)
        for (data in newList) {
            data as PointerData
            val tryCatch = previous.get(data.id) as PreviousPointerData?

            val d1: Long
            val d2: Long
            val tryCatch5: Boolean
            // A pointer with no stored entry uses its current uptime and position as the previous
            // ones, with previous-down set to `false`.
            if (tryCatch == null) {
                d2 = data.uptime
                d1 = data.position
                tryCatch5 = false
            } else {
                d2 = tryCatch.uptime
                tryCatch5 = tryCatch.isDown
                // The stored screen position is mapped to local coordinates, so that previous and
                // current positions share one space.
                d1 = positionMapper.toLocal(tryCatch.positionOnScreen)
            }
            val id = FrameInfo(
                data.id, data.uptime,
                data.position, data.isDown,
                data.pressure, d2,
                d1, tryCatch5,
                data.type, data.issuesEnterExit,
                data.historical, data.scrollDelta,
                data.originalPosition, data.classification
            )
            timeMap.put(data.id, id)

            // Only pointers that are still down keep an entry. For example, pointer 3 is stored
            // when down at uptime 100. On the next event it is up at 116: its frame gets previous
            // uptime 100 and previous-down `true`, and entry 3 is removed.
            if (data.isDown) {
                previous.put(data.id, PreviousPointerData(data.uptime, data.positionOnScreen, data.isDown))
            } else {
                previous.remove(data.id)
            }
        }
        return PointerEventSnapshot(timeMap, diff)
    }

    fun requestViewFocus() {
        val view = value as View?
        if (view != null) {
            // Text editors and views in edit mode request focus themselves. Otherwise the root's
            // focused view is used, then the content view, and the method returns if none is
            // found.
            val rootView = if (view.isInEditMode || view.onCheckIsTextEditor()) {
                view.requestFocus()
                view
            } else {
                view.rootView.findFocus()
            } ?: view.rootView.findViewById<View>(android.R.id.content) ?: return
            // The posted task is only queued while the chosen view has window focus.
            if (rootView.hasWindowFocus()) {
                rootView.post(androidx.lifecycle.z_2(4, rootView))
            }
        }
    }

    fun notifyAutofillVisibility(view: View, offset: Int, flag: Boolean) {
        // Below API 27 the call does nothing and `value` is never cast.
        if (Build.VERSION.SDK_INT >= 27) {
            val autofillManager = value as AutofillManager
            autofillManager.notifyViewVisibilityChanged(view, offset, flag)
        }
    }

    /**
     * Kind 21 holds a `FlingSpec` built from the default fling settings and the given density.
     */
    constructor(density: ScreenDensity) : this(21, FlingSpec(FlingDefaults.DEFAULT, density))

    constructor(view: View) : this(5, null) {
        // On API 30 and above `value` is a `SoftInputController` for the view. Below that it is a
        // nested kind-4 wrapper around the view, the view-holding form that `hideKeyboard` and
        // `requestViewFocus` cast to.
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = SoftInputController(4, view)
            controller.targetView = view
            value = controller
        } else {
            value = TypedWrapper(4, view)
        }
    }

    constructor(kind: Int) : this(kind, null) {
        // The kind selects the helper to build. Kind 12 leaves `value` null, and any kind not
        // listed gets a `CopyOnWriteArrayList`.
        when (kind) {
            6 -> {
                // Starts with capacity 32, the list that the path-command methods append to.
                value = ArrayList<Any?>(32)
            }
            7 -> {
                value = if (Build.VERSION.SDK_INT >= 26) {
                    NodeProviderWrapperApi26(this)
                } else {
                    NodeProviderWrapper(this)
                }
            }
            8 -> {
                value = if (Build.VERSION.SDK_INT >= 28) {
                    androidx.core.app.c_2(15)
                } else {
                    androidx.core.app.c_2(16)
                }
            }
            12 -> {
            }
            14 -> {
                value = LongKeyMap(null)
            }
            15 -> {
                value = VelocityTracker2D()
            }
            22 -> {
                value = ChannelSwitchAction(NodeDepthComparator.INSTANCE)
            }
            28 -> {
                val managedValuesStore = ManagedValuesStore()
                value = managedValuesStore
                // A disposed store is left alone. A store already in composition reports
                // `illegalState` before it would enter a second time.
                if (!managedValuesStore.isDisposed) {
                    if (managedValuesStore.isInComposition) {
                        RuntimeErrors.illegalState(
                            "ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?"
                        )
                    }
                    managedValuesStore.enterComposition()
                    managedValuesStore.isInComposition = true
                }
            }
            else -> {
                value = CopyOnWriteArrayList<Any?>()
                HashMap<Any?, Any?>()
            }
        }
    }

    // Copies the given values into a new long list
    constructor(values: LongArray?) : this(19, null) {
        val list: LongList
        if (values != null) {
            val copy = values.copyOf()
            // A null array gives an empty list. Otherwise the copied values fill a new list, so
            // [5, 7] gives a list of size 2 holding 5 and 7.
            list = LongList(copy.size)
            val index = list.size
            if (index < 0) {
                RangeErrors.indexOutOfBounds("")
                throw NullPointerException()
            }
            if (copy.size != 0) {
                val required = copy.size + index
                val content = list.content
                // Growth picks the larger of the needed size and 1.5 times the current capacity. A
                // capacity of 4 needing 10 grows to 10, while a capacity of 8 needing 10 grows to
                // 12.
                if (content.size < required) {
                    list.content = content.copyOf(Math.max(required, content.size * 3 / 2))
                }
                val target = list.content
                val size = list.size
                // Existing elements shift right only when inserting before the end. Here `index`
                // is the current size, so the values are appended with no shift.
                if (index != size) {
                    target.copyInto(target, copy.size + index, index, size)
                }
                copy.copyInto(target, index, 0, copy.size)
                list.size += copy.size
            }
        } else {
            list = LongList()
        }
        value = list
    }

    /**
     * Kind 13 keeps only the application context, not the caller's own context.
     */
    constructor(context: Context) : this(13, context.applicationContext)

    constructor(dampingRatio: Float, stiffness: Float, vector: AnimVector?) : this(26, null) {
        AnimationConstants.DEFAULT_DURATION
        // With a vector, each component gets its own spring (kind 23); without one, a single
        // spring is used (kind 24). Either is wrapped in the `FloatVectorSpec` that the
        // `VectorSpec` overrides delegate to.
        val springs = if (vector != null) TypedWrapper(vector, dampingRatio, stiffness) else TypedWrapper(dampingRatio, stiffness)
        value = FloatVectorSpec(springs)
    }

    // One spring per vector component
    constructor(vector: AnimVector, dampingRatio: Float, stiffness: Float) : this(23, null) {
        // Each component's spring gets that component's value as its third argument, the same
        // position where the single-spring constructor passes 0.01f.
        val count = vector.size()
        val springs = arrayOfNulls<FloatSpringSpec>(count)
        for (i in 0 until count) {
            springs[i] = FloatSpringSpec(dampingRatio, stiffness, vector.get(i))
        }
        value = springs
    }

    /**
     * Kind 24 shares one spring across all components, so `getSegment` ignores the index for it.
     */
    constructor(dampingRatio: Float, stiffness: Float) : this(24, FloatSpringSpec(dampingRatio, stiffness, 0.01f))
}
